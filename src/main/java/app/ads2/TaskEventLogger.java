/*
 * Records task progress as keys on a RequestContext. logError and logDebug add a task key and, for
 * mapped events, a label key, while logWarning removes those keys and logInfo does nothing. Two
 * maps built from the KeyTypePair set link events to labels: one is keyed by each pair's first
 * event, the other by its second.
 */
package app.ads2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class TaskEventLogger implements EventLogger {
    public final RequestContext logger;
    public final Map<RenderEvent, String> labelsByTask;
    public final Map<RenderEvent, String> tasksByLabel;

    public TaskEventLogger(Set<KeyTypePair> mappings, RequestContext requestContext) {
        logger = requestContext;
        labelsByTask = new HashMap<>();
        tasksByLabel = new HashMap<>();

        // Duplicate events overwrite earlier entries, so the last pair in iteration order wins.
        for (KeyTypePair mapping : mappings) {
            labelsByTask.put(mapping.first, mapping.label);
            tasksByLabel.put(mapping.second, mapping.label);
        }
    }

    public final void logError(RenderEvent task, String s, Throwable error) {
        // Example: with s equal to render, the key task.render is stored with an empty value.
        logger.putValue("task." + s, "");
        if (this.tasksByLabel.containsKey(task)) {
            logger.putValue("label." + (String) this.tasksByLabel.get(task), "");
        }
    }

    public final void logInfo(RenderEvent task, String message) {
    }

    public final void logWarning(RenderEvent task, String s) {
        // Removal looks up labels through labelsByTask, which is keyed by first events, while
        // adding uses tasksByLabel, which is keyed by second events; a pair's label is therefore
        // cleared only for its first event.
        logger.removeValue("task." + s);
        if (this.labelsByTask.containsKey(task)) {
            logger.removeValue("label." + (String) this.labelsByTask.get(task));
        }
    }

    public final void logDebug(RenderEvent task, String message) {
        logger.putValue("task." + message, "");
        if (this.tasksByLabel.containsKey(task)) {
            logger.putValue("label." + (String) this.tasksByLabel.get(task), "");
        }
    }
}
