package app.callbacks;

import com.tech.filemanager.Activitys.DocumentListActivity1;

import java.util.Random;

/**
 * Loads the document list from a background caller by posting loader setup to the UI thread.
 */
public class DocumentListLoaderRunnable implements Runnable {
    public final DocumentListActivity1.RenameTask activity;

    public DocumentListLoaderRunnable(DocumentListActivity1.RenameTask activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Draws a new id from 0 to 99 and stores it on the activity before restartLoader uses
                // it.
                activity.activity.loaderId = new Random().nextInt(100);
                activity.activity.getLoaderManager().restartLoader(activity.activity.loaderId, null,
                        activity.activity);
            }
        });
    }
}
