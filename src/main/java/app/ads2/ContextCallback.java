/*
 * Callback taking a boolean and a Context; may throw AdapterShowException.
 */
package app.ads2;

import android.content.Context;

public interface ContextCallback {
    void notify(boolean z, Context context) throws AdapterShowException;
}
