/*
 * Walks the codec list, skips encoders, and keeps each decoder's MIME types that start with
 * "video/". A decoder that supports only audio types gets no entry. The resulting map from decoder
 * name to type list goes to a new VideoDecoderWriter on every call.
 */
package app.ads2;

import android.media.MediaCodecInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Lists the device's video decoders, each decoder's name with the video types it plays, and
 * hands them to a VideoDecoderWriter for the signals.
 */
public final class VideoDecoderWriterFactory implements Callable<VideoDecoderWriter> {
    public static final VideoDecoderWriterFactory INSTANCE = new VideoDecoderWriterFactory();

    @Override
    public final VideoDecoderWriter call() {
        Map<String, Object> decoders = new HashMap<>();
        CodecSupport codecs = new CodecList(false);
        // The loop indexes codecs from 0 up to the count that getMaxInstances returns.
        int count = codecs.getMaxInstances();
        for (int i = 0; i < count; i++) {
            MediaCodecInfo info = codecs.getCodecInfo(i);
            if (info.isEncoder()) {
                continue;
            }
            List<String> videoTypes = new ArrayList<>();
            for (String type : info.getSupportedTypes()) {
                // For example, a decoder listing "video/avc" and "audio/mp4a-latm" keeps only
                // ["video/avc"].
                if (type.startsWith("video/")) {
                    videoTypes.add(type);
                }
            }
            if (!videoTypes.isEmpty()) {
                // In a HashMap, a later decoder with the same name replaces the earlier one's
                // list.
                decoders.put(info.getName(), videoTypes);
            }
        }
        return new VideoDecoderWriter(decoders);
    }
}
