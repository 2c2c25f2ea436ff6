package com.google.android.gms.internal.ads;

import future.PendingResult;

/**
 * Declares c, which builds a PendingResult from ui0 and no0, and an untyped k.
 */
public interface oo0 {

    PendingResult c(ui0 intent, no0 context);

    Object k();
}
