/*
 * Wraps a provider so its value is computed at most once, on the first get, and shared by every
 * later caller.
 */
package app.ads2;

/** Makes lazily computed, kept values from providers. */
public final class LazyUtil {
    private LazyUtil() {
    }

    /** A lazy value that asks the provider once, on its first get(). */
    public static <T> LazyValue<T> lazy(Provider3<T> provider) {
        // Avoids wrapping twice: a LazyValue passed in already keeps its own value.
        if (provider instanceof LazyValue) {
            @SuppressWarnings("unchecked")
            LazyValue<T> lazy = (LazyValue<T>) provider;
            return lazy;
        }
        return new Kept<>(provider);
    }

    private static final class Kept<T> implements LazyValue<T>, Provider2<T> {
        /**
         * A private sentinel, so a provider that returns null still counts as computed.
         */
        private static final Object UNSET = new Object();
        private volatile Provider3<T> provider;
        private volatile Object value = UNSET;

        Kept(Provider3<T> provider) {
            if (provider == null) {
                throw new NullPointerException();
            }
            this.provider = provider;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            Object result = this.value;
            // Double-checked locking: the volatile read skips the lock once a value is set, and
            // the second read under the lock stops two threads from both calling the provider.
            if (result == UNSET) {
                synchronized (this) {
                    result = this.value;
                    if (result == UNSET) {
                        result = this.provider.get();
                        this.value = result;
                        // Dropping the provider lets it be collected; it is not read again because
                        // value is no longer UNSET.
                        this.provider = null;
                    }
                }
            }
            return (T) result;
        }
    }
}
