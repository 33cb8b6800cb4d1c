package app.ads2;

/** The per-format ad options that an ad loader is given with a request (InterstitialOptions for interstitials). */
public abstract class AdWrapper {
}
