/*
 * Builder of Settings2 messages, handed Settings2's shared default instance to start from.
 */
package app.config;

/** Builder for {@link Settings2}. */
public final class Settings2Builder extends GeneratedBuilder<Settings2, Settings2Builder> implements InstanceFactory {
    public Settings2Builder() {
        super(Settings2.DEFAULT_INSTANCE);
    }
}
