package app.ads2;

/** Told when an ad is displayed. */
public interface DisplayListener {
}
