/*
 * Groups an adapter, its listener (bounded by ResultCallback8) and a string tag in final fields
 * that the constructor sets.
 */
package app.ads2;

public final class AdapterListenerPair<AdapterT, ListenerT extends ResultCallback8> {
    public final AdapterT adapter;
    public final ListenerT listener;
    public final String tag;

    public AdapterListenerPair(AdapterT adapter, ListenerT listener, String tag) {
        this.adapter = adapter;
        this.listener = listener;
        this.tag = tag;
    }
}
