package app.ads2;

import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Immutable sequence of bytes, as held in protocol messages (bytes fields, keys, unknown fields).
 */
public abstract class ByteString {
    public static final ByteString EMPTY = new ByteStringBase(new byte[0]);

    /** Hash of the contents, computed on first use; 0 means not yet computed. */
    public int hash;

    public static int checkRange(int startIndex, int endIndex, int size) {
        int length = endIndex - startIndex;
        if ((startIndex | endIndex | length | (size - endIndex)) >= 0) {
            return length;
        }
        if (startIndex < 0) {
            throw new IndexOutOfBoundsException("Beginning index: " + startIndex + " < 0");
        }
        if (endIndex < startIndex) {
            throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + startIndex + ", " + endIndex);
        }
        throw new IndexOutOfBoundsException("End index: " + endIndex + " >= " + size);
    }

    public static void checkIndex(int index, int size) {
        if (((size - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
            }
            throw new ArrayIndexOutOfBoundsException("Index > length: " + index + ", " + size);
        }
    }

    public static ByteString copyFrom(byte[] bytes, int offset, int size) {
        checkRange(offset, offset + size, bytes.length);
        byte[] copy = new byte[size];
        System.arraycopy(bytes, offset, copy, 0, size);
        return new ByteStringBase(copy);
    }

    public static ByteString copyFrom(byte[] bytes) {
        return copyFrom(bytes, 0, bytes.length);
    }

    /** Joins the pieces in order into one byte string. */
    public static ByteString concatenate(ArrayList<ByteString> pieces) {
        int total = 0;
        for (ByteString piece : pieces) {
            total += piece.size();
        }
        if (total == 0) {
            return EMPTY;
        }
        byte[] joined = new byte[total];
        int position = 0;
        for (ByteString piece : pieces) {
            int size = piece.size();
            piece.copyTo(joined, 0, position, size);
            position += size;
        }
        return new ByteStringBase(joined);
    }

    public abstract byte byteAt(int index);

    /** byteAt without the bounds check, for callers that checked already. */
    public abstract byte unsafeByteAt(int index);

    public abstract int size();

    /** Copies numberToCopy bytes from sourceOffset of this string into target at targetOffset. */
    public abstract void copyTo(byte[] target, int sourceOffset, int targetOffset, int numberToCopy);

    /** Whether the bytes are held in one flat piece (true for every leaf). */
    public abstract boolean isSingleton();

    /** Depth of the piece tree under this string (0 for every leaf). */
    public abstract int zeroValue();

    public abstract boolean isValidUtf8();

    public abstract String toString(Charset charset);

    /** A stream whose written bytes become a ByteString. */
    public static ByteStringOutput newOutput() {
        return new ByteStringOutput(128);
    }

    public final CodedInputReader newCodedInput() {
        return new BytesCodedInput(toByteArray());
    }

    public final byte[] toByteArray() {
        int size = size();
        if (size == 0) {
            return ByteStringOutput.EMPTY_BYTES;
        }
        byte[] bytes = new byte[size];
        copyTo(bytes, 0, 0, size);
        return bytes;
    }

    @Override
    public final int hashCode() {
        int h = this.hash;
        if (h == 0) {
            int size = size();
            h = size;
            for (int i = 0; i < size; i++) {
                h = (h * 31) + unsafeByteAt(i);
            }
            if (h == 0) {
                h = 1;
            }
            this.hash = h;
        }
        return h;
    }

    @Override
    public final String toString() {
        return String.format("<ByteString@%s size=%d>", Integer.toHexString(System.identityHashCode(this)), size());
    }
}
