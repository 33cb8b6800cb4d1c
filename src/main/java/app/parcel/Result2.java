/*
 * Immutable check outcome: a success flag with an optional message and cause. SUCCESS is the
 * shared success value, ofError and ofMessage build failures, and subclasses may override
 * getMessage to produce the text another way.
 */
package app.parcel;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

@CheckReturnValue
public class Result2 {
	public static final Result2 SUCCESS = new Result2(true, null, null);

	public final boolean success;
	@Nullable
	public final String message;
	@Nullable
	public final Throwable cause;

	public static Result2 ofError(String message, Throwable cause) {
		return new Result2(false, message, cause);
	}

	public static Result2 ofMessage(String message) {
		return new Result2(false, message, null);
	}

	public Result2(boolean success, @Nullable String message, @Nullable Throwable cause) {
		this.success = success;
		this.message = message;
		this.cause = cause;
	}

	@Nullable
	public String getMessage() {
		return this.message;
	}
}
