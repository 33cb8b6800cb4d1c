package ads.internal;

/** Mutable holder for a String. */
public final class StringHolder
{
    /**
     * Has no synchronization and may be null. ImmutableStringHolder reads it once, when
     * constructed.
     */
    public String value;
}
