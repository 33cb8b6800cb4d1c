package app.parse;

import android.os.Bundle;

import app.config.Provider2;

/**
 * Small shared helpers: a provider that computes its value once, and the typing of values in a
 * settings Bundle.
 */
public final class FunctionArgs {
    /** The provider's value is computed on the first call and kept. */
    public static <T> Provider2<T> createProvider(Provider2<T> provider) {
        return new Provider2<T>() {
            public volatile boolean computed;
            public T value;

            @Override
            public T getValue() {
                if (!this.computed) {
                    synchronized (this) {
                        if (!this.computed) {
                            this.value = provider.getValue();
                            this.computed = true;
                        }
                    }
                }
                return this.value;
            }
        };
    }

    /**
     * Makes sure the bundle's value under key is of the given type: a missing value gets the
     * default (when one is given); a value of another type throws IllegalStateException.
     */
    public static <T> T checkType(Bundle bundle, String key, Class<T> type, T defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            if (defaultValue != null) {
                putValue(bundle, key, defaultValue);
            }
            return defaultValue;
        }
        if (!type.isInstance(value)) {
            throw new IllegalStateException("Invalid conditional user property field type. '" + key + "' expected ["
                    + type.getCanonicalName() + "] but was [" + value.getClass().getCanonicalName() + "]");
        }
        return type.cast(value);
    }

    /** Stores the normalized value under "value", typed as it is. */
    public static void normalize(Bundle bundle, Object value) {
        putValue(bundle, "value", value);
    }

    public static void putValue(Bundle bundle, String key, Object value) {
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);
        } else if (value != null) {
            throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName());
        }
    }
}
