package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

import app.parse.AppLogs;

/**
 * Where the ads signals client reports how its steps went: a result code with the milliseconds
 * the step took, and the failure if there was one. Reports are written to the log, on the
 * signals executor, and only when network reporting is on.
 */
public final class NetworkHelper {
    public final Context context;
    public final Executor executor;
    public final boolean enabled;

    public NetworkHelper(Context context, Executor executor, boolean enabled) {
        this.context = context;
        this.executor = executor;
        this.enabled = enabled;
    }

    public static NetworkHelper create(Context context, Executor executor, boolean enabled) {
        return new NetworkHelper(context, executor, enabled);
    }

    public final void recordTick(int code, long elapsedMs) {
        report(code, elapsedMs, null, null);
    }

    public final void logEvent(int code, long elapsedMs, Throwable error) {
        report(code, elapsedMs, error, null);
    }

    public final void trackEvent(int code, long elapsedMs, String a, String b, String c, String message) {
        report(code, elapsedMs, null, message);
    }

    private void report(final int code, final long elapsedMs, final Throwable error, final String message) {
        if (!enabled) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AppLogs.debug("signals " + code + " in " + elapsedMs + " ms"
                        + (message != null ? ": " + message : "") + (error != null ? " (" + error + ")" : ""));
            }
        });
    }
}
