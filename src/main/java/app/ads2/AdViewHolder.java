package app.ads2;

import android.view.View;
import android.view.ViewGroup;

public abstract class AdViewHolder extends AdCallbackBase {
    public AdViewHolder(ServiceComponents components) {
        super(components);
    }

    /** Binds this holder once it becomes the current one; holders with work to start override it. */
    public void execute() {
    }

    /** Releases this holder when another takes its place: the lifecycle teardown of the ad. */
    public void destroy2() {
        super.destroy();
    }

    public abstract void attachTo(ViewGroup parent, AdLayoutParams adSize);

    public abstract void destroy();

    public abstract int getLayoutId();

    public abstract VideoController getParams();

    public abstract View getAdView();

    public abstract AdSize getAdSizeBounds();

    public abstract AdSize getAdSizeInfo();
}
