package ftp.api;

/**
 * Checked failure of the server's parts: ftplets, and reading typed configuration values.
 */
public class EvalException extends Exception {

	public EvalException(String message) {
		super(message);
	}

	public EvalException(String message, Throwable cause) {
		super(message, cause);
	}
}
