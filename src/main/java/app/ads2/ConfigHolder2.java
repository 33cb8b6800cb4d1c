package app.ads2;

import app.parse.Clock;

/** Holds the current ads config. */
public final class ConfigHolder2 {
    public final Clock config;

    public ConfigHolder2(Clock config) {
        this.config = config;
    }
}
