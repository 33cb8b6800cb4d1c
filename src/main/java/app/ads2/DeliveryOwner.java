package app.ads2;

/** What a DeliverTask delivers to: its relay holds the result listener that receives the response. */
public final class DeliveryOwner {

    public final Relay relay;

    public DeliveryOwner(Relay relay) {
        this.relay = relay;
    }

    public static final class Relay {

        public final ResultListener listener;

        public Relay(ResultListener listener) {
            this.listener = listener;
        }
    }
}
