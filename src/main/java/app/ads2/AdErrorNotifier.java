package app.ads2;

/**
 * Hands an ad error to a result listener.
 */
public final class AdErrorNotifier implements ListenerOperation {
    public final AdError2 error;

    public AdErrorNotifier(AdError2 error) {
        this.error = error;
    }

    @Override
    public final void accept(Object listener) {
        ((ResultListener) listener).onResult2(this.error);
    }
}
