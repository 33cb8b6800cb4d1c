package app.ads2;

public abstract class AdBaseService
extends AdRuntimeSuppliers {
    public abstract ConfigSource getConfig2();

    public abstract ViewFactory getStorage2();

    public abstract AdError getSignals2();
}
