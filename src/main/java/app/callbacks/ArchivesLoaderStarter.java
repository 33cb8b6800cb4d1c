package app.callbacks;

import android.app.LoaderManager;

import com.tech.filemanager.Activitys.ArchivesListActivity;

import java.util.Random;

public class ArchivesLoaderStarter implements Runnable {
    public final ArchivesListActivity.PasteTask archivesHolder;

    public ArchivesLoaderStarter(ArchivesListActivity.PasteTask pasteTask) {
        this.archivesHolder = pasteTask;
    }

    @Override
    public void run() {
        this.archivesHolder.activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                // A new random id from 0 to 99 is stored before restartLoader so the activity can
                // refer to this loader later. A loader already under that id is replaced.
                archivesHolder.activity.loaderId = new Random().nextInt(100);
                LoaderManager loaderManager = archivesHolder.activity.getLoaderManager();
                int loaderId = archivesHolder.activity.loaderId;
                loaderManager.restartLoader(loaderId, null, archivesHolder.activity);
            }
        });
    }
}
