package app.ads2;

/**
 * A loaded full-screen ad as the rewarded/interstitial pipelines hand it on (AdRequestPipeline,
 * RequestProducer, SignalLoader); TransactionCallback keeps the last one and has it report itself.
 * The users show nothing of it beyond report(), so the formats give its behaviour.
 */
public abstract class AdError {
    public abstract void report();
}
