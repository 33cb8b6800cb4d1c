/*
 * Callable that wraps its SnapshotSource's options in a new RenderOptionsWriter; the options field
 * is read when call runs, not at construction.
 */
package app.ads2;

import java.util.concurrent.Callable;

public final class SnapshotCallable2 implements Callable {
    public final SnapshotSource source;

    public SnapshotCallable2(SnapshotSource source) {
        this.source = source;
    }

    @Override
    public final Object call() {
        SnapshotSource source = this.source;
        return new RenderOptionsWriter(source.options);
    }
}
