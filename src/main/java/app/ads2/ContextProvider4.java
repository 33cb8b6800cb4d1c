package app.ads2;

public final class ContextProvider4 implements Supplier {
    @Override
    public final Object get() {
        return AdsServices.instance.runtime.networkClient;
    }

    public ContextProvider4(AdsModule module) {}
}
