package app.ads2;

import android.view.View;
import android.widget.FrameLayout;

// A container and the placeholder view that ViewAttachRunnable adds to it once.
public final class ViewOwner {
    public final FrameLayout container;
    public View placeholder;

    public ViewOwner(FrameLayout container) {
        this.container = container;
    }
}
