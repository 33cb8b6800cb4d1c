package ftp.api;

/**
 * What an ftplet tells the server after a call; DEFAULT lets the next ftplet and the server go on.
 */
public enum FtpletResult {
	/** Go on with the next ftplet, then the server's own handling. */
	DEFAULT,
	/** Stop here: later ftplets are not called. */
	SKIP
}
