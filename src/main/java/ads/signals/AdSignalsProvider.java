/*
 * Supplies ad signal strings by forwarding view events and signal queries to one of two delegates,
 * chosen from feature flags and from whether installed files exist. The constructor reads the
 * flags and checks, under VersionedInstaller.lock, whether the stored record's directory holds
 * both expected files. It then runs run() either on ThreadPools.DEFAULT or inline on the calling
 * thread. run() fills either the AdSessionManager delegate or the SignalsResult fallback, then
 * releases initLatch and clears context and config. The signal getters wait on that latch, while
 * touch and layout events that arrive before a delegate exists are queued and replayed in order
 * later.
 */
package ads.signals;

import app.ads2.Flags2;
import app.ads2.FlagsHolder;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.parse.FunctionArgs;

import app.ads2.AdConfig2;
import app.ads2.AdRequestProto;
import app.ads2.AdSessionManager;
import app.ads2.ComponentHolder3;
import app.ads2.Flag;
import app.ads2.NetworkHelper;
import app.ads2.SignalsResult;
import app.ads2.ThreadPools;
import app.ads2.AppComponents;
import app.ads2.Utils;
import app.ads2.ViewEventListener;
import app.ads2.VersionedInstaller;
import app.ads2.CpuAbi;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class AdSignalsProvider implements Runnable, ViewEventListener {
    /**
     * Values of signalsState: 2 selects the delegate field (AdSessionManager) and 1 the
     * fallbackDelegate field (SignalsResult), as resolveDelegate shows.
     */
    private static final int SIGNALS_STATE_CACHED = 2;
    private static final int SIGNALS_STATE_DIRECT = 1;

    /**
     * Keeps the constructor's config after run() sets the config field to null.
     */
    public final AdConfig2 initialConfig;
    public final NetworkHelper networkHelper;
    public final boolean networkEnabled;
    public final Context appContext;
    /**
     * Cached thread pool that is also given to NetworkHelper; run() uses it to start
     * AdLoadRunnable.
     */
    public final Executor executor;
    public final boolean useCachedSignals;
    public final boolean prefetchEnabled;
    /**
     * Counted down once, in run()'s finally block, so the waiting getters are released whether
     * initialization succeeded or threw.
     */
    public final CountDownLatch initLatch = new CountDownLatch(1);
    /**
     * True only when a stored record exists and its directory holds both pcam.jar and pcbc.
     * Because the field is final, a failed check keeps resolveDelegate on the fallback for the
     * object's whole life whenever useCachedSignals is set.
     */
    public final boolean initialized;
    public final AtomicReference<ViewEventListener> fallbackDelegate = new AtomicReference<>();
    public final AtomicReference<ViewEventListener> delegate = new AtomicReference<>();
    /**
     * A Vector, whose methods are synchronized. Each entry holds either one MotionEvent for a
     * touch or three boxed ints for a layout change.
     */
    public final List<Object[]> pendingEvents = new Vector<>();

    /**
     * context and config are non-final because run() nulls them when it ends, and run() may lower
     * signalsState from 2 to 1.
     */
    public Context context;
    public AdConfig2 config;
    public int signalsState;

    public AdSignalsProvider(Context context, AdConfig2 config) {
        boolean initSuccess = true;
        // Both context fields keep the passed context as given; applicationContextOf is applied
        // only where a delegate is built or called.
        this.context = context;
        this.appContext = context;
        this.config = config;
        this.initialConfig = config;
        this.executor = Executors.newCachedThreadPool();

        Flag<Boolean> networkFlag = Flags2.networkEnabledFlag;
        boolean networkEnabledConfig = FlagsHolder.instance.flags.get(networkFlag).booleanValue();
        this.networkEnabled = networkEnabledConfig;
        NetworkHelper networkHelper = NetworkHelper.create(context, executor, networkEnabledConfig);
        this.networkHelper = networkHelper;

        Flag<Boolean> cachedFlag = Flags2.useCachedSignalsFlag;
        boolean useCached = FlagsHolder.instance.flags.get(cachedFlag).booleanValue();
        this.useCachedSignals = useCached;

        Flag<Boolean> prefetchFlag = Flags2.prefetchEnabledFlag;
        boolean prefetch = FlagsHolder.instance.flags.get(prefetchFlag).booleanValue();
        this.prefetchEnabled = prefetch;

        Flag<Boolean> signalsStateFlag = Flags2.signalsStateFlag;
        boolean stateConfig = FlagsHolder.instance.flags.get(signalsStateFlag).booleanValue();
        // Example: signalsStateFlag true gives 2, false gives 1.
        this.signalsState = stateConfig ? SIGNALS_STATE_CACHED : SIGNALS_STATE_DIRECT;

        Context ctx = this.context;
        AnalyticsListener listener = new AnalyticsListener(this);
        Context applicationContext = this.context;
        CpuAbi arguments = FunctionArgs.create(ctx, networkHelper);
        Flag<Boolean> forceLoadFlag = Flags2.forceLoadFlag;
        boolean forceLoad = FlagsHolder.instance.flags.get(forceLoadFlag).booleanValue();
        VersionedInstaller manager = new VersionedInstaller(applicationContext, arguments, listener, forceLoad);
        long start = System.currentTimeMillis();
        // Initialized only when both installed signal files are present
        synchronized (VersionedInstaller.lock) {
            AdRequestProto latest = manager.getStoredRecord(1);
            // With no stored record there is no directory to check, so initialization is marked
            // failed.
            if (latest == null) {
                manager.logEvent(4025, start);
                initSuccess = false;
            } else {
                File dir = manager.getVersionDir(latest.host);
                File jar = new File(dir, "pcam.jar");
                if (!jar.exists()) {
                    manager.logEvent(4026, start);
                    initSuccess = false;
                } else {
                    File dex = new File(dir, "pcbc");
                    if (dex.exists()) {
                        manager.logEvent(5019, start);
                    } else {
                        manager.logEvent(4027, start);
                        initSuccess = false;
                    }
                }
            }
        }
        this.initialized = initSuccess;

        Flag<Boolean> bgFlag = Flags2.backgroundInitFlag;
        boolean bg = FlagsHolder.instance.flags.get(bgFlag).booleanValue();
        // When backgroundInitFlag is set, run() is always queued. Otherwise it is queued only from
        // the main thread, and a worker-thread caller blocks here until run() returns.
        if (bg) {
            ThreadPools.DEFAULT.execute(this);
            return;
        }

        Utils threads = AppComponents.components.utils;
        boolean onMain = threads.isOnMainThread();
        if (onMain) {
            ThreadPools.DEFAULT.execute(this);
        } else {
            this.run();
        }
    }

    /**
     * Uses the given context when getApplicationContext returns null; a null argument throws
     * NullPointerException.
     */
    public static final Context applicationContextOf(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            return context;
        }
        return appContext;
    }

    public final ViewEventListener resolveDelegate() {
        // Without the installed signal files the direct path is used
        boolean shouldCache = this.useCachedSignals && !this.initialized;
        // Example: useCachedSignals true, initialized false and signalsState 2 give an effective
        // state of 1, so the fallback is returned even though signalsState says 2.
        int effectiveState = shouldCache ? SIGNALS_STATE_DIRECT : this.signalsState;

        if (effectiveState == SIGNALS_STATE_CACHED) {
            // Null until run() stores the manager, so every caller checks for null.
            return this.delegate.get();
        }
        return this.fallbackDelegate.get();
    }

    @Override
    public final void onViewClicked(View view) {
        // Clicks are not queued, so a click that arrives before any delegate exists is dropped.
        ViewEventListener target = resolveDelegate();
        if (target != null) {
            target.onViewClicked(view);
        }
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        ViewEventListener target = resolveDelegate();
        if (target != null) {
            // Queued events are replayed first, so the delegate receives them in arrival order
            // ahead of this one.
            this.flushPendingEvents();
            target.onTouchEvent(event);
            return;
        }
        List<Object[]> events = this.pendingEvents;
        Object[] parameters = new Object[]{event};
        events.add(parameters);
    }

    @Override
    public final void onLayoutChanged(int width, int height, int scale) {
        ViewEventListener target = resolveDelegate();
        if (target != null) {
            this.flushPendingEvents();
            target.onLayoutChanged(width, height, scale);
            return;
        }
        List<Object[]> pendingEvents = this.pendingEvents;
        Object[] parameters = new Object[]{Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(scale)};
        pendingEvents.add(parameters);
    }

    @Override
    public final String getSignalWithView(Context context, String str, View view) {
        // Passes a null activity; the four-argument method does the waiting on initLatch.
        return this.getSignalWithViewAndActivity(context, str, view, null);
    }

    public final void flushPendingEvents() {
        ViewEventListener target = resolveDelegate();
        // Without a delegate the queue is kept for a later flush.
        if (this.pendingEvents.isEmpty() || target == null) {
            return;
        }

        Iterator<Object[]> iterator = this.pendingEvents.iterator();
        while (iterator.hasNext()) {
            Object[] params = iterator.next();
            int paramCount = params.length;
            // Arrays of any length other than 1 or 3 are not dispatched, but the clear below still
            // removes them.
            if (paramCount != 1) {
                if (paramCount == 3) {
                    int width = ((Integer) params[0]).intValue();
                    int height = ((Integer) params[1]).intValue();
                    int scale = ((Integer) params[2]).intValue();
                    target.onLayoutChanged(width, height, scale);
                }
            } else {
                target.onTouchEvent((MotionEvent) params[0]);
            }
        }
        // Empties the queue so no event is replayed twice.
        this.pendingEvents.clear();
    }

    @Override
    public final String getSignalWithActivity(Context context, View view, Activity activity) {
        // Unlike getSignal, this method does not wait on initLatch, so before run() finishes it
        // can return the empty string.
        ViewEventListener target = this.resolveDelegate();
        if (target != null) {
            return target.getSignalWithActivity(context, view, activity);
        }
        return "";
    }

    @Override
    public final String getSignal(Context context) {
        boolean ready;
        try {
            // Blocks until run() has finished. An interrupt ends the wait, and the method then
            // returns the empty string.
            this.initLatch.await();
            ready = true;
        } catch (InterruptedException e) {
            FunctionArgs.logError("Interrupted during GADSignals creation.", e);
            ready = false;
        }

        if (ready) {
            ViewEventListener signals = this.resolveDelegate();
            if (signals != null) {
                this.flushPendingEvents();
                // The delegate receives the application context, or the given context when that is
                // null.
                Context appContext = applicationContextOf(context);
                return signals.getSignal(appContext);
            }
        }
        return "";
    }

    @Override
    public final void run() {
        try {
            AdConfig2 config = this.config;
            boolean remoteEnabled = config.remoteEnabled;
            Flag<Boolean> disableCacheFlag = Flags2.disableCacheFlag;
            boolean disableCache = FlagsHolder.instance.flags.get(disableCacheFlag).booleanValue();
            // Remote access needs both the config's permission and disableCacheFlag off. Example:
            // remoteEnabled true with disableCache true gives false.
            boolean allowRemote = (!disableCache && remoteEnabled);

            boolean shouldCache = this.useCachedSignals && !this.initialized;
            // Same selection as resolveDelegate, so run() builds exactly the delegate that
            // resolveDelegate will return.
            int effectiveState = shouldCache ? SIGNALS_STATE_DIRECT : this.signalsState;

            if (effectiveState == SIGNALS_STATE_DIRECT) {
                this.createFallbackDelegate(allowRemote);
                // Reached only when state 2 was requested but the installed files were missing.
                // The fallback serves requests while AdLoadRunnable runs on executor.
                if (this.signalsState == SIGNALS_STATE_CACHED) {
                    this.executor.execute(new AdLoadRunnable(this, allowRemote));
                    return;
                }
            } else {
                long start = System.currentTimeMillis();
                try {
                    Context appCtx = applicationContextOf(this.context);
                    AdSessionManager manager = AdSessionManager.getInstance(
                            this.config.adUnitId, appCtx, allowRemote, this.networkEnabled);
                    // Stored before the prefetch check, so resolveDelegate can return the manager
                    // as soon as it exists.
                    this.delegate.set(manager);

                    if (this.prefetchEnabled) {
                        boolean loaded;

                        synchronized (manager) {
                            // Reads loaded while holding the manager's monitor.
                            loaded = manager.loaded;
                        }

                        if (!loaded) {
                            // With prefetch on and nothing loaded yet, switches to state 1 so
                            // resolveDelegate returns the fallback built next.
                            this.signalsState = SIGNALS_STATE_DIRECT;
                            this.createFallbackDelegate(allowRemote);
                            return;
                        }
                    }
                    return;
                } catch (NullPointerException exc) {
                    this.signalsState = SIGNALS_STATE_DIRECT;
                    this.createFallbackDelegate(allowRemote);
                    long elapsed = System.currentTimeMillis() - start;
                    this.networkHelper.logEvent(2031, elapsed, exc);
                    return;
                }
            }
        } finally {
            // Runs on every return and every exception above, so callers waiting on the latch are
            // always released.
            this.initLatch.countDown();
            this.context = null;
            this.config = null;
        }
    }

    /**
     * Reads context and config, which run() clears in its finally block, so it must be called
     * while run() is still executing. The current signalsState is passed to SignalsResult.
     */
    public final void createFallbackDelegate(boolean allowRemote) {
        Context appCtx = applicationContextOf(this.context);
        SignalsResult result = SignalsResult.create(
                this.config.adUnitId, appCtx, allowRemote, this.signalsState);
        this.fallbackDelegate.set(result);
    }

    @Override
    public final String getSignalWithViewAndActivity(Context context, String str, View view, Activity activity) {
        boolean ready;
        try {
            this.initLatch.await();
            ready = true;
        } catch (InterruptedException e) {
            FunctionArgs.logError("Interrupted during GADSignals creation.", e);
            ready = false;
        }

        if (ready) {
            ViewEventListener signals = this.resolveDelegate();
            if (signals != null) {
                this.flushPendingEvents();
                Context appContext = applicationContextOf(context);
                // The delegate receives the application context, or the given context when that is
                // null, plus the caller's string, view and activity unchanged.
                return signals.getSignalWithViewAndActivity(appContext, str, view, activity);
            }
        }
        return "";
    }
}
