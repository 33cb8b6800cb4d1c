package app.ads2;

/** A subscriber of SignalSet; its users only hold it. */
public interface SignalProducer {
}
