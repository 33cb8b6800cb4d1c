package app.ads2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the adapter info has been collected already: BundleTaskProvider sets it on its first run.
 */
public final class RunState {
    public final AtomicBoolean running = new AtomicBoolean(false);
}
