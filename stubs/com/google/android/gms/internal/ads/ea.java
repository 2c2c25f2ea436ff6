/* Stand-in for the ad SDK's internals, which are not published as a package: members called only. */
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes arguments of binder calls into parcels.
 */
public final class ea {
    private ea() {
    }

    /**
     * Writes 1 and the parcelable, or 0 for null.
     */
    public static void c(Parcel data, Parcelable value) {
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        }
    }

    /**
     * Writes the interface's binder, or null.
     */
    public static void e(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
