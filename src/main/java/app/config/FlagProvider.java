package app.config;

public interface FlagProvider {
    boolean isEnabled();
}
