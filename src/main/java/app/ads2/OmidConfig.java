package app.ads2;

/** Whether open measurement is on for one native ad, as its graph decided when building it. */
public final class OmidConfig {
    public final boolean enabled;

    public OmidConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
