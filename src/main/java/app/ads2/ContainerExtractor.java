package app.ads2;

import java.io.IOException;

/**
 * Stands in for the player engine's extractor of an MP4 container. This build has no
 * demuxer, so its sniff never accepts a stream and ExtractorSelector reports that no extractor
 * could read it.
 */
public final class ContainerExtractor implements StreamExtractor {
    public AdaptiveMediaPeriod output;

    @Override
    public final void init(AdaptiveMediaPeriod output) {
        this.output = output;
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        return false;
    }

    @Override
    public final int read(ExtractorInput input, LongHolder positionHolder) throws IOException {
        throw new LoadException("ContainerExtractor reads no samples in this build");
    }

    @Override
    public final void seek(long position, long timeUs) {
    }
}
