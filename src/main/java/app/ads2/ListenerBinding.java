/*
 * Operation that stamps its stored MessageType onto each object it receives; that object must be a
 * MessageHolder or the cast fails.
 */
package app.ads2;

public final class ListenerBinding implements ListenerOperation {
    public final MessageType source;

    public ListenerBinding(MessageType source) {
        this.source = source;
    }

    @Override
    public final void accept(Object obj1) {
        MessageType source = this.source;
        ((MessageHolder) obj1).setType(source);
    }
}
