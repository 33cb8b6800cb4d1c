package app.ads2;

/** Told once an ad is shown. */
public interface AdShownListener {
    void onAdShown();
}
