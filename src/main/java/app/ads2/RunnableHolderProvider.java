package app.ads2;

/** Supplies the runnable that an ad's state holds (beside ProviderFactory11's callback). */
public final class RunnableHolderProvider implements Supplier {
    public final AdStateProvider holder;

    public RunnableHolderProvider(AdStateProvider adStateProvider) {
        this.holder = adStateProvider;
    }

    @Override
    public final Object get() {
        return this.holder.runnable;
    }
}
