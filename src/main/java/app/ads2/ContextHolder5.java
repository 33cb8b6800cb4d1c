/*
 * Holder pairing a fixed ContextConfig with a context and name that start null and may be assigned
 * later.
 */
package app.ads2;

import android.content.Context;

public final class ContextHolder5 {
    public Context context;
    public final ContextConfig config;
    public String name;

    public ContextHolder5(ContextConfig contextConfig) {
        this.config = contextConfig;
    }
}
