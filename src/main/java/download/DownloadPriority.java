package download;

/**
 * How urgent a download is, as the caller marks it on its request.
 */
public enum DownloadPriority {
    HIGH
}
