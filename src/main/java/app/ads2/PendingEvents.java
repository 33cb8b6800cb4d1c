/*
 * Shared singleton holding a pending list and an active list of web requests. The getters return
 * read-only views, so callers see later changes but cannot modify the lists through them.
 * hasActive is true when the active list is non-empty.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class PendingEvents {
    public static final PendingEvents INSTANCE = new PendingEvents();
    public final ArrayList<WebRequest> pending = new ArrayList<>();
    public final ArrayList<WebRequest> active = new ArrayList<>();

    public final Collection<WebRequest> getPending() {
        return Collections.unmodifiableCollection(this.pending);
    }

    public final boolean hasActive() {
        return this.active.size() > 0;
    }

    public final Collection<WebRequest> getActive() {
        return Collections.unmodifiableCollection(this.active);
    }
}
