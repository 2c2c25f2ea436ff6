/*
 * Shared stateless i01 whose f returns its argument unchanged, only cast to PendingResult.
 */
package com.google.android.gms.internal.ads;

import future.PendingResult;

public final class o00 implements i01 {
    public static final o00 a = new o00();

    @Override
    public final PendingResult f(Object obj) {
        return (PendingResult) obj;
    }
}
