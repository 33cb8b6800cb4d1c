/*
 * Supplies a new ContextBundle on each get, pulling a Context, an Executor and a QjSupplier from
 * their providers at that moment rather than at construction.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextFactory3 implements Supplier {
    public final Provider3<Context> contextProvider;
    public final Provider3<Executor> executorProvider;
    public final Provider3<QjSupplier> supplierProvider;

    public ContextFactory3(Provider3<Context> contextProvider, Provider3<Executor> executorProvider, Provider3<QjSupplier> supplierProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.supplierProvider = supplierProvider;
    }

    @Override
    public final Object get() {
        // The three providers are called in argument order: context, then executor, then supplier.
        return new ContextBundle(this.contextProvider.get(), this.executorProvider.get(), this.supplierProvider.get());
    }
}
