package app.ads2;

import android.view.ViewTreeObserver;

/**
 * The native ad's link to its JavaScript engine (also named NativeJsBridge and JsValidator at its
 * users): the handlers of the engine's messages send replies through messenger and record whether
 * the native ads overlay shows in state. While the policy validator overlay shows, scrollChangedListener
 * is the listener it keeps on the ad view's tree (OverlayRemover takes it off).
 */
public final class Bridge {
    public final AdLoaderFactory2 webViewFactory;
    public final JsMessenger messenger;
    public final VideoActiveViewNotifier videoNotifier;
    public final AdViewCallbacks delegate;
    public final State state = new State();
    public ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    public Bridge(AdLoaderFactory2 webViewFactory, JsMessenger messenger,
            VideoActiveViewNotifier videoNotifier, AdViewCallbacks delegate) {
        this.webViewFactory = webViewFactory;
        this.messenger = messenger;
        this.videoNotifier = videoNotifier;
        this.delegate = delegate;
    }

    /** What the engine's messages have shown of the overlay. */
    public static final class State {
        public boolean overlayVisible;
    }
}
