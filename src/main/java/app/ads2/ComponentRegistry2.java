/*
 * A mutable holder for one of each callback type. It also owns two string-keyed maps of response
 * and click handlers, created once and never replaced.
 */
package app.ads2;

import androidx.collection.SimpleArrayMap;

public final class ComponentRegistry2 {
    public IAdCallback transport;
    public ServiceCallback sessionStore;
    public NativeAdCallback3 connector;
    public IDelegateCallback dispatcher;
    public SessionCallbackInterface cacheStore;
    public final SimpleArrayMap<String, IAdResponseCallback> handlers = new SimpleArrayMap<>();
    public final SimpleArrayMap<String, ClickHandler> listeners = new SimpleArrayMap<>();
}
