package app.ads2;

/**
 * Tells a signal listener of an ad event: the reward data with the event's label and token.
 */
public final class ScionEventConsumer implements ListenerOperation {
    public final SignalDataHolder data;
    public final String label;
    public final String token;

    public ScionEventConsumer(SignalDataHolder data, String label, String token) {
        this.data = data;
        this.label = label;
        this.token = token;
    }

    @Override
    public final void accept(Object listener) {
        ((SignalListener) listener).onAdEvent(this.data, this.label, this.token);
    }
}
