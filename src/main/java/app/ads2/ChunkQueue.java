/*
 * Fixed-capacity array of ErrorState slots with head and tail indices and an attached payload;
 * tail starts at 0.
 */
package app.ads2;

public final class ChunkQueue {
    public int head;
    public ParcelPayload payload;
    public final ErrorState[] slots;
    public int tail;

    public ChunkQueue(int n) {
        this.slots = new ErrorState[n];
        this.tail = 0;
    }
}
