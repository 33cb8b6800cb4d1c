package app.ads2;

import app.shared.DataConverter;

/** AnalyticsClient's shared response converter for the ads engine client (JSON). */
public final class JsonResponseConverter implements DataConverter<AppOpenPresentationCallbackProxy> {
}
