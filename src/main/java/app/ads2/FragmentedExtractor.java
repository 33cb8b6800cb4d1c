package app.ads2;

import java.io.IOException;

/**
 * Stands in for the player engine's extractor of a fragmented MP4 stream. This build has no
 * demuxer, so its sniff never accepts a stream and ExtractorSelector reports that no extractor
 * could read it.
 */
public final class FragmentedExtractor implements StreamExtractor {
    public AdaptiveMediaPeriod output;

    /** Options of the extractor it stands in for; none changes anything here. */
    public final int flags;

    public FragmentedExtractor(int flags) {
        this.flags = flags;
    }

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
        throw new LoadException("FragmentedExtractor reads no samples in this build");
    }

    @Override
    public final void seek(long position, long timeUs) {
    }
}
