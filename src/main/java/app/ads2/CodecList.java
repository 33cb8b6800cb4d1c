/*
 * Lists the device's media codecs through MediaCodecList. The codec array is fetched on the first
 * index or count query and then cached in codecInfos.
 */
package app.ads2;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/**
 * Targets API 21, the level that added the MediaCodecList constructor and getCodecInfos used here.
 */
@TargetApi(value=21)
public final class CodecList
implements CodecSupport {
    public MediaCodecInfo[] codecInfos;
    public final int codecType;

    public CodecList(boolean includeAllCodecs) {
        // MediaCodecList kind: 1 lists all codecs, 0 only the regular ones
        this.codecType = includeAllCodecs ? 1 : 0;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int n) {
        // n must be below the count from getMaxInstances, or the array access throws
        // ArrayIndexOutOfBoundsException.
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.codecType).getCodecInfos();
        }
        return this.codecInfos[n];
    }

    @Override
    public final int getMaxInstances() {
        // Returns how many codecs are listed, loading the list first if needed.
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.codecType).getCodecInfos();
        }
        return this.codecInfos.length;
    }

    @Override
    public final boolean supportsCodec(String string, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // The answer depends only on whether the given capabilities report the secure-playback
        // feature.
        return codecCapabilities.isFeatureSupported("secure-playback");
    }
}
