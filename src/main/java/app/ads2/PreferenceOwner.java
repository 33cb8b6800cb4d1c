package app.ads2;

/**
 * What a PreferenceChangeListener reports to: the holder of the npa-decision handler and the clock
 * that stamps a reset decision when a watched preference takes a watched value.
 */
public final class PreferenceOwner {
    public final AdHolder2 holder;

    public PreferenceOwner(AdHolder2 holder) {
        this.holder = holder;
    }
}
