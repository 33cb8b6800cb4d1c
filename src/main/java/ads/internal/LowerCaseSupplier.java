/*
 * Supplies the holder's string lower-cased with Locale.ROOT, so "REWARDED" becomes "rewarded"
 * whatever the device locale.
 */
package ads.internal;

import app.ads2.Supplier;
import util.AppLogs;

import java.util.Locale;

public final class LowerCaseSupplier implements Supplier
{
    public final ImmutableStringHolder holder;

    public LowerCaseSupplier(ImmutableStringHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public Object get()
    {
        // A null held value throws NullPointerException here.
        String value = holder.value.toLowerCase(Locale.ROOT);
        AppLogs.checkNotNull(value);
        return value;
    }
}
