/*
 * Supplies a new ThreadRunnable on every get, pairing a clock and an API client that are fetched
 * from their providers at that moment.
 */
package app.ads2;

import app.parse.Clock;

public final class ServiceProvider implements Supplier {
    public final Provider2<Clock> adInfoProvider;
    public final Provider2<ApiClient> clientProvider;



    @Override
    public final Object get() {
        // Both providers are queried on each call, the clock first and then the client.
        Clock adInfo = adInfoProvider.get();
        ApiClient apiClient = clientProvider.get();
        return new ThreadRunnable(adInfo, apiClient);
    }


    public ServiceProvider(
            Provider2<Clock> adInfoProvider,
            Provider2<ApiClient> clientProvider) {
        this.adInfoProvider = adInfoProvider;
        this.clientProvider = clientProvider;
    }
}
