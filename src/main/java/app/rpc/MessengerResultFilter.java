/*
 * Continuation that inspects a finished request task and either returns it as is or, for a
 * messenger reply, substitutes a fresh request built from the same extras.
 */
package app.rpc;

import android.os.Bundle;

import app.tasks.Continuation;
import app.tasks.Task;

public final class MessengerResultFilter implements Continuation {

  public final Bundle extras;
  public final TaskChain chain;

	public MessengerResultFilter(TaskChain chain, Bundle extras) {
		this.chain = chain;
		this.extras = extras;
	}

	@Override
	public Object apply(Task task) {
		if (task.isSuccessful()) {
			Bundle result = (Bundle) task.getResult();
			// A reply carrying the messenger key sends the request again through the chain
			if (result != null && result.containsKey("google.messenger")) {
				return this.chain.sendRequest(this.extras).continueWith(TaskChain.EXECUTOR, TaskChain::unwrapResult);
			}
		}
		// Failures, null results and replies without the key keep the original task.
		return task;
	}
}
