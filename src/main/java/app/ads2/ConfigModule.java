package app.ads2;

/** The config module of the ads client; its users only hold and pass it. */
public class ConfigModule {
}
