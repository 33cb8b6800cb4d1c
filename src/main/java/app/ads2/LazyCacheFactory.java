/*
 * Supplies a ScanLogBuffer that is stored on a shared Dependency holder. The first request builds
 * the buffer from a Clock, a ServiceBundle and a LogSink taken from the three providers, and later
 * requests return the stored buffer.
 */
package app.ads2;

import app.parse.Clock;
import app.parse.FunctionArgs;

public final class LazyCacheFactory implements Supplier {
    public final Dependency holder;
    public final Provider3<Clock> contextProvider;
    public final Provider3<ServiceBundle> configProvider;
    public final Provider3<LogSink> analyticsProvider;

    public LazyCacheFactory(Dependency holder, Provider3<Clock> contextProvider, Provider3<ServiceBundle> configProvider, Provider3<LogSink> analyticsProvider) {
        this.holder = holder;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        Dependency holder = this.holder;
        // All three providers are queried on every call, even when holder.buffer already exists
        // and their results go unused.
        Clock clock = this.contextProvider.get();
        ServiceBundle scanSettings = ((ServiceBundleProvider) this.configProvider).get();
        LogSink logSink = this.analyticsProvider.get();
        // The buffer is created once and then reused
        if (holder.buffer == null) {
            holder.buffer = new ScanLogBuffer(clock, scanSettings, logSink);
        }
        ScanLogBuffer scanLogBuffer = holder.buffer;
        FunctionArgs.checkNotNull(scanLogBuffer);
        return scanLogBuffer;
    }
}
