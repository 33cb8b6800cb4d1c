package app.ads2;

/**
 * Action applied to one listener of type ListenerT; it may throw any checked Exception.
 */
public interface ListenerOperation<ListenerT> {
    void accept(ListenerT listenerT) throws Exception;
}
