package app.ads2;

/** Metrics an ads session records. */
public interface AdMetrics {
}
