/*
 * Checks whether the calling thread is the main thread.
 */
package app.measurement;

import android.os.Looper;

public final class ThreadUtils {
    public static final boolean isMainThread() {
        // A thread with no Looper gets null from myLooper, so this returns false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
