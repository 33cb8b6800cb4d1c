/*
 * Each get asks the provider anew and passes the result through CommonUtils.checkNotNull before
 * returning it; the module argument is not kept.
 */
package app.ads2;

import app.common.CommonUtils;

/**
 * Supplies the {@link NativeAdViewTracker} taken from the given provider.
 */
public final class TaskResultLoader implements Supplier {
    public final Provider3<NativeAdViewTracker> source;

    @Override
    public final Object get() {
        NativeAdViewTracker tracker = this.source.get();
        CommonUtils.checkNotNull(tracker);
        return tracker;
    }

    public TaskResultLoader(NativeAdViewModule module, Provider3<NativeAdViewTracker> source) {
        this.source = source;
    }
}
