package app.ads2;

/** The config params of the ads client; its users only hold and pass it. */
public class ConfigParams {
}
