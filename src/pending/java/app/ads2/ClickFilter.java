package app.ads2;

import java.util.Set;

import ads.signals.AdClickHandler;

/** The click handler listeners of an ad session, each with the executor it is told on. */
public final class ClickFilter extends ListenerRegistry3<AdClickHandler.Listener> {
    public ClickFilter(Set<TaskWithExecutor<AdClickHandler.Listener>> listeners) {
        super(listeners);
    }
}
