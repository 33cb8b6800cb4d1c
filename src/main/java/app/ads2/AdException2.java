/*
 * Checked exception for ad failures, with or without an underlying cause.
 */
package app.ads2;

public final class AdException2 extends Exception {
	public AdException2() {
		super();
	}
	
	public AdException2(Throwable cause) {
		super(cause);
	}
}
