/*
 * Callable that starts the shared connection in the worker's ClientConfig at most once and then
 * waits for the resulting stream.
 */
package app.ads2;

import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CachedStreamLoader implements Callable {
    public final WorkerConfig loader;
    public final ParcelableAdInfo future;

    public CachedStreamLoader(WorkerConfig workerConfig, ParcelableAdInfo parcelableAdInfo) {
        this.loader = workerConfig;
        this.future = parcelableAdInfo;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException, ExecutionException, TimeoutException {
        Future future2;
        WorkerConfig workerConfig = this.loader;
        ParcelableAdInfo parcelableAdInfo = this.future;
        ClientConfig config = workerConfig.config;
        // Under config.lock only the first caller flips connected, stores the listener, calls
        // connect2 and attaches the disconnect listener. Any later caller simply reuses the same
        // result future.
        synchronized (config.lock) {
            if (config.connected) {
                future2 = config.result;
            } else {
                config.connected = true;
                config.listener = parcelableAdInfo;
                config.requester.connect2();
                // disconnect4 runs on the direct executor once the result completes.
                config.result.delegate.addListener(() -> config.disconnect4(), ThreadPools.DIRECT);
                future2 = config.result;
            }
        }
        // The wait happens outside the lock and lasts up to the flag's number of seconds. It
        // throws TimeoutException if the stream is not ready by then, and ExecutionException if
        // the future failed.
        return (InputStream) future2.get(((Integer) FlagsHolder.instance.flags.get(Flags2.TIMEOUT_SECONDS)).intValue(), TimeUnit.SECONDS);
    }
}
