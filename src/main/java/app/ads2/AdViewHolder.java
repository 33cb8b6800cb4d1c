package app.ads2;

import android.view.View;
import android.view.ViewGroup;

public abstract class AdViewHolder extends AdCallbackBase {
    public AdViewHolder(ServiceComponents components) {
        super(components);
    }

    public abstract void attachTo(ViewGroup parent, AdLayoutParams adSize);

    public abstract void destroy();

    public abstract int getLayoutId();

    public abstract VideoController getParams();

    public abstract View getAdView();

    public abstract AdSize getAdSizeBounds();

    public abstract AdSize getAdSizeInfo();
}
