/*
 * Formats log messages for the measurement code, prints them to the Android log and forwards
 * warnings and errors to the manager's event executor. The TaggedLogger fields each fix a level
 * and two flags that end up in logInternal, where sensitive messages skip the platform log and
 * local-only ones are never forwarded. Arguments pass through stringifyLogArg, which can shorten
 * numbers and hide plain objects, before formatLogMessage joins them. The tag is resolved lazily
 * and cached under the object's lock.
 */
package app.measurement;

import android.text.TextUtils;
import android.util.Log;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

import app.util.Checks;

public final class AnalyticsLogger extends InitializableComponent {
    public String tag;
    public char tagSeparator = 0;
    public long minLogTime = -1;
    /**
     * Levels are android.util.Log priorities: 6 error, 5 warn, 4 info, 3 debug, 2 verbose.
     */
    public final TaggedLogger errorLogger = new TaggedLogger(this, 6, false, false);
    public final TaggedLogger errorLoggerSensitive = new TaggedLogger(this, 6, true, false);
    public final TaggedLogger errorLoggerLocal = new TaggedLogger(this, 6, false, true);
    public final TaggedLogger warnLogger = new TaggedLogger(this, 5, false, false);
    public final TaggedLogger warnLoggerSensitive = new TaggedLogger(this, 5, true, false);
    public final TaggedLogger warnLoggerLocal = new TaggedLogger(this, 5, false, true);
    public final TaggedLogger infoLogger = new TaggedLogger(this, 4, false, false);
    public final TaggedLogger debugLogger = new TaggedLogger(this, 3, false, false);
    public final TaggedLogger verboseLogger = new TaggedLogger(this, 2, false, false);
    /** Local variants of the debug and verbose levels, as errorLoggerLocal: printed only, never forwarded. */
    public final TaggedLogger debugLoggerNoCause = new TaggedLogger(this, 3, false, true);
    public final TaggedLogger verboseLoggerNoCause = new TaggedLogger(this, 2, false, true);

    public AnalyticsLogger(MeasurementManager host) {
        super(host);
    }

    @Override
    public final boolean performInitialization() {
        return false;
    }

    /**
     * Resolves the tag once, preferring the manager's appName and otherwise falling back to "FA".
     * Storing it in tag makes later calls return the same string even if appName changes, and the
     * lock keeps concurrent first calls from racing.
     */
    @EnsuresNonNull("logTagDoNotUseDirectly")
    public final String getLogTag() {
        String str;
        synchronized (this) {
            if (this.tag == null) {
                if (this.manager.appName != null) {
                    str = this.manager.appName;
                } else {
                    ThreadUtils threadUtils = this.manager.settings.manager.threadUtils;
                    str = "FA";
                }
                this.tag = str;
            }
            Checks.checkNotNull(this.tag);
            return this.tag;
        }
    }

    /**
     * Returns the text before the last occurrence of the separator character, the whole name if it
     * has none, and "" for null or empty input.
     */
    public static String getPackagePrefix(String className) {
        if (TextUtils.isEmpty(className)) {
            return "";
        }
        int lastIndexOf = className.lastIndexOf(46);
        if (lastIndexOf == -1) {
            return className;
        }
        return className.substring(0, lastIndexOf);
    }

    public final TaggedLogger getErrorLogger() {
        return this.errorLogger;
    }

    public final TaggedLogger getWarnLogger() {
        return this.warnLogger;
    }

    public final TaggedLogger getWarnLoggerLocal() {
        return this.warnLoggerLocal;
    }

    public final TaggedLogger getDebugLogger() {
        return this.debugLogger;
    }

    public final TaggedLogger getVerboseLogger() {
        return this.verboseLogger;
    }

    /**
     * Wrapping in ValueHolder makes stringifyLogArg print the string as is, even in shortened
     * mode, where other plain objects become "-".
     */
    public static Object wrapSensitive(String v) {
        if (v == null) {
            return null;
        }
        return new ValueHolder(v);
    }

    /**
     * Drops any part that stringifies to empty. Message "Upload" with arguments 5, null, true
     * gives "Upload: 5, true"; with an empty message the first argument leads with no separator.
     */
    public static String formatLogMessage(boolean sensitive, String message, Object log1, Object log2, Object log3) {
        if (message == null) {
            message = "";
        }
        String stringifyLogArg = stringifyLogArg(sensitive, log1);
        String stringifyLogArg2 = stringifyLogArg(sensitive, log2);
        String stringifyLogArg3 = stringifyLogArg(sensitive, log3);
        StringBuilder sb = new StringBuilder();
        String str = "";
        if (!TextUtils.isEmpty(message)) {
            sb.append(message);
            str = ": ";
        }
        if (!TextUtils.isEmpty(stringifyLogArg)) {
            sb.append(str);
            sb.append(stringifyLogArg);
            str = ", ";
        }
        if (!TextUtils.isEmpty(stringifyLogArg2)) {
            sb.append(str);
            sb.append(stringifyLogArg2);
            str = ", ";
        }
        if (!TextUtils.isEmpty(stringifyLogArg3)) {
            sb.append(str);
            sb.append(stringifyLogArg3);
        }
        return sb.toString();
    }

    public static String stringifyLogArg(boolean shorten, Object obj) {
        if (obj == null) {
            return "";
        }
        // Integers are widened to Long so both take the number branch.
        if (obj instanceof Integer) {
            obj = (long) ((Integer) obj).intValue();
        }
        String str = "";
        if (obj instanceof Long) {
            if (!shorten) {
                return String.valueOf(obj);
            }
            // When shortening, magnitudes below 100 print exactly, and larger ones become the
            // range of their digit count. 12345 has 5 digits and gives "10000...99999"; -12345
            // gives "-10000...-99999".
            if (Math.abs(((Long) obj).longValue()) < 100) {
                return String.valueOf(obj);
            }
            if (String.valueOf(obj).charAt(0) == '-') {
                str = "-";
            }
            String valueOf = String.valueOf(Math.abs(((Long) obj).longValue()));
            long round = Math.round(Math.pow(10.0d, (double) (valueOf.length() - 1)));
            long round2 = Math.round(Math.pow(10.0d, (double) valueOf.length()) - 1.0d);
            int length = str.length();
            int length2 = str.length();
            StringBuilder sb = new StringBuilder(length + 43 + length2);
            sb.append(str);
            sb.append(round);
            sb.append("...");
            sb.append(str);
            sb.append(round2);
            return sb.toString();
        } else if (obj instanceof Boolean) {
            return String.valueOf(obj);
        } else {
            if (obj instanceof Throwable) {
                Throwable th = (Throwable) obj;
                // Shortened mode keeps only the class name. The loop appends the first non-native
                // frame whose class is in MeasurementManager's package and stops there.
                StringBuilder sb2 = new StringBuilder(shorten ? th.getClass().getName() : th.toString());
                String packagePrefix = getPackagePrefix(MeasurementManager.class.getCanonicalName());
                for (StackTraceElement stackTraceElement : th.getStackTrace()) {
                    if (!stackTraceElement.isNativeMethod()) {
                        String className = stackTraceElement.getClassName();
                        if (className != null && getPackagePrefix(className).equals(packagePrefix)) {
                            sb2.append(": ");
                            sb2.append(stackTraceElement);
                            return sb2.toString();
                        }
                    }
                }
                return sb2.toString();
            } else if (obj instanceof ValueHolder) {
                return ((ValueHolder) obj).value;
            } else {
                // When shortening, any other type is reduced to "-", so its contents never reach
                // the log.
                if (shorten) {
                    return "-";
                }
                return String.valueOf(obj);
            }
        }
    }

    /**
     * The platform log line is written only for non-sensitive messages loggable under the tag, and
     * always with unshortened arguments. Separately, non-local messages at level 5 or above are
     * queued on the event executor as a LogRunnable. A missing or uninitialized executor produces
     * a fixed error line instead.
     */
    public final void logInternal(int level, boolean sensitive, boolean localOnly, String message, Object log1, Object log2, Object log3) {
        if (!sensitive && Log.isLoggable(getLogTag(), level)) {
            Log.println(level, getLogTag(), formatLogMessage(false, message, log1, log2, log3));
        }
        if (!localOnly && level >= 5) {
            Checks.checkNotNull(message);
            TaskScheduler eventExecutor = this.manager.eventExecutor;
            if (eventExecutor == null) {
                Log.println(6, getLogTag(), "Scheduler not set. Not logging error/warn");
            } else if (!eventExecutor.isInitialized()) {
                Log.println(6, getLogTag(), "Scheduler not initialized. Not logging error/warn");
            } else {
                // Levels above 8 are capped at 8 before forwarding.
                if (level >= 9) {
                    level = 8;
                }
                eventExecutor.execute(new LogRunnable(this, level, message, log1, log2, log3));
            }
        }
    }
}
