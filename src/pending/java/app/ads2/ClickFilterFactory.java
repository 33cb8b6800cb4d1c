package app.ads2;

import java.util.Set;

import ads.signals.AdClickHandler;

/** Builds a session's ClickFilter from its merged click handler listener set. */
public final class ClickFilterFactory implements Provider2<ClickFilter> {
    public final Provider2<Set<TaskWithExecutor<AdClickHandler.Listener>>> listeners;

    public ClickFilterFactory(Provider2<Set<TaskWithExecutor<AdClickHandler.Listener>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final ClickFilter get() {
        return new ClickFilter(this.listeners.get());
    }
}
