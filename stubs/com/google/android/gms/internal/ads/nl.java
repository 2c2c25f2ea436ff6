/* Stand-in for the ad SDK's internals, which are not published as a package: members called only. */
package com.google.android.gms.internal.ads;

import payload.AdPayload;

/**
 * The mediation adapter listener's callbacks.
 */
public interface nl {
    void r();

    void D();

    void E2(AdPayload impressionPayload);

    void M0(AdPayload videoPayload);

    void t();

    void q();

    void S2(int i);

    void z(int i);

    void T1();

    void Q0(hh handle, String str);

    void l();

    void F3();

    void n();

    void p();

    void V1(String str, int i);

    void b0(String str);

    void w();

    void x();

    void j2(op handle);

    void j1(mp state);

    void o3(String str, String str2);
}
