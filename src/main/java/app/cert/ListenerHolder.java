/*
 * Abstract pairing of a listener with the ServiceClient whose listenerList holds it; subclasses
 * deliver to the listener through notifyListener.
 */
package app.cert;

/**
 * Holds a listener until it is unregistered from its client.
 */
public abstract class ListenerHolder<TListener> {
    public final ServiceClient registry;
    public TListener listener;
    public boolean cleared;

    public abstract void notifyListener(TListener listener);

    public final void unregister() {
        // The holder's own monitor is taken first and the list's monitor after it, one after the
        // other and never nested.
        synchronized (this) {
            this.listener = null;
        }
        synchronized (this.registry.listenerList) {
            this.registry.listenerList.remove(this);
        }
    }
    public ListenerHolder(ServiceClient client, Object listener) {
        this.registry = client;
        this.listener = (TListener) listener;
        this.cleared = false;
    }
}
