package app.ads2;

/** The executor config of the ads client; its users only hold and pass it. */
public class ExecutorConfig {
}
