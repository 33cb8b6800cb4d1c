package app.ads2;

/** Gives the ad response of the ad request config it was built with. */
public final class AdResponseProvider implements Supplier<AdResponse> {
    public final AdRequestConfig2 module;

    public AdResponseProvider(AdRequestConfig2 module) {
        this.module = module;
    }

    public final AdResponse getValue() {
        return this.module.adConfig;
    }

    public final AdResponse getAdResponse() {
        return getValue();
    }

    public final AdResponse provide() {
        return getValue();
    }

    @Override
    public final AdResponse get() {
        return getValue();
    }
}
