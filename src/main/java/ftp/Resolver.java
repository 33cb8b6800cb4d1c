package ftp;

/**
 * Finds the record for a path; null when it has none (ChainResolver then asks the next one).
 */
public interface Resolver {
    Record resolve(String path);
}
