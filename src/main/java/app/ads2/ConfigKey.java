package app.ads2;

/**
 * The response side of an ad transaction (ConfigPair.right): the server transaction the response
 * belongs to, whose id the ad's pings and web views carry.
 */
public final class ConfigKey {
    public final ActionConfig right;

    public ConfigKey(ActionConfig right) {
        this.right = right;
    }
}
