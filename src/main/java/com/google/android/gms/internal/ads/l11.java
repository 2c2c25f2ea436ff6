/*
 * Declares one method, a, that maps two byte arrays to a byte array and may throw
 * GeneralSecurityException.
 */
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface l11 {

    byte[] a(byte[] state, byte[] immediatePayload) throws GeneralSecurityException;
}
