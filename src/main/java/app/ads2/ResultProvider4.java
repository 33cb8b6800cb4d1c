/*
 * Supplier returning the ViewAdContext's adWebView, checked non-null on each get, so the field
 * must be set before get is called.
 */
package app.ads2;

import app.parse.FunctionArgs;

public final class ResultProvider4 implements Supplier {
    public final ViewAdContext result;

    public ResultProvider4(ViewAdContext viewAdContext) {
        this.result = viewAdContext;
    }

    @Override
    public final Object get() {
        Loader2 loader2 = this.result.adWebView;
        FunctionArgs.checkNotNull(loader2);
        return loader2;
    }
}
