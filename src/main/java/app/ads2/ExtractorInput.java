package app.ads2;

import java.io.EOFException;
import java.io.IOException;

/**
 * The bytes of one opened data source as extractors read them: the stream position, and a peek
 * buffer of bytes already read from the source but not yet consumed (a sniff leaves its bytes
 * there and rewinds peekPosition).
 */
public final class ExtractorInput {
    /** Where skipped bytes go; its contents are never read. */
    public static final byte[] SCRATCH_SPACE = new byte[4096];

    public final DataSource2 dataSource;
    /** The stream's length in bytes, -1 when unknown. */
    public final long streamLength;
    /** Position in the stream of the next byte not yet consumed. */
    public long position;
    public byte[] peekBuffer = new byte[0];
    /** Bytes of peekBuffer, from its start, that are read from the source but not consumed. */
    public int peekBufferLength;
    public int peekPosition;

    public ExtractorInput(DataSource2 dataSource, long position, long streamLength) {
        this.dataSource = dataSource;
        this.position = position;
        this.streamLength = streamLength;
    }

    /** Drops the first bytesConsumed bytes of the peek buffer, moving the rest to its start. */
    public final void updatePeekBuffer(int bytesConsumed) {
        this.peekBufferLength -= bytesConsumed;
        this.peekPosition = 0;
        System.arraycopy(this.peekBuffer, bytesConsumed, this.peekBuffer, 0, this.peekBufferLength);
    }

    /**
     * Reads into target at offset + bytesAlreadyRead up to length bytes in all, returning the
     * total read so far. The end of the source gives -1 when nothing was read and that is allowed,
     * else EOFException.
     */
    public final int readFromDataSource(byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput) throws IOException, InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        int bytesRead = this.dataSource.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
        if (bytesRead == -1) {
            if (bytesAlreadyRead == 0 && allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return bytesAlreadyRead + bytesRead;
    }

    /** Advances the position past bytes consumed; -1 (end of input) leaves it. */
    public final void commitBytesRead(int bytesRead) {
        if (bytesRead != -1) {
            this.position += bytesRead;
        }
    }

    /**
     * Reads length bytes into target at offset, the peek buffer's first. Returns false when the
     * input ended before the first byte and that is allowed; an end after that is an EOFException.
     */
    public final boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException, InterruptedException {
        int bytesRead = Math.min(this.peekBufferLength, length);
        if (bytesRead > 0) {
            System.arraycopy(this.peekBuffer, 0, target, offset, bytesRead);
            updatePeekBuffer(bytesRead);
        }
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = readFromDataSource(target, offset, length, bytesRead, allowEndOfInput);
        }
        commitBytesRead(bytesRead);
        return bytesRead != -1;
    }
}
