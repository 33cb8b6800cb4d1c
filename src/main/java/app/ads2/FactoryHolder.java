package app.ads2;

public final class FactoryHolder {
    public static final DefaultFactory DEFAULT_FACTORY = new DefaultFactory();
}
