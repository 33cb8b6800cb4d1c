package app.ads2;

import java.lang.ref.WeakReference;

public final class SessionFactory implements ObjectFactory {

    public final CacheOwner3 owner;
    public final String name;
    public final boolean shared;

    public SessionFactory(CacheOwner3 owner, String name, boolean shared) {
        this.owner = owner;
        this.name = name;
        this.shared = shared;
    }

    @Override
    public final Session create() {
        // The owner is handed to the session only when it is shared.
        CacheOwner3 sharedOwner = true == shared ? owner : null;
        SessionConfig config = owner.config;
        CacheSession session = new CacheSession(
                name, sharedOwner, config.connectTimeout, config.readTimeout, config.retryLimit);
        owner.sessions.add(new WeakReference<>(session));
        return session;
    }
}
