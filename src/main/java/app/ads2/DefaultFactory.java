package app.ads2;

public final class DefaultFactory implements Supplier {
    @Override
    public Object get() {
        // Each call returns a new AdRequestBuilder, so no caller shares one.
        return new AdRequestBuilder();
    }
}
