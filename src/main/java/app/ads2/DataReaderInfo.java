/*
 * Reads a header from a data entry's buffer, then hands out values: the header's nonzero count on
 * every call, or successive ints from the buffer when that count is zero.
 */
package app.ads2;

public final class DataReaderInfo implements ReaderInfoSpec {
    public final ByteBufferReader buffer;

    public final int totalCount;

    public final int idSize;

    public DataReaderInfo(DataEntry entry) {
        ByteBufferReader reader = entry.data;
        this.buffer = reader;
        // The two header ints start at byte offset 12, and the reader is left just past them,
        // which is where readNextValue continues reading.
        reader.setPosition(12);
        this.totalCount = reader.readNonNegativeInt();
        this.idSize = reader.readNonNegativeInt();
    }

    // A zero total count means each value is read from the buffer in turn
    @Override
    public final int readNextValue() {
        int i = this.totalCount;
        return i == 0 ? this.buffer.readNonNegativeInt() : i;
    }

    @Override
    public final boolean hasFixedValue() {
        // True exactly when readNextValue returns the header count without touching the buffer.
        return this.totalCount != 0;
    }

    @Override
    public final int getIdSize() {
        return this.idSize;
    }
}
