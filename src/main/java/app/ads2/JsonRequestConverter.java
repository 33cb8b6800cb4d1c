package app.ads2;

import app.shared.DataConverter;

/** AnalyticsClient's shared request converter for the ads engine client (JSON). */
public final class JsonRequestConverter implements DataConverter<AppOpenPresentationCallbackProxy> {
}
