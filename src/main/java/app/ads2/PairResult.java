package app.ads2;

/** The ads JavaScript engine client that PairProvider hands to the components needing it. */
public final class PairResult {
    public final Tracker transport;

    public PairResult(Tracker transport) {
        this.transport = transport;
    }
}
