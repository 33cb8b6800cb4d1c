package app.core;

/**
 * The context that a session hands to each ftplet along with a command or a download.
 */
public interface Node {
}
