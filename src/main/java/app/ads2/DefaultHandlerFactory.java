package app.ads2;

/** Supplies new {@link DefaultHandler} instances. */
public final class DefaultHandlerFactory implements Supplier {
    @Override
    public Object get() {
        return new DefaultHandler();
    }
}
