package app.writer;

/**
 * Writes a range of data: from position up to limit, count bytes, flushed to storage when sync is
 * set.
 */
public interface Worker {
    void write(long position, long limit, long count, boolean sync);
}
