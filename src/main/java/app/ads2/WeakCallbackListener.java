/*
 * Forwards any event as an ad click to the reporter's signal listeners, ignoring both arguments.
 */
package app.ads2;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCallbackListener implements ContextParamsHandler<Object> {

    public final WeakReference<NativeAdReporter> ownerRef;

    @Override
    public final void handle(Object object, Map<String, String> unused) {
        // The reference is weak, so this listener does not keep the reporter alive. Once the
        // reporter has been collected, events are dropped.
        NativeAdReporter owner = ownerRef.get();
        if (owner == null) {
            return;
        }
        owner.adViewSignalSource.notifyListeners(Continuable::onAdClicked);
    }

    public WeakCallbackListener(NativeAdReporter owner) {
        this.ownerRef = new WeakReference<>(owner);
    }
}
