/* Stand-in for the ad SDK's internals, which are not published as a package: members called only. */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy base: sends parcels on the binder it is given, under one interface name.
 */
public class ca {
    private final IBinder binder;
    private final String descriptor;
    private final int flags;

    public ca(IBinder binder, String descriptor, int flags) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    /**
     * A new parcel that holds the interface token.
     */
    public final Parcel g0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Transacts the parcel with the given code and reads the reply's exception.
     */
    public final void d2(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, flags);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
