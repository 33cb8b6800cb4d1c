/*
 * Wraps a DataSource so that a Callable can produce its data as a ConfigResult.
 */
package app.config;

import java.util.concurrent.Callable;

public final class ConfigCallable implements Callable {
    public final DataSource config;

    public ConfigCallable(DataSource config) {
        this.config = config;
    }

    @Override
    public final Object call() {
        DataSource config = this.config;
        // Reads data when call runs, not when the task is created.
        return new ConfigResult(config.data);
    }
}
