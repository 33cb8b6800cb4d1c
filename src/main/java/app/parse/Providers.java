package app.parse;

import app.config.Provider2;

/** Helpers over {@link Provider2}. */
public final class Providers {
    private Providers() {}

    /**
     * A provider that asks the delegate once, on the first call, and returns that value from then
     * on; the delegate is dropped after that call. Safe to share between threads.
     */
    public static <T> Provider2<T> memoize(Provider2<T> delegate) {
        if (delegate instanceof MemoizingProvider) {
            return delegate;
        }
        return new MemoizingProvider<T>(delegate);
    }

    static final class MemoizingProvider<T> implements Provider2<T> {
        private volatile Provider2<T> delegate;
        private volatile boolean initialized;
        private T value;

        MemoizingProvider(Provider2<T> delegate) {
            if (delegate == null) {
                throw new NullPointerException();
            }
            this.delegate = delegate;
        }

        @Override
        public T getValue() {
            if (!initialized) {
                synchronized (this) {
                    if (!initialized) {
                        T result = delegate.getValue();
                        value = result;
                        initialized = true;
                        delegate = null;
                        return result;
                    }
                }
            }
            return value;
        }

        @Override
        public String toString() {
            Provider2<T> d = delegate;
            return "Suppliers.memoize(" + (d == null ? "<supplier that returned " + value + ">" : d) + ")";
        }
    }
}
