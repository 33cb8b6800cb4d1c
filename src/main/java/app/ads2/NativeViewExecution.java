package app.ads2;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * {@code NativeViewExecution} is an extension of {@link BaseExecution} that sends the native view
 * hierarchy to the matching ad sessions.
 */
final public class NativeViewExecution extends BaseExecution
{
    public NativeViewExecution(TaskQueue taskQueue, HashSet<String> names, JSONObject cfg,
        long startTime)
    {
        super(taskQueue, names, cfg, startTime);
    }

    @Override
    public final String doInBackground(Object[] args)
    {
        return result.toString();
    }

    @Override
    public final void onPostExecute(String result)
    {
        String text = (String) result;
        notifyViewHierarchy(text);
        super.onPostExecute(text);
    }

    public final void notifyViewHierarchy(String result)
    {
        PendingEvents events = PendingEvents.INSTANCE;
        if (events == null) {
            return;
        }
        for (WebRequest request : events.getPending()) {
            if (names.contains(request.name)) {
                WebViewHolder session = request.webViewHolder;
                // State 3 marks a session that already received the hierarchy.
                if (startTime >= session.lastUpdateTime && session.state != 3) {
                    session.state = 3;
                    WebViewJs.callJs(session.getWebView(), "setNativeViewHierarchy", result);
                }
            }
        }
    }
}
