/*
 * Forwards view-binding, ready and error callbacks to a replaceable delegate and drops them while
 * none is set; each method holds this object's lock.
 */
package app.ads2;

import android.view.View;

import javax.annotation.concurrent.GuardedBy;

import ads.signals.ViewCallbacks;

public final class ForwardingAdListener implements ViewCallbacks {

    /**
     * The annotation records that writers must hold this object's lock too, so a swap cannot
     * interleave with a forwarded call.
     */
    @GuardedBy("this")
    public ViewCallbacks delegate;

    @Override
    public final synchronized void bindView(View view) {
        if (this.delegate != null) {
            this.delegate.bindView(view);
        }
    }

    @Override
    public final synchronized void onReady() {
        if (this.delegate != null) {
            this.delegate.onReady();
        }
    }

    @Override
    public final synchronized void onError() {
        if (this.delegate != null) {
            this.delegate.onError();
        }
    }
}
