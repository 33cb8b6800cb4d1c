/*
 * Times paired events and writes the durations as strings into the report's entries map.
 * logWarning stamps the clock reading for a signal. logDebug (success) and logError (failure) then
 * store the time since that stamp under "task.<name>" with an "s." or "f." prefix. For signals
 * registered as task records, recordTiming also stores a duration measured from the stamp of the
 * record's endSignal, under "label.<label>". Stamps are never cleared, so each completion measures
 * from the latest warning, and logInfo records nothing.
 */
package app.ads2;

import app.parse.Clock;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class TaskTimingListener implements EventLogger {
    /**
     * Latest clock reading per signal, set by logWarning and overwritten on a repeat.
     */
    public final Map<RenderEvent, Long> startTimes;
    /**
     * Keyed by each record's signal; a later record with the same signal replaces an earlier one.
     */
    public final Map<RenderEvent, TaskRecord> records;
    public final StatsReport report;
    public final Clock clock;

    public TaskTimingListener(StatsReport report, Set<TaskRecord> peerSignals, Clock clock) {
        this.report = report;
        this.startTimes = new HashMap();
        this.records = new HashMap();
        Iterator it = peerSignals.iterator();
        while (it.hasNext()) {
            TaskRecord task = (TaskRecord)it.next();
            this.records.put(task.signal, task);
        }
        this.clock = clock;
    }

    // Stores the time since the paired end signal started under the task's label.
    public final void recordTiming(RenderEvent taskType, boolean success) {
        // Callers reach this only after checking that records contains taskType. The start time
        // comes from the endSignal's stamp, not from taskType's own stamp.
        RenderEvent peerType = this.records.get(taskType).endSignal;
        String resultPrefix = success ? "s." : "f.";
        if (this.startTimes.containsKey(peerType)) {
            long elapsedTime = this.clock.elapsedRealtime();
            // A stamp of 1200 and a current reading of 1500 give 300, stored as "s.300" or
            // "f.300".
            long startTime = elapsedTime - ((Long) this.startTimes.get(peerType)).longValue();
            Map data = this.report.entries;
            String taskLabel = this.records.get(taskType).label;
            // An empty label yields the bare key "label.".
            String counterKey = taskLabel.length() != 0 ? "label.".concat(taskLabel) : new String("label.");
            String durationStr = Long.toString(startTime);
            String logEntry = String.valueOf(durationStr);
            String prefixedEntry = logEntry.length() != 0 ? resultPrefix.concat(logEntry) : new String(resultPrefix);
            // put replaces any earlier value, so only the latest timing per key remains.
            data.put(counterKey, prefixedEntry);
        }
    }

    @Override
    public final void logInfo(RenderEvent signal, String task) {
    }

    @Override
    public final void logDebug(RenderEvent signal, String task) {
        // A warning at 1000 and then logDebug at 1250 for task "load" store "task.load" = "s.250".
        // A null task becomes "task.null" through String.valueOf.
        if (this.startTimes.containsKey(signal)) {
            Long t2 = Long.valueOf(this.clock.elapsedRealtime());
            long duration = t2.longValue() - ((Long) this.startTimes.get(signal)).longValue();
            Map data = this.report.entries;
            String taskName = String.valueOf(task);
            String entryKey = taskName.length() != 0 ? "task.".concat(taskName) : new String("task.");
            String durationStr = Long.toString(duration);
            String entryValue = String.valueOf(durationStr);
            entryValue = entryValue.length() != 0 ? "s.".concat(entryValue) : new String("s.");
            data.put(entryKey, entryValue);
        }
        // This runs whether or not the signal itself had a stamp.
        if (this.records.containsKey(signal)) {
            this.recordTiming(signal, true);
        }
    }

    @Override
    public final void logError(RenderEvent signal, String task, Throwable th) {
        // This mirrors logDebug but records an "f." failure entry.
        if (this.startTimes.containsKey(signal)) {
            Long t2 = Long.valueOf(this.clock.elapsedRealtime());
            long duration = t2.longValue() - ((Long) this.startTimes.get(signal)).longValue();
            Map data = this.report.entries;
            String taskName = String.valueOf(task);
            String counterKey = taskName.length() != 0 ? "task.".concat(taskName) : new String("task.");
            String durationStr = Long.toString(duration);
            String logEntry = String.valueOf(durationStr);
            String prefixedEntry = logEntry.length() != 0 ? "f.".concat(logEntry) : new String("f.");
            data.put(counterKey, prefixedEntry);
        }
        if (this.records.containsKey(signal)) {
            this.recordTiming(signal, false);
        }
    }

    @Override
    public final void logWarning(RenderEvent signal, String task) {
        // A repeated warning resets the start time for that signal.
        Long t1 = Long.valueOf(this.clock.elapsedRealtime());
        this.startTimes.put(signal, t1);
    }
}
