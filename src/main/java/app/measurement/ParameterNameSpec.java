package app.measurement;

/**
 * The client's short internal event parameter names and the public names they stand for.
 */
public final class ParameterNameSpec {
    public static final String[] names = {"_ai", "_el", "_err", "_et", "_ev", "_o", "_pc", "_pi", "_pn", "_sc", "_si", "_sn",
            "_xt"};
    public static final String[] replacements = {"ad_unit_id", "firebase_error_length", "firebase_error", "engagement_time_msec",
            "firebase_error_value", "firebase_event_origin", "firebase_previous_class", "firebase_previous_id",
            "firebase_previous_screen", "firebase_screen_class", "firebase_screen_id", "firebase_screen", "exposure_time"};
}
