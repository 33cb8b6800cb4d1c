package app.ads2;

import android.view.ViewGroup;

/** Hands a banner's component graph the view group the ad is shown in. */
public final class ContainerModule {
    public final ViewGroup container;

    public ContainerModule(ViewGroup container) {
        this.container = container;
    }
}
