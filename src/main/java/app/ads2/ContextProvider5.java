package app.ads2;

import android.content.Context;

/**
 * Root of the providers of Context: hands out the application context it was built with.
 */
public final class ContextProvider5 implements Supplier<Context> {
    public final Context context;

    public ContextProvider5(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public final Context get() {
        return this.context;
    }
}
