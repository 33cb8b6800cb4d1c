package app.ads2;

import java.util.HashMap;
import java.util.Map;

/** The timing report of one ad request: task and label keys to their "s."/"f." durations. */
public final class StatsReport {
    public final Map<String, String> entries = new HashMap<>();
}
