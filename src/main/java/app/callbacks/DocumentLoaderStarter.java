/*
 * Posts to the document activity's UI thread a call starting its loader with id 14, the activity
 * acting as callbacks.
 */
package app.callbacks;

import com.tech.filemanager.Activitys.DocumentActivity1;

public class DocumentLoaderStarter implements Runnable {
    public final DocumentActivity1.FileCopyTask documentHolder;

    public DocumentLoaderStarter(DocumentActivity1.FileCopyTask moveFilesTask) {
        this.documentHolder = moveFilesTask;
    }

    @Override
    public void run() {
        this.documentHolder.activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                // If a loader with id 14 already exists, initLoader keeps it instead of reloading.
                documentHolder.activity.getLoaderManager().initLoader(14, null, documentHolder.activity);
            }
        });
    }
}
