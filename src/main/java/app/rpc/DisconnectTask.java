/*
 * Runnable that fails the given callback with code 2 and a disconnect message when run.
 */
package app.rpc;

public final class DisconnectTask implements Runnable {

	public final ServiceCallback callback;

	public DisconnectTask(ServiceCallback callback) {
		this.callback = callback;
	}
	@Override
	public void run() {
		callback.fail(2, "Service disconnected");
	}
}
