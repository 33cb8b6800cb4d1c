package app.callbacks;

import android.os.Message;

import com.tech.filemanager.Activitys.CleanerActivity;

import java.util.ArrayList;

import junk.CategoryBucket;
import junk.JunkItem;
import junk.ScanCallback;

/**
 * Passes the storage scan's results to the cleaner handler as codes 0x1021 (scan started), 0x1022
 * (one file) and 0x1023 (files added). The scan ends with one summary row per kind of file that
 * it found; their files go into group 2 (.apk), 4 (.log) or 3 (.tmp and .temp), each group's size
 * growing by the summary's size.
 */
public class CleanerResultHandler implements ScanCallback {
    public final CleanerActivity cleanerActivity;

    public CleanerResultHandler(CleanerActivity activity) {
        this.cleanerActivity = activity;
    }

    @Override
    public void onScanStarted() {
        this.cleanerActivity.handler.obtainMessage(0x1021).sendToTarget();
    }

    @Override
    public void onItemFound(JunkItem item) {
        Message msg = this.cleanerActivity.handler.obtainMessage(0x1022);
        msg.obj = item;
        msg.sendToTarget();
    }

    @Override
    public void onScanFinished(ArrayList<JunkItem> items) {
        try {
            // A null list (the scan failed) throws here, and then no update is sent.
            for (JunkItem summary : items) {
                if (summary.children.isEmpty()) {
                    continue;
                }
                // The scan keeps one kind of file under each summary row.
                String fileName = summary.children.get(0).name;
                int group = fileName.endsWith(".apk") ? 2 : fileName.endsWith(".log") ? 4 : 3;
                CategoryBucket bucket = this.cleanerActivity.junkGroups.get(group);
                bucket.items.addAll(summary.children);
                bucket.size += summary.size;
            }
            this.cleanerActivity.handler.obtainMessage(0x1023).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
