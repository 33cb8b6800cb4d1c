package app.ads2;

/** The config settings of the ads client; its users only hold and pass it. */
public class ConfigSettings {
}
