package app.ads2;

/** The ad loader factory paired with the JS messenger its ad talks through. */
public final class AdLoaderPair {
    public final AdLoaderFactory2 loader;
    public final JsMessenger messenger;

    public AdLoaderPair(AdLoaderFactory2 loader, JsMessenger messenger) {
        this.loader = loader;
        this.messenger = messenger;
    }
}
