package app.ads2;

import android.content.Context;
import app.ads2.DisplayContext;

public final class ContextFactory2 implements Supplier {
    public final Provider3<Context> contextProvider;

    @Override
    public final Object get() {
        // Casts the provider to ContextProvider3, so any other Provider3 implementation throws
        // ClassCastException here.
        Context context = ((ContextProvider3) this.contextProvider).getContext();
        return new DisplayContext(context);
    }

    public ContextFactory2(Provider3<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

}
