/*
 * Wraps a Tracker built from the context, config and string, plus two JSON converters held in
 * static fields and so shared by every AnalyticsClient.
 */
package app.ads2;

import android.content.Context;

import app.shared.DataConverter;

import javax.annotation.ParametersAreNonnullByDefault;


@ParametersAreNonnullByDefault
public final class AnalyticsClient {
    public final Tracker transport;

    public AnalyticsClient(Context context, AdConfig2 config, String str) {
        // The response converter is passed before the request converter.
        this.transport = new Tracker(context, config, str, responseConverter, requestConverter);
    }

    public static final DataConverter<AppOpenPresentationCallbackProxy> requestConverter = new JsonRequestConverter();
    public static final DataConverter<AppOpenPresentationCallbackProxy> responseConverter = new JsonResponseConverter();
}
