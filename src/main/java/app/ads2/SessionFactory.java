/*
 * Opens child data sessions that take their timeouts and retry limit from the owning adapter's
 * settings. Each opened session is recorded in the owner's list through a weak reference.
 */
package app.ads2;

import java.lang.ref.WeakReference;

public final class SessionFactory implements TokenProvider {

    public final ExoPlayerAdapter owner;
    public final String name;
    public final boolean shared;

    public SessionFactory(ExoPlayerAdapter owner, String name, boolean shared) {
        this.owner = owner;
        this.name = name;
        this.shared = shared;
    }

    @Override
    public final DataSource2 open() {
        // The owner is handed to the session only when it is shared.
        ExoPlayerAdapter sharedOwner = shared ? owner : null;
        CacheSettings config = owner.config;
        ChildSession session = new ChildSession(
                name, sharedOwner, config.connectTimeout, config.readTimeout, config.retryLimit);
        // A weak reference does not keep the session reachable, so the list does not hold an
        // unused session in memory.
        owner.sessionRefs.add(new WeakReference<>(session));
        return session;
    }
}
