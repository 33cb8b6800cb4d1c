package app.ads2;

/** The config metadata of the ads client; its users only hold and pass it. */
public class ConfigMetadata {
}
