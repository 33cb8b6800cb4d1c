package app.ads2;

// The network's connection state as a message field (NetworkStateTracker maps NetworkInfo's states to it).
public enum SizeInfo implements NumberedEnum {
    UNSPECIFIED(0),
    CONNECTING(1),
    CONNECTED(2),
    DISCONNECTING(3),
    DISCONNECTED(4),
    SUSPENDED(5);

    public final int value;

    SizeInfo(int i) {
        this.value = i;
    }

    public static SizeInfo parse(int i) {
        for (SizeInfo state : values()) {
            if (state.value == i) {
                return state;
            }
        }
        return null;
    }
}
