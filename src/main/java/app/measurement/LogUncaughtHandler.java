/*
 * Sends exceptions that escape a scheduler thread to the manager's error logger, labelled with the
 * tag given at construction.
 */
package app.measurement;

import app.util.Checks;

public final class LogUncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final TaskScheduler host;
    public final String tag;

    public LogUncaughtHandler(TaskScheduler host, String tag) {
        this.host = host;
        Checks.checkNotNull(tag);
        this.tag = tag;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final synchronized void uncaughtException(Thread t, Throwable e) {
        this.host.manager.getLogger().errorLogger.log(this.tag, e);
    }
}
