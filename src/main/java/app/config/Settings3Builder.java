/*
 * Builder of Settings3 messages, handed Settings3's shared default instance to start from.
 */
package app.config;

/** Builder for {@link Settings3}. */
public final class Settings3Builder extends GeneratedBuilder<Settings3, Settings3Builder> implements InstanceFactory {
    public Settings3Builder() {
        super(Settings3.DEFAULT_INSTANCE);
    }
}
