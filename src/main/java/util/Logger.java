package util;

import org.slf4j.LoggerFactory;

/**
 * Writes a debug message under a tag, through slf4j's logger of that name.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String message) {
        LoggerFactory.getLogger(tag).debug(message);
    }
}
