package app.ads2;

/**
 * Passes the loaded transaction to a LoadCallback. accept throws ClassCastException for any other
 * listener type.
 */
public final class ClassAdEvent implements ListenerOperation {
    public final ConfigPair pair;

    public ClassAdEvent(ConfigPair pair) {
        this.pair = pair;
    }

    @Override
    public final void accept(Object obj) {
        ConfigPair pair = this.pair;
        ((LoadCallback) obj).notifyError(pair);
    }
}
