package app.ads2;

/**
 * Which runtime's list fields a message schema works with: the lite runtime's (generated messages)
 * or the full runtime's. MessageSchemas keeps neither while its messages declare no fields.
 */
public final class MapFactory {
    public static final MapFactory legacyMapFactory = new MapFactory();
    public static final MapFactory mapFactory = new MapFactory();

    private MapFactory() {
    }
}
