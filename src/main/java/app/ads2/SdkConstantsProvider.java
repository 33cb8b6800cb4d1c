/*
 * Builds an SdkConstantsService from the application context. It obtains an analytics client and
 * wraps the client's transport in a ResponseNormalizer that targets a fixed remote method name.
 */
package app.ads2;

import android.content.Context;

import org.json.JSONObject;

import ads.signals.AdsComponents;

public final class SdkConstantsProvider implements Supplier<SdkConstantsService> {
    public final Provider2<Context> contextProvider;

    public SdkConstantsProvider(Provider2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final SdkConstantsService get() {
        // The cast requires the injected provider to be a ContextProvider5; any other Provider2
        // throws ClassCastException here.
        ContextProvider5 provider = (ContextProvider5)this.contextProvider;
        Context context = provider.getContext();
        AnalyticsClient client = AdsComponents.instance.uploader.getClientInstance(context, AdConfig2.create());
        JsonSerializer<JSONObject> serializer = JsonStreamUtil.JSON_SERIALIZER;
        Tracker transport = client.transport;
        AnalyticsClient rpcClient = AdsComponents.instance.uploader.getClientInstance(context, AdConfig2.create());
        JsonConverter rpcSerializer = JsonStreamUtil.JSON_SERIALIZER;
        // The same JSON serializer is passed for both the request and the response conversion.
        ResponseNormalizer rpcCall = new ResponseNormalizer(rpcClient.transport, "google.afma.sdkConstants.getSdkConstants", rpcSerializer, rpcSerializer);
        return new SdkConstantsHolder(context, rpcCall);
    }
}
