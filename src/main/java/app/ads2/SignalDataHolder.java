package app.ads2;

/**
 * The reward of a rewarded ad as the listeners pass it on; SignalData holds its type and amount.
 */
public interface SignalDataHolder {
}
