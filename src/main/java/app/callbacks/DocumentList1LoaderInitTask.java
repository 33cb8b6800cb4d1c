package app.callbacks;

import com.tech.filemanager.Activitys.DocumentListActivity1;

import java.util.Random;

/**
 * Reloads the document list after a paste by posting loader setup to the UI thread.
 */
public class DocumentList1LoaderInitTask implements Runnable {
    public final DocumentListActivity1.PasteTask holder;

    public DocumentList1LoaderInitTask(DocumentListActivity1.PasteTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new id from 0 to 99 is stored on the activity, so only this loader's result
                // is accepted.
                holder.activity.loaderId = new Random().nextInt(100);
                holder.activity.getLoaderManager().restartLoader(holder.activity.loaderId, null,
                        holder.activity);
            }
        });
    }
}
