package app.ads2;

import android.view.View;

import javax.annotation.concurrent.GuardedBy;

import ads.signals.Environment2;

public final class ForwardingAdListener implements Environment2.ViewCallbacks {

    @GuardedBy("this")
    public Environment2.ViewCallbacks delegate;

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
