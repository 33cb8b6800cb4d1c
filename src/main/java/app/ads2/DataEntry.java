package app.ads2;

/** A leaf entry of a media container, with the reader over its bytes. */
public class DataEntry {
    public final ByteBufferReader data;

    public DataEntry(ByteBufferReader data) {
        this.data = data;
    }
}
