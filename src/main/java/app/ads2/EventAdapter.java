package app.ads2;

import java.util.concurrent.atomic.AtomicReference;

import app.parse.AppLogs;

/** AdEventRouter's click adapter: a click goes on to the click listener set on it, if any. */
public final class EventAdapter implements Continuable {
    public final AtomicReference<Continuable> clickListener = new AtomicReference<>();

    @Override
    public final void onAdClicked() {
        AppLogs.invokeIfSet(this.clickListener, Continuable::onAdClicked);
    }
}
