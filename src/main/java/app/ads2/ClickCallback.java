package app.ads2;

/** Told of a click, with the error the click came with (null when none). */
public interface ClickCallback {
    void onAdClicked(AdError2 error);
}
