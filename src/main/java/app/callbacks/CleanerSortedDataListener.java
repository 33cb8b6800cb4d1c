/*
 * Turns scan callbacks into handler messages for the cleaner activity and, when a scan ends,
 * merges its results into the second junk group in reverse natural order.
 */
package app.callbacks;

import android.os.Message;

import com.tech.filemanager.Activitys.CleanerActivity;

import java.util.ArrayList;
import java.util.Collections;

import junk.CategoryBucket;
import junk.JunkItem;
import junk.ScanCallback;

/**
 * Passes scan results to the cleaner handler as codes 0x1002 (one item), 0x1003 (batch added) and
 * 0x1001 (scan started).
 */
public class CleanerSortedDataListener implements ScanCallback {
    public final CleanerActivity cleanerActivity;

    public CleanerSortedDataListener(CleanerActivity activity) {
        this.cleanerActivity = activity;
    }

    @Override
    public void onItemFound(JunkItem item) {
        Message msg = this.cleanerActivity.handler.obtainMessage(0x1002);
        msg.obj = item;
        msg.sendToTarget();
    }

    @Override
    public void onScanFinished(ArrayList<JunkItem> items) {
        try {
            // Index 1 must exist; otherwise the exception is printed and no 0x1003 message goes
            // out.
            CategoryBucket videoGroup = this.cleanerActivity.junkGroups.get(1);
            videoGroup.items.addAll(items);
            // Sorts the whole group, old and new items, by JunkItem's own ordering, then reverses
            // it so the highest comes first.
            Collections.sort(videoGroup.items);
            Collections.reverse(videoGroup.items);
            // The total grows only by the new items' sizes.
            for (JunkItem item : items) {
                videoGroup.size += item.size;
            }
            this.cleanerActivity.handler.obtainMessage(0x1003).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScanStarted() {
        this.cleanerActivity.handler.obtainMessage(0x1001).sendToTarget();
    }
}
