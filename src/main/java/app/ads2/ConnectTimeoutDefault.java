package app.ads2;

/** HttpConnector's connect timeout before open sets one: -1, no value given. */
public final class ConnectTimeoutDefault implements Producer<Integer> {
    public static final ConnectTimeoutDefault INSTANCE = new ConnectTimeoutDefault();

    @Override
    public final Integer produce() {
        return -1;
    }
}
