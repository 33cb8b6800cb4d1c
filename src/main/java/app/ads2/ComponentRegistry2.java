package app.ads2;

import collection.SimpleMap;

/**
 * Mutable slots wired after construction; any may be null until assigned. The maps are keyed by
 * string and never replaced.
 */
public final class ComponentRegistry2 {
    public IAdCallback transport;
    public ServiceCallback sessionStore;
    public NativeAdCallback3 connector;
    public IDelegateCallback dispatcher;
    public SessionCallbackInterface cacheStore;
    public final SimpleMap<String, IAdResponseCallback> handlers = new SimpleMap<>();
    public final SimpleMap<String, ClickHandler> listeners = new SimpleMap<>();
}
