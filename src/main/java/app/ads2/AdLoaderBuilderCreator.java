package app.ads2;

import android.content.Context;

import app.parse.AppLogs;

/**
 * One call for an ad loader builder: the client API makes it for the ad unit; when that fails the
 * caller gets a StubCallback, whose loaders fail every request, unless remoteOnly asks for null.
 */
public final class AdLoaderBuilderCreator {
    public final AdManager clientApi;
    public final Context context;
    public final String adUnitId;
    public final AdapterCreator adapterCreator;

    public AdLoaderBuilderCreator(AdManager clientApi, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.clientApi = clientApi;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public final Object create(Context context, boolean remoteOnly) {
        try {
            AdLoaderBuilder builder = this.clientApi.newAdLoaderBuilder(context, this.adUnitId, this.adapterCreator);
            if (builder != null) {
                return builder;
            }
        } catch (Exception e) {
            AppLogs.warning("Failed to create an ad loader builder.", e);
        }
        return remoteOnly ? null : new StubCallback();
    }
}
