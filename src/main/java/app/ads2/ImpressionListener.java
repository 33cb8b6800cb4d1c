package app.ads2;

/** Told when an ad's impression is recorded. */
public interface ImpressionListener {
}
