/*
 * Typed configuration flag with a default, an optional loader and a refreshed value. get() returns
 * a non-null override first, and returns the default when no ValueHelper.provider is registered.
 * With a provider, main-thread callers get the last refreshed value, or the default if none.
 * Worker-thread callers first reload every flag in ConfigFlags.flags from its loader, then read
 * this flag's loader directly, falling back to the default on failure.
 */
package app.measurement;

import app.measurement.ValueHelper;

public final class FlagValue<V> {
    public final String name;
    public final V defaultValue;
    public final V testValue;
    public final Object valueLock;
    public volatile V cachedValue;
    public final FlagSupplier<V> loader;
    public volatile V refreshedValue;
    public static final Object refreshLock = new Object();

    public final V get(V overrideValue) {
        // Acts as a memory barrier before reading the value.
        synchronized (this.valueLock) {
        }
        if (overrideValue != null) {
            return overrideValue;
        }
        if (ValueHelper.provider != null) {
            synchronized (refreshLock) {
                // Main-thread reads never call a loader; they only see what the last worker
                // refresh stored.
                if (ThreadUtils.isMainThread()) {
                    return this.refreshedValue == null ? this.defaultValue : this.refreshedValue;
                }
            }
            try {
                for (FlagValue flag : ConfigFlags.flags) {
                    if (ThreadUtils.isMainThread()) {
                        throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                    }
                    Object value = null;
                    try {
                        FlagSupplier flagLoader = flag.loader;
                        if (flagLoader != null) {
                            value = flagLoader.get();
                        }
                    } catch (IllegalStateException illegalStateException) {
                    }
                    synchronized (refreshLock) {
                        flag.refreshedValue = value;
                    }
                }
            } catch (SecurityException securityException) {
            }
            FlagSupplier<V> loader = this.loader;
            if (loader == null) {
                return this.defaultValue;
            }
            try {
                // The worker-thread result comes straight from the loader, not from
                // refreshedValue.
                return loader.get();
            } catch (SecurityException securityException) {
                return this.defaultValue;
            } catch (IllegalStateException illegalStateException) {
                return this.defaultValue;
            }
        }
        return this.defaultValue;
    }

    public FlagValue(String name, Object defaultValue, Object testValue, FlagSupplier loader) {
        this.valueLock = new Object();
        this.cachedValue = null;
        this.refreshedValue = null;
        this.name = name;
        this.defaultValue = (V) defaultValue;
        this.testValue = (V) testValue;
        this.loader = loader;
    }
}
