/*
 * Linked-list node for a window beginning at start. Its end is start plus 65536, which matches the
 * buffer size BufferPool requires.
 */
package app.ads2;

public final class WindowNode {
    public boolean used;
    public final long start;
    public final long end;
    public ByteArrayHolder buffer;
    public WindowNode next;

    public WindowNode(long start) {
        this.start = start;
        this.end = 65536 + start;
    }
}
