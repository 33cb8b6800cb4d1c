package app.ads2;

import android.view.ViewGroup;

/**
 * Provides the view group that a component's ViewGroupHolder holds.
 */
public final class ViewGroupHolder2 implements Provider2<ViewGroup> {
    public final ViewGroupHolder holder;

    public ViewGroupHolder2(ViewGroupHolder holder) {
        this.holder = holder;
    }

    @Override
    public final ViewGroup get() {
        return this.holder.viewGroup;
    }
}
