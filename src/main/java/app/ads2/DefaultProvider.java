package app.ads2;

/**
 * Supplies a new, separate ObjectHolder on every call to get.
 */
public final class DefaultProvider implements Supplier {
    @Override
    public final Object get() {
        return new ObjectHolder();
    }
}
