package ads;

/**
 * The ad-id state the client last stored: its value and when it was stored (ms); an empty value
 * at 0 until the first one.
 */
public final class AdIdState {
    public final String value;
    public final long timestampMs;

    public AdIdState(String value, long timestampMs) {
        this.value = value;
        this.timestampMs = timestampMs;
    }
}
