/*
 * Turns junk-scan callbacks into handler messages for the cleaner activity and, when a scan ends,
 * merges its results into the first junk group before signalling.
 */
package app.callbacks;

import android.os.Message;

import com.tech.filemanager.Activitys.CleanerActivity;

import java.util.ArrayList;

import junk.CategoryBucket;
import junk.JunkItem;
import junk.ScanCallback;

/**
 * Passes junk-scan results to the cleaner handler as codes 4114 (one item), 4115 (batch added) and
 * 4113 (scan started).
 */
public class CleanerDataListener implements ScanCallback {
    public final CleanerActivity cleanerActivity;

    public CleanerDataListener(CleanerActivity activity) {
        this.cleanerActivity = activity;
    }

    @Override
    public void onItemFound(JunkItem item) {
        Message msg = this.cleanerActivity.handler.obtainMessage(4114);
        // The found item rides in msg.obj for the handler to read.
        msg.obj = item;
        msg.sendToTarget();
    }

    @Override
    public void onScanFinished(ArrayList<JunkItem> items) {
        try {
            // Index 0 must exist; if not, the exception is printed and no 4115 message is sent.
            CategoryBucket photoGroup = this.cleanerActivity.junkGroups.get(0);
            photoGroup.items.addAll(items);
            // Only the new items add to the total: sizes 100 and 250 raise it by 350.
            for (JunkItem item : items) {
                photoGroup.size += item.size;
            }
            this.cleanerActivity.handler.obtainMessage(4115).sendToTarget();
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    @Override
    public void onScanStarted() {
        this.cleanerActivity.handler.obtainMessage(4113).sendToTarget();
    }
}
