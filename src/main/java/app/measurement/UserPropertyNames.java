package app.measurement;

/**
 * User property names the client sets itself; an app may not set them.
 */
public final class UserPropertyNames {
    public static final String[] RESERVED_NAMES = {"first_open_time", "first_visit_time", "last_deep_link_referrer",
            "user_id", "first_open_after_install", "non_personalized_ads", "session_id", "session_number",
            "session_user_engagement", "last_gclid"};
}
