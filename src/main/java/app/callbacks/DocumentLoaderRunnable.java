/*
 * On the UI thread, restarts DocumentActivity1's loader under a fresh id after a file copy, with
 * the activity as callbacks and no args.
 */
package app.callbacks;

import com.tech.filemanager.Activitys.DocumentActivity1;

import java.util.Random;

public class DocumentLoaderRunnable implements Runnable {
    public final DocumentActivity1.FileCopyTask holder;

    public DocumentLoaderRunnable(DocumentActivity1.FileCopyTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored before restartLoader so the activity's loaderId names the running loader;
                // ids range from 0 to 99.
                holder.activity.loaderId = new Random().nextInt(100);
                holder.activity.getLoaderManager().restartLoader(holder.activity.loaderId, null,
                        holder.activity);
            }
        });
    }
}
