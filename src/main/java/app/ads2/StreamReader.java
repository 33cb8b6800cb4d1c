package app.ads2;

import java.io.IOException;

/**
 * Reads a message's fields one after another from a CodedInputReader: getTag moves to the next
 * field and keeps its tag (field number and wire type) in tag; the read methods take its value.
 */
public final class StreamReader {
    public final CodedInputReader input;
    public int tag;

    public StreamReader(CodedInputReader input) {
        this.input = input;
    }

    /** The next field's number, or Integer.MAX_VALUE at the end of the input. */
    public final int getTag() throws IOException {
        this.tag = this.input.readTag();
        if (this.tag == 0) {
            return Integer.MAX_VALUE;
        }
        return this.tag >>> 3;
    }

    public final long readVarint() throws IOException {
        return this.input.readRawVarint64();
    }

    public final long readFixed64() throws IOException {
        return this.input.readFixed64();
    }

    public final int readFixed32() throws IOException {
        return this.input.readFixed32();
    }

    public final ByteString readBytes() throws IOException {
        return this.input.readBytes();
    }
}
