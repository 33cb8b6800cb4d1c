package app.config;

import java.util.List;

/**
 * Where the scripts' log lines go: a level (1 debug, 2 error, 3 info, 4 verbose, 5 warning; the log
 * function maps Android's priorities to these), the message and up to three arguments for it; the
 * two flags choose between the service's loggers of one level.
 */
public interface Logger {
    void log(int level, String message, List<String> args, boolean logFlag, boolean logFlagSecondary);
}
