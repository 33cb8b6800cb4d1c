/*
 * Checks that a context and a throwable are non-null, and logs any exception the checks raise
 * instead of letting it propagate.
 */
package app.parse;

import android.content.Context;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import app.util.Preconditions;

public final class CrashReporter {

    public static boolean addToDropBox(@RecentlyNonNull Context context, @RecentlyNonNull Throwable th) {
        try {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(th);
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
        }
        // Returns false on every path, whether the checks pass or fail.
        return false;
    }
}
