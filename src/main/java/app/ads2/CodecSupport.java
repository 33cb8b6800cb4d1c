/*
 * Declares a codec source that reports whether it is enabled, checks a MIME type against
 * capabilities, and gives codec info by index.
 */
package app.ads2;

import android.media.MediaCodecInfo;

public interface CodecSupport {

    boolean isEnabled();

    boolean supportsCodec(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);
    int getMaxInstances();
    MediaCodecInfo getCodecInfo(int index);
}
