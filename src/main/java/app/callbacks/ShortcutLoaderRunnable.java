package app.callbacks;

import com.tech.filemanager.Activitys.ShorcuteActivity;

public class ShortcutLoaderRunnable implements Runnable {
    public final ShorcuteActivity.FileTransferTask holder;

    public ShortcutLoaderRunnable(ShorcuteActivity.FileTransferTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Runs on the UI thread with the fixed loader id 5, which the paste destroyed, so the
        // folder is queried again. Errors are printed.
        holder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    holder.activity.getLoaderManager().initLoader(5, null, holder.activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
