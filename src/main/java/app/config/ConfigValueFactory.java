package app.config;

/** The {@link ConfigValue} that its holder hands out. */
public final class ConfigValueFactory implements ConfigValue {
}
