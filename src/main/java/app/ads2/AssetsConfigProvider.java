package app.ads2;

import android.view.View;

/** The native ad's media view, from the unified assets the holder keeps (null when the ad has none). */
public final class AssetsConfigProvider implements Supplier<View> {
    public final ConfigHolder holder;

    public AssetsConfigProvider(ConfigHolder holder) {
        this.holder = holder;
    }

    @Override
    public final View get() {
        UnifiedNativeAssets assets = this.holder.config;
        return assets == null ? null : assets.getMediaView();
    }
}
