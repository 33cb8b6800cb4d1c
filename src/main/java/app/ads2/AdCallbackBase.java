package app.ads2;

/**
 * A loaded ad of any format: the components it was built with, the listener its events go to
 * once shown (delegate), and the lifecycle that it passes on to its lifecycle handlers.
 */
public abstract class AdCallbackBase {
    public final ServiceComponents components;
    /** The response this ad was built from. */
    public final AdResponse adResponse;
    public AdListenerAdapter2 delegate;
    /** What the ad reports of its response, once it has it (native ads hand it to the app). */
    public NativeAdComponents adComponents;

    public AdCallbackBase(ServiceComponents components) {
        this.components = components;
        this.adResponse = components.clientVersion;
    }

    public void destroy() {
        this.components.state.dispatchOnDestroy(null);
    }

    public void pause() {
        this.components.state.dispatchOnPause(null);
    }

    public void resume() {
        this.components.state.dispatchOnResume(null);
    }
}
