/*
 * Supplies the result of Flags2.experimentIds() on each get call.
 */
package app.ads2;

public final class LazyResult implements Supplier
{
    @Override
    public final Object get()
    {
        return Flags2.experimentIds();
    }
}
