package app.ads2;

// holds the shared factory instance
public final class SharedFactoryHolder {
    /**
     * Created once when the class loads; every caller shares it.
     */
    public static final SharedFactory INSTANCE = new SharedFactory();
}
