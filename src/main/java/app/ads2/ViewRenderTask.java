/*
 * Holds the view, web view, ad size, index, format flags and renderer needed to render one ad, on
 * top of the shared AdCallbackBase state.
 */
package app.ads2;

import android.view.View;

public final class ViewRenderTask extends AdCallbackBase {
    public final AdWebView2 adOptions;
    public final AdSize adSize;
    public final int index;
    public final boolean isInterstitial;
    public final boolean isRewarded;
    public final Renderer renderer;
    public AppOpenPresentationCallbackProxy presentationCallback;
    public final View view;

    public ViewRenderTask(ServiceComponents serviceComponents, View view, AdWebView2 contentViewWrapper, AdSize adSizeParcel, int index, boolean isInterstitial, boolean isRewarded, Renderer renderer) {
        super(serviceComponents);
        this.view = view;
        this.adOptions = contentViewWrapper;
        this.adSize = adSizeParcel;
        this.index = index;
        this.isInterstitial = isInterstitial;
        this.isRewarded = isRewarded;
        this.renderer = renderer;
    }

    /**
     * True only when the web view has ad state and that state reports ready; the null check
     * short-circuits, so getReady is never called on missing state.
     */
    public final boolean hasNativeView() {
        return this.adOptions.getAdState() != null && ((AdWebViewClient) this.adOptions.getAdState()).getReady();
    }
}
