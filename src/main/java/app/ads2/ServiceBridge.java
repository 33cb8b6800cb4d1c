/*
 * Builds an ad service delegate for one ad unit through a component builder, then relays this
 * callback's events to it. The delegate's own events go to an InterstitialListener tied to this
 * bridge and the reporter.
 */
package app.ads2;

import android.content.Context;

/**
 * Wraps an ad service delegate built for a single ad unit.
 */
public final class ServiceBridge implements AdEventCallback {
    public final long timeoutMs;
    public final AdServiceDelegate delegate;

    public ServiceBridge(
            long timeoutMs, Context context, Reporter reporter, ClientInfo info, String adUnitId) {
        this.timeoutMs = timeoutMs;
        // The cast throws ClassCastException unless info is also a ParentComponent.
        ConfigBuilder4 builder = new ConfigBuilder4((ParentComponent) info);
        builder.context = context;
        builder.request = new AdLayoutParams();
        builder.name = adUnitId;
        this.delegate = builder.build().aInterstitialRendererProvider.get().createDelegate();
        delegate.setListener(new InterstitialListener(this, reporter));
    }

    @Override
    public void onEvent(LocationRecord record) {
        delegate.dispatch(record);
    }

    @Override
    public void onStart() {
        delegate.start();
    }

    @Override
    public void onFinish() {
        delegate.finish(
                new app.dynamic.ObjectWrapper<>(
                        null));
    }
}
