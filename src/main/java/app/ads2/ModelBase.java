package app.ads2;

/** A model read from a stream: the stream, where its bytes start and end, and its parser's marker. */
public abstract class ModelBase {
    public ByteBufferStream source;
    public long adConfig;
    public long overlayListener;
    public Marker3 adContext;
}
