package app.config;

public interface OptionalFlag {
    boolean isSet();
}
