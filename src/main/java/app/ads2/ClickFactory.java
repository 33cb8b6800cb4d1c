package app.ads2;

/** What a native ad's click supplier gives; InternalNativeAd only holds the supplier. */
public interface ClickFactory {
}
