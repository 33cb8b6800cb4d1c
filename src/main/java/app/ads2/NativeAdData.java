package app.ads2;

/** The native ad data type of the ads graph; its users only hold and pass it. */
public final class NativeAdData {
}
