package app.ads2;

/** The ads module of the client; its users only hold and pass it. */
public final class AdsModule {
}
