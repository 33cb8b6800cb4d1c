/*
 * Supplies the view held by the wrapped ad context, read on each get rather than when the factory
 * is made.
 */
package app.ads2;

import android.view.View;
import app.parse.FunctionArgs;

public final class RootViewFactory implements Supplier {
    public final ViewAdContext host;

    public RootViewFactory(ViewAdContext viewAdContext) {
        this.host = viewAdContext;
    }

    @Override
    public final Object get() {
        View view = this.host.view;
        // Checks that the view is set before it is returned.
        FunctionArgs.checkNotNull(view);
        return view;
    }
}
