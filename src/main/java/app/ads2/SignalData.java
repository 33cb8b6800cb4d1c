package app.ads2;

/**
 * A reward: its type and its amount.
 */
public final class SignalData implements SignalDataHolder {
    public final String type;
    public final int amount;

    public SignalData(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
