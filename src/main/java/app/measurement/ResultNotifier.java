package app.measurement;

import java.util.List;
import java.util.Map;

/**
 * Runs on the worker thread: hands one fetch's outcome (status, error, body, headers) to the
 * fetch's callback under the fetch's label.
 */
public final class ResultNotifier implements Runnable {
    public final HttpFetchTask task;
    public final int status;
    public final Exception error;
    public final byte[] body;
    public final Map<String, List<String>> headers;

    public ResultNotifier(HttpFetchTask task, int status, Exception error, byte[] body, Map<String, List<String>> headers) {
        this.task = task;
        this.status = status;
        this.error = error;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public final void run() {
        this.task.callback.onResponse(this.task.label, this.status, this.error, this.body, this.headers);
    }
}
