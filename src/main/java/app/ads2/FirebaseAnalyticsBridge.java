/*
 * Sends ad click, impression, reward and ad unit events to app measurement, and fetches the app
 * ID, the app instance ID and event IDs from it. Each call takes one of two routes. When
 * isDynamiteModuleSupported holds, it goes through the AppMeasurementService in measurementProxy,
 * and events are queued until a proxy exists. Otherwise it loads AppMeasurement by reflection,
 * caching the singleton and the Method objects. Most entry points first pass isFirebaseEnabled,
 * whose Play Services result is cached in dynamiteStatus. A reflection failure reported with the
 * fatal flag sets firebaseUnavailable, and from then on that gate turns every gated call into a
 * no-op.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;

import app.common.Preconditions;
import app.ads2.Logger2;

import com.google.android.gms.dynamite.DynamiteModule;

import java.lang.reflect.Method;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

@ParametersAreNonnullByDefault
public final class FirebaseAnalyticsBridge {

    /**
     * Created lazily by getExecutor and shared by the timed getAppInstanceId calls.
     */
    public final AtomicReference<ExecutorService> executorService = new AtomicReference(null);
    public final Object appIdLock = new Object();

    @GuardedBy("gmpAppIdLock")
    public String gmpAppId = null;

    @GuardedBy("gmpAppIdLock")
    public String appInstanceId = null;

    /**
     * Once logInvokeError sets it, it stays set, and isFirebaseEnabled returns false from then on.
     */
    public final AtomicBoolean firebaseUnavailable = new AtomicBoolean(false);

    public final AtomicInteger dynamiteStatus =
            new AtomicInteger(-1); // -1 until the Play Services check has run.

    public final AtomicReference<Object> measurementInstance = new AtomicReference(null);

    public final AtomicReference<Object> firebaseReference = new AtomicReference(null);

    /**
     * Caches Method lookups by name alone. A failed lookup is not stored, so it is tried again on
     * the next call.
     */
    public final ConcurrentMap<String, Method> methodCache = new ConcurrentHashMap(9);

    public final AtomicReference<AppMeasurementService> measurementProxy =
            new AtomicReference(null);

    /**
     * Holds proxy tasks that runWhenReady queued while no proxy existed. The capacity is 20, and
     * offer drops further tasks once the queue is full.
     */
    @GuardedBy("proxyReference")
    public final BlockingQueue<FutureTask<?>> pendingTasks = new ArrayBlockingQueue(20);


    public final Object eventIdLock = new Object();

    /**
     * All of these must hold: the flag is on, the version from DynamiteModule.getRemoteVersion reaches the
     * minimum flag, and, when the class check is enabled, FirebaseAnalytics is not on the class
     * path.
     */
    public static final boolean isDynamiteModuleSupported(Context context) {
        if (!FlagsHolder.instance.flags.get(Flags2.dynamiteSupportFlag)) {
            return false;
        }
        if (DynamiteModule.getRemoteVersion(context, "com.google.android.gms.ads.dynamite") < FlagsHolder.instance.flags.get(Flags2.minDynamiteVersionFlag)) {
            return false;
        }
        if (FlagsHolder.instance.flags.get(Flags2.firebaseClassCheckFlag)) {
            try {
                context.getClassLoader().loadClass("com.google.firebase.analytics.FirebaseAnalytics");
                return false;
            } catch (ClassNotFoundException e) {
            }
        }
        return true;
    }

    public final void logAdClickEvent(Context context, String eventIdString) {
        logEvent(context, "_ac", eventIdString, null);
    }

    public final boolean isFirebaseEnabled(Context context) {
        // Requires the enable flag and no earlier fatal error; the force flag then skips the Play
        // Services check.
        if (FlagsHolder.instance.flags.get(Flags2.firebaseEnabledFlag) && !firebaseUnavailable.get()) {
            if (FlagsHolder.instance.flags.get(Flags2.forceEnabledFlag)) {
                return true;
            }
            // The check runs while the status is -1, and its result is stored. Available Play
            // Services set 1. Unavailable but supported sets 0 with a warning, so later calls
            // return false. Neither available nor supported also sets 1, so those calls return
            // true.
            if (dynamiteStatus.get() == -1) {
                Utils utils = AppComponents.components.utils;
                if (!Utils.isPlayServicesAvailable(context, 12451000)) {
                    Utils util = AppComponents.components.utils;
                    if (Utils.isPlayServicesSupported(context)) {
                        Preconditions.logWarning("Google Play Service is out of date, the Google Mobile Ads SDK will not integrate with Firebase. Admob/Firebase integration requires updated Google Play Service.");
                        dynamiteStatus.set(0);
                    } else {
                        dynamiteStatus.set(1);
                    }
                } else {
                    dynamiteStatus.set(1);
                }
            }
            if (dynamiteStatus.get() == 1) {
                return true;
            }
        }
        return false;
    }

    public final void logAdImpressionEvent(Context context, String eventIdString) {
        logEvent(context, "_ai", eventIdString, null);
    }

    public final void logRewardEvent(Context context, String eventId, String adId, String rewardType, int rewardValue) {
        if (!isFirebaseEnabled(context)) {
            return;
        }
        // The ad ID goes under the _ai key. logEvent merges this bundle last, so these keys win
        // over any that logEvent sets itself.
        Bundle bundle2 = new Bundle();
        bundle2.putString("_ai", adId);
        bundle2.putString("reward_type", rewardType);
        bundle2.putInt("reward_value", rewardValue);
        logEvent(context, "_ar", eventId, bundle2);
        int length = String.valueOf(rewardType).length();
        Logger2.logInfo(new StringBuilder(length + 75).append("Log a Firebase reward video event, reward type: ").append(rewardType).append(", reward value: ").append(rewardValue).toString());
    }

    public final void logInvokeError(String methodName, boolean flag) {
        // Stays silent once Firebase is marked unavailable. Only a true flag is fatal; callers
        // that pass false just log.
        if (!firebaseUnavailable.get()) {
            Preconditions.logWarning(new StringBuilder(methodName.length() + 30).append("Invoke Firebase method ").append(methodName).append(" error.").toString());
            if (flag) {
                Preconditions.logWarning("The Google Mobile Ads SDK will not integrate with Firebase. Admob/Firebase integration requires the latest Firebase SDK jar, but Firebase SDK is either missing or out of date");
                firebaseUnavailable.set(true);
            }
        }
    }

    public final String getGmpAppId(Context context) {
        if (!isFirebaseEnabled(context)) {
            return null;
        }
        String str;
        // Under appIdLock, a non-null ID comes from the cache. A null result is not cached, so the
        // next call asks again.
        synchronized (appIdLock) {
            if (gmpAppId != null) {
                str = gmpAppId;
                return str;
            }
            if (isDynamiteModuleSupported(context)) {
                // gmpAppId is still null here, so null is also the result when no proxy is set or
                // the proxy call fails.
                gmpAppId = callWithProxy("getGmpAppId", gmpAppId, AppMeasurementService::getGmpAppId);
            } else {
                gmpAppId = (String) invokeMeasurementMethod("getGmpAppId", context);
            }
            str = gmpAppId;
            return str;
        }
    }

    public final void logEvent(Context context, String eventNameString, String eventIdString, Bundle extras) {
        if (!isFirebaseEnabled(context)) {
            return;
        }
        Method method;
        Bundle bundle2 = new Bundle();
        // A null or non-numeric event ID is logged, and the event is still sent without _aeid. For
        // example, 123 gives _aeid 123, and abc gives no _aeid.
        try {
            bundle2.putLong("_aeid", Long.parseLong(eventIdString));
        } catch (NullPointerException | NumberFormatException e) {
            String str = "Invalid event ID: ";
            String valueOf = String.valueOf(eventIdString);
            Preconditions.logError(valueOf.length() != 0 ? str.concat(valueOf) : new String(str), e);
        }
        // Only click events get _r set to 1.
        if ("_ac".equals(eventNameString)) {
            bundle2.putInt("_r", 1);
        }
        if (extras != null) {
            bundle2.putAll(extras);
        }
        // On the proxy route, runWhenReady runs the event now or queues it, and no reflection
        // happens.
        if (isDynamiteModuleSupported(context)) {
            runWhenReady("logEventInternal", new AnalyticsEvent(eventNameString, bundle2));
            return;
        }
        if (ensureInstance(context, "com.google.android.gms.measurement.AppMeasurement", this.measurementInstance, true)) {
            // The three-argument signature is looked up and then cached under its name. The call
            // passes am as its first argument.
            method = this.methodCache.get("logEventInternal");
            if (method == null) {
                try {
                    method = context.getClassLoader().loadClass("com.google.android.gms.measurement.AppMeasurement").getDeclaredMethod("logEventInternal", String.class, String.class, Bundle.class);
                    this.methodCache.put("logEventInternal", method);
                } catch (Exception e2) {
                    logInvokeError("logEventInternal", true);
                    method = null;
                }
            }
            // If the lookup failed, method is null and this invoke also ends in the catch. The
            // second fatal report is then a no-op, because the first one already set
            // firebaseUnavailable.
            try {
                method.invoke(this.measurementInstance.get(), new Object[]{"am", eventNameString, bundle2});
            } catch (Exception e3) {
                logInvokeError("logEventInternal", true);
            }
        }
    }

    /**
     * While the reference is empty, calls the class's static getInstance(Context) by reflection;
     * compareAndSet keeps the first instance if two threads race. A failure returns false and is
     * reported with logErrorOnLoad, which every caller here passes as true.
     */
    public final boolean ensureInstance(Context context, String className, AtomicReference<Object> instanceReference, boolean logErrorOnLoad) {
        if (instanceReference.get() == null) {
            try {
                instanceReference.compareAndSet(null, context.getClassLoader().loadClass(className).getDeclaredMethod("getInstance", Context.class).invoke(null, context));
            } catch (Exception e) {
                logInvokeError("getInstance", logErrorOnLoad);
                return false;
            }
        }
        return true;
    }

    public final String getAppInstanceId(Context context) {
        if (!isFirebaseEnabled(context)) {
            return null;
        }
        // The timeout flag picks the mode. A negative value means a direct call on this thread.
        // Otherwise the lookup runs on the executor, and this call waits up to that many
        // milliseconds. For example, a flag of 500 with an 800 ms lookup returns the literal
        // TIME_OUT while the task keeps running. Other failures return null.
        long longValue1 = FlagsHolder.instance.flags.get(Flags2.asyncTimeoutFlag);
        if (isDynamiteModuleSupported(context)) {
            try {
                if (longValue1 < 0) {
                    return callWithProxy("getAppInstanceId", null, AppMeasurementService::getAppInstanceId);
                }
                return (String) getExecutor().submit(new AppMeasurementApiStub(this)).get(longValue1, TimeUnit.MILLISECONDS);
            } catch (TimeoutException e) {
                return "TIME_OUT";
            } catch (Exception e2) {
                return null;
            }
        }
        if (longValue1 < 0) {
            return (String) invokeMeasurementMethod("getAppInstanceId", context);
        } else {
            Future future = getExecutor().submit(new AppMeasurementTask(this, context));
            try {
                return (String) future.get(longValue1, TimeUnit.MILLISECONDS);
            } catch (TimeoutException e) {
                return "TIME_OUT";
            } catch (Exception e2) {
                return null;
            }
        }
    }

    public final ExecutorService getExecutor() {
        int intValue;
        // Core and maximum size come from the same flag, idle threads time out after one minute,
        // and the queue is unbounded. If two threads race, only the first pool stored is returned.
        if (this.executorService.get() == null) {
            intValue = FlagsHolder.instance.flags.get(Flags2.executorPoolSizeFlag);
            int intValue2 = FlagsHolder.instance.flags.get(Flags2.executorPoolSizeFlag);
            TimeUnit timeUnit = TimeUnit.MINUTES;
            BlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
            NamedThreadFactory2 executorThreadFactory = new NamedThreadFactory2();
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(intValue, intValue2, 1, timeUnit, linkedBlockingQueue, executorThreadFactory);
            this.executorService.compareAndSet(null, threadPoolExecutor);
        }
        return this.executorService.get();
    }

    public final void runWhenReady(String str, AdEventListener2 adEventListener) {
        FutureTask futureTask;
        // Holds the same monitor as callWithProxy while it checks the proxy and then runs or
        // queues the task. With a proxy present, the task runs on this thread before the method
        // returns.
        synchronized (this.measurementProxy) {
            futureTask = new FutureTask(new ProxyEventTask(this, adEventListener, str), null);
            if (this.measurementProxy.get() != null) {
                futureTask.run();
            } else {
                this.pendingTasks.offer(futureTask);
            }
        }
    }

    /**
     * Looks up a no-argument AppMeasurement method and caches it. A failure returns null and is
     * reported with the non-fatal flag.
     */
    public final Method getMeasurementMethod(Context context, String methodName) {
        Method method = this.methodCache.get(methodName);
        if (method != null) {
            return method;
        }
        try {
            method = context.getClassLoader().loadClass("com.google.android.gms.measurement.AppMeasurement").getDeclaredMethod(methodName, new Class[0]);
            this.methodCache.put(methodName, method);
            return method;
        } catch (Exception e) {
            logInvokeError(methodName, false);
            return null;
        }
    }

    public final String generateEventId(Context context) {
        if (!isFirebaseEnabled(context)) {
            return null;
        }
        String l;
        if (isDynamiteModuleSupported(context)) {
            // The proxy route gets a Long from getSessionId and turns it into its decimal string;
            // it gives null when no proxy is set or the call fails. The reflection route below
            // uses toString on whatever generateEventId returns.
            Long l2 = callWithProxy("getAdEventId", null, AppMeasurementService::getSessionId);
            if (l2 != null) {
                l = Long.toString(l2.longValue());
            } else {
                l = null;
            }
            return l;
        }
        Object invokeMeasurementMethod = invokeMeasurementMethod("generateEventId", context);
        if (invokeMeasurementMethod != null) {
            l = invokeMeasurementMethod.toString();
        } else {
            l = null;
        }
        return l;
    }

    public final void logAdUnitEvent(Context context, String adUnitId, String methodName) {
        Method method;
        // No isFirebaseEnabled check comes first here. The target method takes one String. Lookup
        // and call failures are non-fatal, while a failure in ensureInstance is fatal.
        if (ensureInstance(context, "com.google.android.gms.measurement.AppMeasurement", this.measurementInstance, true)) {
            method = this.methodCache.get(methodName);
            if (method == null) {
                try {
                    method = context.getClassLoader().loadClass("com.google.android.gms.measurement.AppMeasurement").getDeclaredMethod(methodName, String.class);
                    this.methodCache.put(methodName, method);
                } catch (Exception e) {
                    logInvokeError(methodName, false);
                    method = null;
                }
            }
            try {
                method.invoke(this.measurementInstance.get(), new Object[]{adUnitId});
                Logger2.logInfo(new StringBuilder(methodName.length() + 37 + String.valueOf(adUnitId).length()).append("Invoke Firebase method ").append(methodName).append(", Ad Unit Id: ").append(adUnitId).toString());
            } catch (Exception e2) {
                logInvokeError(methodName, false);
            }
        }
    }

    /**
     * Returns obj, the caller's fallback, when no proxy is set or the remote call throws. The call
     * itself runs while this thread holds the measurementProxy monitor.
     */
    public final <T> T callWithProxy(String methodName, T obj, RemoteCall<T> call) {
        synchronized (this.measurementProxy) {
            if (this.measurementProxy.get() != null) {
                try {
                    T execute = call.execute(this.measurementProxy.get());
                    return execute;
                } catch (Exception e) {
                    logInvokeError(methodName, false);
                    return obj;
                }
            }
            return obj;
        }
    }

    /**
     * Returns the no-argument method's result, or null when the instance, the lookup or the call
     * fails. A failed call, including one on a null Method, is reported as fatal.
     */
    public final Object invokeMeasurementMethod(String str, Context context) {
        Object obj = null;
        if (ensureInstance(context, "com.google.android.gms.measurement.AppMeasurement", this.measurementInstance, true)) {
            Method measurementMethod = getMeasurementMethod(context, str);
            try {
                obj = measurementMethod.invoke(this.measurementInstance.get(), new Object[0]);
            } catch (Exception e) {
                logInvokeError(str, true);
            }
        }
        return obj;
    }
}
