package app.ads2;

/** HttpConnector's read timeout before open sets one: -1, no value given. */
public final class ReadTimeoutDefault implements Producer<Integer> {
    public static final ReadTimeoutDefault INSTANCE = new ReadTimeoutDefault();

    @Override
    public final Integer produce() {
        return -1;
    }
}
