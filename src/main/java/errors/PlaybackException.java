/*
 * Checked exception that carries only a message string to its caller.
 */
package errors;

public class PlaybackException extends Exception {
	public PlaybackException(String string) {
		super(string);
	}
}
