package app.ads2;

import android.content.Context;

/** Makes the active-view serializer over the activity context and the request's identity (ServiceGraph's and AppComponent's 2-arg line). */
public final class ViewJsonFactory implements Supplier<ViewJsonProvider> {
    public final Provider3<Context> contextProvider;
    public final Provider3<AdRequestContext> requestProvider;

    public ViewJsonFactory(Provider3<Context> contextProvider, Provider3<AdRequestContext> requestProvider) {
        this.contextProvider = contextProvider;
        this.requestProvider = requestProvider;
    }

    @Override
    public final ViewJsonProvider get() {
        return new ViewJsonProvider(this.contextProvider.get(), this.requestProvider.get());
    }
}
