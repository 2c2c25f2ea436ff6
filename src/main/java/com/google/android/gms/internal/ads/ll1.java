/*
 * Declares queries over MediaCodecInfo entries: an int, a flag, two capability checks by MIME
 * type, and lookup by index.
 */
package com.google.android.gms.internal.ads;

import android.media.MediaCodecInfo;

public interface ll1 {

    int a();

    boolean b();

    boolean c(String codecName, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean d(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    MediaCodecInfo y(int index);
}
