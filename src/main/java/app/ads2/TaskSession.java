package app.ads2;

import android.os.Handler;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Open Measurement view-tree walk: the one session (session), the handler its timed task runs
 * on while one is scheduled, and the queue that publishes what a walk collects.
 */
public final class TaskSession implements Marker5 {
    public static final TaskSession session = new TaskSession();
    public static Handler handler;
    public static Runnable timeoutTask;

    public final TaskQueue queue = new TaskQueue();

    /** Stops the timed walk and has the queue drop the state it last published. */
    public final void cancel() {
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            handler = null;
        }
        new ResultDispatcher(this).run();
    }

    /** Adds the view's data to the parent's "childViews" and lets the collector walk below it. */
    public final void populate(View view, ViewDataCollector collector, JSONObject parent) {
        JSONObject child = collector.extractViewData(view);
        JSONArray children = parent.optJSONArray("childViews");
        if (children == null) {
            children = new JSONArray();
            JsonParamBuilder.put(parent, "childViews", children);
        }
        children.put(child);
        collector.populate(view, child, this, false);
    }
}
