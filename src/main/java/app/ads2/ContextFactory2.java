package app.ads2;

import android.content.Context;

public final class ContextFactory2 implements Supplier {
    public final Provider3<Context> contextProvider;

    @Override
    public final Object get() {
        // Casts the provider to AppContextSupplier, so any other Provider3 implementation throws
        // ClassCastException here.
        Context context = ((ContextProvider3) this.contextProvider).getContext();
        return new DisplayContext(context);
    }

    public ContextFactory2(Provider3<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

}
