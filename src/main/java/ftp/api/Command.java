package ftp.api;

/**
 * One command as a client sent it, handed to each ftplet before the server runs it.
 */
public interface Command {
}
