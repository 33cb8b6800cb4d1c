package app.ads2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class PendingEvents {
    public static final PendingEvents INSTANCE = new PendingEvents();
    public final ArrayList<PendingEvent> pending = new ArrayList<>();
    public final ArrayList<PendingEvent> active = new ArrayList<>();

    /**
     * Both getters return read-only views, so callers see later list changes but cannot modify
     * them.
     */
    public final Collection<PendingEvent> getPending() {
        return Collections.unmodifiableCollection(this.pending);
    }

    /**
     * True when at least one event is active.
     */
    public final boolean hasActive() {
        return this.active.size() > 0;
    }

    public final Collection<PendingEvent> getActive() {
        return Collections.unmodifiableCollection(this.active);
    }
}
