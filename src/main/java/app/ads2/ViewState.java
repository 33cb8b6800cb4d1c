/*
 * Mutable holder of five int fields and its own CloneableFlags instance.
 */
package app.ads2;

public final class ViewState {
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public final CloneableFlags flags = new CloneableFlags();
}
