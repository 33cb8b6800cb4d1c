package app.ads2;

/** Told when an ad's full-screen content opens or closes. */
public interface FullScreenCallback {
}
