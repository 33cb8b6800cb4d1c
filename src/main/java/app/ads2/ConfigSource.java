package app.ads2;

/** The source of the configuration that a ConfigBundle carries beside its tracker and JS session. */
public interface ConfigSource {
}
