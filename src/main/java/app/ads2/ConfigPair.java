package app.ads2;

/**
 * Holds the request side (left) and the response side (right) of one ad transaction, fixed at
 * construction; neither is checked for null.
 */
public final class ConfigPair {
    public final ConfigGroup left;
    public final ConfigKey right;

    public ConfigPair(ConfigGroup left,
                      ConfigKey right) {
        this.left = left;
        this.right = right;
    }
}
