package app.ads2;

/** Base of the listeners that fan ad events out to several adapters (AdEventRouter). */
public abstract class BaseListener {
    /** Called when the ad is torn down; a router releases what its adapters hold. */
    public void onDestroy() {
    }
}
