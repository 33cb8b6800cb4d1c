package app.ads2;

/**
 * Holds a group and a key, fixed at construction; neither is checked for null.
 */
public final class ConfigPair {
    public final ConfigGroup ggs;
    public final ConfigKey key;

    public ConfigPair(ConfigGroup ggs,
                      ConfigKey key) {
        this.ggs = ggs;
        this.key = key;
    }
}
