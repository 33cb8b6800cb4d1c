package app.config;

import java.io.IOException;

/** The bytes of a config message could not be parsed. */
public class ConfigParseException extends IOException {
    public ConfigParseException(String message) {
        super(message);
    }
}
