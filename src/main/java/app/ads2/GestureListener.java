package app.ads2;

/** What the shake and flick detectors report a detected gesture to: the ad inspector. */
public interface GestureListener {
    void onGesture();
}
