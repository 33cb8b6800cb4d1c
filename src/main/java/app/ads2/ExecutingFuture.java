/*
 * Extends Future with an execute method taking a Runnable and an Executor.
 */
package app.ads2;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutingFuture<V> extends Future<V> {
    void execute(Runnable runnable, Executor executor);
}
