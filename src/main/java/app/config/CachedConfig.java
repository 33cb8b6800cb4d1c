package app.config;

import app.measurement.LogDispatcher;

/** The logger that an EES program reaches: it hands the program's log calls to the app's dispatcher. */
public final class CachedConfig {
    public final LogDispatcher dispatcher;

    public CachedConfig(LogDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
