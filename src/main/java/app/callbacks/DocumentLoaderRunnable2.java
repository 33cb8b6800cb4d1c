package app.callbacks;

import com.tech.filemanager.Activitys.DocumentActivity1;

import java.util.Random;

public class DocumentLoaderRunnable2 implements Runnable {
    public final DocumentActivity1.PasteTask holder;

    public DocumentLoaderRunnable2(DocumentActivity1.PasteTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Draws a new id from 0 to 99 on the UI thread and stores it before restartLoader.
                holder.activity.loaderId = new Random().nextInt(100);
                holder.activity.getLoaderManager().restartLoader(holder.activity.loaderId, null,
                        holder.activity);
            }
        });
    }
}
