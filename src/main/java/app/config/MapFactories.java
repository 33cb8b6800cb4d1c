package app.config;

/** Which runtime's map fields a schema works with. */
public enum MapFactories {
    LITE,
    FULL
}
