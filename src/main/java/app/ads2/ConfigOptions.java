package app.ads2;

/** The config options of the ads client; its users only hold and pass it. */
public class ConfigOptions {
}
