package app.ads2;

import android.content.Context;

import app.adsapi.FutureUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AdIdFetcher implements Producer2<AdIdResult> {
    public final AdSettings settings;
    public final Context context;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;
    public final int timeoutSeconds;

    @Override
    public final ExecutingFuture<AdIdResult> get() {
        // When AD_ID_ENABLED is off, no lookup runs and the result is an already-failed future.
        Flag<Boolean> adIdFlag = Flags2.AD_ID_ENABLED;
        if (FlagsHolder.instance.flags.get(adIdFlag).booleanValue()) {
            AdSettings settings = this.settings;
            Context context = this.context;
            // A null settings throws NullPointerException here, before any work is scheduled.
            if (settings == null) {
                throw null;
            }
            SettableFutureImpl future = new SettableFutureImpl<>();
            ClientUtil clientUtil = AdClientRegistry.instance.clientUtil;
            // When ClientUtil reports unavailable, no loader is started, so future is never set.
            // The timeout below then ends the wait and AdIdFallback supplies the result.
            if (ClientUtil.isAvailable(context)) {
                ThreadPools.DEFAULT.execute(new AdvertisingIdFetcher(context, future));
            }
            // The mapping runs on executor, not on the background thread that loads the ID.
            ExecutingFuture transformed = FutureUtils.transform(FutureCompat.from(future), RequireNonNullMapper.instance,
                    executor);
            // The flag value is taken as milliseconds; for example, 2000 waits two seconds.
            Flag timeoutFlag = Flags2.AD_ID_TIMEOUT;
            // Any failure or timeout is handed to AdIdFallback.
            return FutureUtils.catching((FutureCompat) FutureUtils.withTimeout(transformed,
                    (Long) FlagsHolder.instance.flags.get(timeoutFlag), TimeUnit.MILLISECONDS, scheduler),
                    Throwable.class, new AdIdFallback(this), executor);
        }
        Exception e = new Exception("Did not ad Ad ID into query param.");
        return new FailedFuture<>(e);
    }

    public AdIdFetcher(AdSettings settings, Context context, ScheduledExecutorService scheduler, Executor executor,
            int timeoutSeconds) {
        this.settings = settings;
        this.context = context;
        this.scheduler = scheduler;
        this.executor = executor;
        this.timeoutSeconds = timeoutSeconds;
    }
}
