package app.ads2;

/** A listener that an ad's listener registry holds in its response listener set. */
public interface ResponseListener {
}
