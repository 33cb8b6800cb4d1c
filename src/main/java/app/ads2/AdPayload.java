package app.ads2;

/** The interstitial ad that an InterstitialAdLoader's request pipeline renders. */
public interface AdPayload {
}
