package app.ads2;

/** The config values of the ads client; its users only hold and pass it. */
public class ConfigValues {
}
