package app.ads2;

/** The no-argument transaction config module that a RequestComponentBuilder is given before build(). */
public final class TransactionConfig {
}
