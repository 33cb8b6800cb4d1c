package app.ads2;

/**
 * Wraps a factory of the object graph so that it is asked once: the first get builds the value
 * and every later get returns the same value. A factory that is already wrapped is returned as
 * it is.
 */
public final class Providers {
    private Providers() {
    }

    public static <T> Provider2<T> of(Provider3<T> factory) {
        if (factory instanceof Cached) {
            return (Cached<T>) factory;
        }
        return new Cached<>(factory);
    }

    public static <T> Provider2<T> provide(Provider3<T> factory) {
        return of(factory);
    }

    public static <T> Provider2<T> create(Provider3<T> factory) {
        return of(factory);
    }

    static final class Cached<T> implements Provider2<T> {
        private static final Object UNSET = new Object();
        private volatile Provider3<T> factory;
        private volatile Object value = UNSET;

        Cached(Provider3<T> factory) {
            this.factory = factory;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            Object result = this.value;
            if (result == UNSET) {
                synchronized (this) {
                    result = this.value;
                    if (result == UNSET) {
                        result = this.factory.get();
                        this.value = result;
                        // The factory is not needed once the value is kept.
                        this.factory = null;
                    }
                }
            }
            return (T) result;
        }
    }
}
