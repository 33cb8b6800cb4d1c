package app.ads2;

/**
 * A class that represents Flags for debugging features in an application.
 * It contains two declared flags: {@code DEBUG_LOGGING_ENABLED} and {@code INTERCEPT_WEB_VIEW_ENABLED}.
 * These flags can be set to true or false to control the behavior of the application's debug logging
 * and web view interception features.
 */
public final class DebugFlags {
    public static final Flag2<Boolean> DEBUG_LOGGING_ENABLED = Flag2.booleanFlag("gads:debug_logging_feature:enable", false);
    public static final Flag2<Boolean> INTERCEPT_WEB_VIEW_ENABLED = Flag2.booleanFlag("gads:debug_logging_feature:intercept_web_view", false);
}
