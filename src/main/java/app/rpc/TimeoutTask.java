/*
 * Runnable that fails the pending task with a TIMEOUT IOException and logs a warning, unless the
 * task already finished.
 */
package app.rpc;

import android.util.Log;

import java.io.IOException;

import app.tasks.TaskCompletionSource;

public final class TimeoutTask implements Runnable {

  public final TaskCompletionSource task;

	public TimeoutTask(TaskCompletionSource task) {
		this.task = task;
	}

	@Override
	public void run() {
		if (!task.trySetException(new IOException("TIMEOUT")))
			return;
		Log.w("Rpc", "No response");
	}
}
