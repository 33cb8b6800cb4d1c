package app.ads2;

import app.parse.Clock;

import java.util.concurrent.Executor;

/** The display config and the app's config with the executor they are read on. */
public final class ComposedResult {
    public final DisplayConfig display;
    public final Clock app;
    public final Executor executor;

    public ComposedResult(DisplayConfig display, Clock app, Executor executor) {
        this.display = display;
        this.app = app;
        this.executor = executor;
    }
}
