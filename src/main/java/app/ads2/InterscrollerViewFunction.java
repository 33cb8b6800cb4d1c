package app.ads2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Builds the view a banner adapter hands back for an interscroller ad whose wrapper asks for
 * transitive touch: the adapter's view inside a plain container that fills the ad slot and lets
 * touches reach the view it holds. The input is ignored. Used by BannerRtbAdapter and
 * BannerAdRenderer.
 */
public final class InterscrollerViewFunction implements AsyncFunction<Object, View> {
    public final AdLoaderContract owner;
    public final View view;
    public final AdResponse response;

    public InterscrollerViewFunction(AdLoaderContract owner, View view, AdResponse response) {
        this.owner = owner;
        this.view = view;
        this.response = response;
    }

    @Override
    public final ExecutingFuture<View> apply(Object input) {
        FrameLayout container = new FrameLayout(this.view.getContext());
        ViewGroup parent = (ViewGroup) this.view.getParent();
        if (parent != null) {
            parent.removeView(this.view);
        }
        container.addView(this.view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return AdsApi.immediateFuture(container);
    }
}
