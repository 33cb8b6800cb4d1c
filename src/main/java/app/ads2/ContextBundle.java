package app.ads2;

import android.content.Context;
import java.util.concurrent.Executor;

/** The app context, an executor and the supplier read with them. */
public final class ContextBundle {
    public final Context context;
    public final Executor executor;
    public final QjSupplier supplier;

    public ContextBundle(Context context, Executor executor, QjSupplier supplier) {
        this.context = context;
        this.executor = executor;
        this.supplier = supplier;
    }
}
