/*
 * Returns the ad size held by the ad's view context, passed through the null check and handed back
 * unchanged.
 */
package app.ads2;

import app.parse.FunctionArgs;

public final class ViewSupplier implements Supplier {
    public final ViewAdContext host;

    public ViewSupplier(ViewAdContext viewAdContext) {
        this.host = viewAdContext;
    }

    @Override
    public final Object get() {
        AdSize adSize = this.host.adSize;
        FunctionArgs.checkNotNull(adSize);
        return adSize;
    }
}
