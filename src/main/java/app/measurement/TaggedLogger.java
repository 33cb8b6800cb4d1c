/*
 * Binds a logger to one level and two boolean flags. Each log overload forwards to logInternal
 * with those fixed values and up to three arguments, filling the unused argument slots with null.
 */
package app.measurement;

public final class TaggedLogger {
    public final AnalyticsLogger logger;
    public final int level;
    public final boolean debug;
    public final boolean verbose;

    /**
     * The two booleans are passed to logInternal in this order on every call.
     */
    public TaggedLogger(AnalyticsLogger analyticsLogger, int i, boolean z, boolean z2) {
        this.logger = analyticsLogger;
        this.level = i;
        this.debug = z;
        this.verbose = z2;
    }

    public final void log(String str) {
        this.logger.logInternal(this.level, this.debug, this.verbose, str, null, null, null);
    }

    public final void log(String str, Object obj, Object obj2) {
        this.logger.logInternal(this.level, this.debug, this.verbose, str, obj, obj2, null);
    }

    public final void log(String str, Object obj) {
        this.logger.logInternal(this.level, this.debug, this.verbose, str, obj, null, null);
    }

    public final void log(String str, Object obj, Object obj2, Object obj3) {
        this.logger.logInternal(this.level, this.debug, this.verbose, str, obj, obj2, obj3);
    }
}
