package app.config;

/** The logger that the scripts' log function writes to. */
public final class EventLogger {
    public final Logger logger;

    public EventLogger(Logger logger) {
        this.logger = logger;
    }
}
