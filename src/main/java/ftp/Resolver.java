package ftp;

/**
 * Finds the record for a path; null when it has none.
 */
public interface Resolver {
    Record resolve(String path);
}
