package ads.internal;

/**
 * Immutable copy of the value of a StringHolder.
 */
public final class ImmutableStringHolder
{
    public final String value;

    public ImmutableStringHolder(StringHolder holder)
    {
        // Later writes to the holder are not seen here, and a null value stays null.
        value = holder.value;
    }
}
