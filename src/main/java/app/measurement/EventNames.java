package app.measurement;

/**
 * Event names the client logs itself: an app may not log them under these names, except the ones
 * in EXCEPTIONS.
 */
public final class EventNames {
    public static final String[] RESERVED_NAMES = {"ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward",
            "adunit_exposure", "app_background", "app_clear_data", "app_exception", "app_remove", "app_update",
            "app_upgrade", "campaign_details", "error", "first_open", "first_visit", "in_app_purchase",
            "notification_dismiss", "notification_foreground", "notification_open", "notification_receive",
            "os_update", "screen_view", "session_start", "session_start_with_rollout", "user_engagement"};
    /** Reserved names that apps may still log themselves. */
    public static final String[] EXCEPTIONS = {"ad_click", "ad_query", "ad_reward", "campaign_details"};
}
