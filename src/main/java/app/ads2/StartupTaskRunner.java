package app.ads2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The startup events of the SDK's initialization: queued from the start until InitFinisher reports
 * them, with init_finished, through the reporter once.
 */
public final class StartupTaskRunner {
    public final UrlReporter reporter;
    public final List<Map<String, String>> entries = new ArrayList<>();
    public boolean finished;

    public StartupTaskRunner(UrlReporter reporter) {
        this.reporter = reporter;
    }

    /** A new event map holding the reporter's common values. */
    public final Map<String, String> buildMap() {
        return new HashMap<>(this.reporter.params);
    }

    /** Queues the start of the initialization, to be reported when it finishes. */
    public final synchronized void runTasks() {
        if (this.finished) {
            return;
        }
        Map<String, String> event = buildMap();
        event.put("action", "init_started");
        this.entries.add(event);
    }
}
