package app.ads2;

/** The listener an AdService is built with. */
public interface ServiceListener {
}
