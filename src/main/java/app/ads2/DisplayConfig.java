package app.ads2;

/** The display config of the ads client; its users only hold and pass it. */
public class DisplayConfig {
}
