/*
 * Logging helper that writes under the "Volley" tag. Each message is formatted with Locale.US and
 * prefixed with the thread id and the calling class and method found on the current stack. v logs
 * only if the level-2 check at class initialization passed; e and d always log.
 */
package app.ads2;

import android.util.Log;

import java.util.Locale;


public final class VolleyLog {
    public static final String CLASS_NAME = VolleyLog.class.getName();
    
    /**
     * Evaluated once when the class is initialized, so a later change to the tag's log level has
     * no effect on v.
     */
    public static final boolean ENABLED = Log.isLoggable("Volley", 2);
    
    public static void v(String str, Object... objArr) {
        if (ENABLED) {
            Log.v("Volley", buildMessage(str, objArr));
        }
    }
    
    public static void e(String str, Object... objArr) {
        Log.e("Volley", buildMessage(str, objArr));
    }
    
    public static void d(String str, Object... objArr) {
        Log.d("Volley", buildMessage(str, objArr));
    }
    
    public static String buildMessage(String str, Object... objArr) {
        String format = String.format(Locale.US, str, objArr);
        StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
        // Frame 0 is buildMessage and frame 1 is the v, e or d wrapper, and the loop skips any
        // further VolleyLog frames. Example: when Foo.bar calls v, the frames are buildMessage, v,
        // bar, so index 2 is bar.
        int i = 2;
        while (i < stackTrace.length && stackTrace[i].getClassName().equals(CLASS_NAME)) {
            i++;
        }
        String str2 = "<unknown>";
        // If every remaining frame belongs to VolleyLog, the caller stays "<unknown>". Otherwise
        // the class name is cut after the last char code 46 and then after the last char code 36.
        if (i < stackTrace.length) {
            str2 = stackTrace[i].getClassName();
            String substring = str2.substring(str2.lastIndexOf(46) + 1);
            String substring2 = substring.substring(substring.lastIndexOf(36) + 1);
            str2 = stackTrace[i].getMethodName();
            int length = String.valueOf(substring2).length();
            int length2 = String.valueOf(str2).length();
            str2 = substring2 + "." + str2;
        }
        return String.format(Locale.US, "[%d] %s: %s", new Object[] {Long.valueOf(Thread.currentThread().getId()), str2, format});
    }
}
