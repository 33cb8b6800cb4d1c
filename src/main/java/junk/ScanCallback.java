package junk;

import java.util.ArrayList;

/**
 * Hears from a junk scan: its start, each row as it is found, and the rows it found at the end.
 * The scans call it from their worker thread.
 */
public interface ScanCallback {
    void onScanStarted();

    void onItemFound(JunkItem item);

    void onScanFinished(ArrayList<JunkItem> items);
}
