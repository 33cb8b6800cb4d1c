/*
 * Maps each Context to a ContextEntry through weak keys, so an entry goes away once its Context is
 * collected.
 */
package app.ads2;

import android.content.Context;

import java.util.WeakHashMap;

public final class ContextCache {
    public final WeakHashMap<Context, ContextEntry> contextCaches;

    public ContextCache() {
        this.contextCaches = new WeakHashMap<>();
    }
}
