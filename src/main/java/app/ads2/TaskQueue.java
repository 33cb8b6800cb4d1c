package app.ads2;

import org.json.JSONObject;

/** The Open Measurement tree walk's publishing queue: its tasks run one by one. */
public final class TaskQueue {
    /** The last state published; BackgroundTask clears it. */
    public JSONObject callback;
    public final SerialExecutor executor = new SerialExecutor();
}
