package app.ads2;

/** Holds state while an extractor is running. */
public final class ExtractorState {

    public Response2 dataSource;

    public int sampleCount;
    public boolean sampleCountSet;
    public ByteBufferReader buffer;
    public boolean sampleCountValid;
    public int[] offsets;
    public int[] sizes;
    public int[] flags;
    public long[] timestampsUs;
    public boolean[] encryptedFlags;
    public long[] durationsUs;
    public boolean[] keyframeFlags;
    public long startTimeUs;
    public long endTimeUs;
    public ErrorState streamInfo;
    public long seekTimeUs;
    public int trackCount;
    public int index;

    /**
     * Sets the sample count of track during extraction.
     *
     * @param sampleCount Number of samples in the track
     */
    public void setSampleCount(int sampleCount) {
        ByteBufferReader buffer = this.buffer;
        if (buffer == null || buffer.limit < sampleCount) {
            this.buffer = new ByteBufferReader(sampleCount);
        }
        this.sampleCount = sampleCount;
        this.sampleCountSet = true;
        this.sampleCountValid = true;
    }

}
