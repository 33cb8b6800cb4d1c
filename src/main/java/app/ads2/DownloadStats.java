/*
 * Plain counters for a session key: start time, count and total bytes.
 */
package app.ads2;

public final class DownloadStats {
    public ByteArrayKey2 session;
    public long startTime;
    public int count;
    public long totalBytes;
}
