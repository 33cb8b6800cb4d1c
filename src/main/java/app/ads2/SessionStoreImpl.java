package app.ads2;

import app.parse.FunctionArgs;

/**
 * Gives the ad response of the request configuration it was made with.
 */
public final class SessionStoreImpl implements Provider2<AdResponse> {
    public final AdRequestConfig2 adRequestConfig;

    public SessionStoreImpl(AdRequestConfig2 adRequestConfig) {
        this.adRequestConfig = adRequestConfig;
    }

    @Override
    public final AdResponse get() {
        AdResponse response = this.adRequestConfig.adConfig;
        FunctionArgs.checkNotNull(response);
        return response;
    }
}
