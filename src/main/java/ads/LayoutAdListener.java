package ads;

import android.view.View;
import android.widget.LinearLayout;

import app.ads.AdEventListener;
import app.ads.AdFailure;

/** AdHelper.loadNativeAd's ad listener: when no native ad can be had, the layout kept for it is hidden. */
public final class LayoutAdListener extends AdEventListener {
    public final LinearLayout layout;

    public LayoutAdListener(LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAdFailedToLoad(AdFailure loadAdError) {
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
    }
}
