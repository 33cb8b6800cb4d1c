package app.ads2;

/** The config store of the ads client; its users only hold and pass it. */
public class ConfigStore {
}
