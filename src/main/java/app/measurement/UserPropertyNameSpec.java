package app.measurement;

/**
 * The client's short internal user property names and the public names they stand for.
 */
public final class UserPropertyNameSpec {
    public static final String[] names = {"_ldl", "_lgclid", "_npa", "_se", "_sid", "_sno"};
    public static final String[] replacements = {"last_deep_link_referrer", "last_gclid", "non_personalized_ads",
            "session_user_engagement", "session_id", "session_number"};
}
