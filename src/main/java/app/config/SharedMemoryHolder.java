/*
 * Shared provider of SharedMemory: the constructor wraps a new SharedMemoryValue in a
 * ConstantSupplier and passes it through Providers.memoize, and getValue casts the delegated
 * result to SharedMemory.
 */
package app.config;

import app.parse.Providers;

public final class SharedMemoryHolder implements Provider2<SharedMemory> {
    public static final SharedMemoryHolder INSTANCE = new SharedMemoryHolder();
    public final Provider2<SharedMemory> future;

    public SharedMemoryHolder() {
        SharedMemoryValue wrapper = new SharedMemoryValue();
        ConstantSupplier holder = new ConstantSupplier<>(wrapper);
        future = Providers.memoize(holder);
    }

    @Override
    public final SharedMemory getValue() {
        return (SharedMemory) future.getValue();
    }
}
