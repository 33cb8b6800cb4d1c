/*
 * Builds a new mutable set on every get() call, holding one element: the holder's string
 * lower-cased.
 */
package ads.internal;

import app.ads2.Supplier;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class LowerCaseSetSupplier implements Supplier
{
    public final ImmutableStringHolder holder;

    public LowerCaseSetSupplier(ImmutableStringHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public Object get()
    {
        ImmutableStringHolder stringHolder = holder;
        Set<String> set = new HashSet<>();
        // Locale.ROOT keeps the lower-casing independent of the device locale.
        String string = stringHolder.value.toLowerCase(Locale.ROOT);
        set.add(string);
        return set;
    }
}
