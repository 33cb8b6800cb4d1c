package app.ads2;

/** What a native ad's impression supplier gives; InternalNativeAd only holds the supplier. */
public interface ImpressionFactory {
}
