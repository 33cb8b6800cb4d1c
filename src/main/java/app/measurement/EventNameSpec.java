package app.measurement;

/**
 * The client's short internal event names and the public names they stand for, index by index.
 */
public final class EventNameSpec {
    public static final String[] names = {"_ae", "_cmp", "_err", "_ep", "_iap", "_s", "_ssr", "_vs", "_xa", "_xu"};
    public static final String[] replacements = {"user_engagement", "campaign_details", "error", "firebase_extra_parameter",
            "in_app_purchase", "session_start", "session_start_with_rollout", "screen_view", "ad_exposure", "adunit_exposure"};

    /** The internal name for a public one; other names come back unchanged. */
    public static String map(String name) {
        for (int i = 0; i < replacements.length; i++) {
            if (replacements[i].equals(name)) {
                return names[i];
            }
        }
        return name;
    }
}
