package app.ads2;

// A leaf box: its type and the bytes it holds.
public final class SampleInput extends Mp4BoxType {
    public final ByteBufferReader buffer;

    public SampleInput(int boxType, ByteBufferReader buffer) {
        super(boxType);
        this.buffer = buffer;
    }
}
