/*
 * Implements nl on top of an IBinder: the constructor passes the binder, a mediation adapter
 * listener descriptor and zero to ca. Each sending method takes a Parcel from g0, writes its
 * arguments in a fixed order, then hands the parcel and its own integer code to d2, and no two
 * methods share a code. Nothing is kept between calls, so methods can be called in any order.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

import payload.AdPayload;

public final class ll extends ca implements nl {
    public ll(IBinder proxy) {
        super(proxy, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener", 0);
    }

    @Override
    public final void r() {
        d2(g0(), 11);
    }

    @Override
    public final void D() {
        d2(g0(), 15);
    }

    @Override
    public final void E2(AdPayload impressionPayload) {
        Parcel data = g0();
        // The payload is added through ea.c before d2, so it travels in the same parcel as code
        // 23.
        ea.c(data, impressionPayload);
        d2(data, 23);
    }

    @Override
    public final void M0(AdPayload videoPayload) {
        Parcel data = g0();
        ea.c(data, videoPayload);
        d2(data, 24);
    }

    @Override
    public final void t() {
        d2(g0(), 1);
    }

    @Override
    public final void q() {
        d2(g0(), 2);
    }

    @Override
    public final void S2(int i) {
        throw null;
    }

    @Override
    public final void z(int i) {
        Parcel data = g0();
        data.writeInt(i);
        d2(data, 3);
    }

    @Override
    public final void T1() {
        d2(g0(), 5);
    }

    @Override
    public final void Q0(hh handle, String str) {
        Parcel data = g0();
        // The handle goes in through ea.e first and the string after it, matching the order the
        // values are read back.
        ea.e(data, handle);
        data.writeString(str);
        d2(data, 10);
    }

    @Override
    public final void l() {
        d2(g0(), 4);
    }

    @Override
    public final void F3() {
        d2(g0(), 13);
    }

    @Override
    public final void n() {
        d2(g0(), 6);
    }

    @Override
    public final void p() {
        d2(g0(), 8);
    }

    @Override
    public final void V1(String str, int i) {
        // The int is written before the string, the reverse of the parameter order; Parcel values
        // are read back in write order, so swapping these lines changes what the other side
        // receives.
        Parcel data = g0();
        data.writeInt(i);
        data.writeString(str);
        d2(data, 22);
    }

    @Override
    public final void b0(String str) {
        Parcel data = g0();
        data.writeString(str);
        d2(data, 21);
    }

    @Override
    public final void w() {
        d2(g0(), 18);
    }

    @Override
    public final void x() {
        d2(g0(), 20);
    }

    @Override
    public final void j2(op handle) {
        Parcel data = g0();
        ea.e(data, handle);
        d2(data, 16);
    }

    @Override
    public final void j1(mp state) {
        throw null;
    }

    @Override
    public final void o3(String str, String str2) {
        // str goes in before str2, and because a Parcel is read in write order, swapping these
        // lines would swap the two strings at the receiver.
        Parcel data = g0();
        data.writeString(str);
        data.writeString(str2);
        d2(data, 9);
    }
}
