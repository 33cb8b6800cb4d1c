/*
 * AdView subclass that passes 0 to the superclass constructor; the context null check runs only
 * after that constructor returns.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import app.common.Checks;

public final class BannerAdView extends AdView {
    public BannerAdView(@RecentlyNonNull Context context) {
        super(context, 0);
        Checks.checkNotNull(context, "Context cannot be null");
    }
}
