package util;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * A task run off the main thread, with its result handed back on the main thread.
 */
public abstract class BackgroundTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    /** Runs tasks one at a time, in the order they were started. */
    public static final Executor DEFAULT_EXECUTOR = AsyncTask.SERIAL_EXECUTOR;

    @Override
    public abstract Result doInBackground(Params... params);

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onPostExecute(Result result) {
    }
}
