package ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.tech.filemanager.R;

import nativead.NativeAdSource;

/**
 * AdHelper.loadNativeAd's listener: a loaded native ad becomes the cached one and, when a layout
 * was given, is shown in it in place of what the layout held.
 */
public final class NativeAdLayoutListener implements NativeAdSource.OnNativeAdLoadedListener {
    public final Activity activity;
    public final LinearLayout layout;

    public NativeAdLayoutListener(Activity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded(NativeAdSource nativeAd) {
        AdHelper.nativeAd = nativeAd;
        if (layout == null) {
            return;
        }
        try {
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad, null);
            AdHelper.populateNativeAdView(nativeAd, adView);
            layout.removeAllViews();
            layout.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
