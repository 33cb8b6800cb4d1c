/*
 * A failed Result2 whose message comes from the wrapped Callable on each getMessage call, with any
 * checked failure rethrown as a RuntimeException.
 */
package app.parcel;

import java.util.concurrent.Callable;

public final class CallableValue extends Result2 {
	public final Callable<String> callable;

	public CallableValue(Callable callable) {
		super(false, null, null);
		this.callable = callable;
	}

	@Override
	public final String getMessage() {
		try {
			return this.callable.call();
		} catch (Exception exception) {
			throw new RuntimeException(exception);
		}
	}
}
