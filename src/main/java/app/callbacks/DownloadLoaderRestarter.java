/*
 * Restarts DownloadActivity's loader under a new id from 0 to 99, passing the current
 * downloadLocation under the key "downloadlocation" as the args Bundle.
 */
package app.callbacks;

import android.os.Bundle;

import com.tech.filemanager.Activitys.DownloadActivity;

import java.util.Random;

public class DownloadLoaderRestarter implements Runnable {
    public final DownloadActivity activity;

    public DownloadLoaderRestarter(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        bundle.putString("downloadlocation", activity.downloadLocation);
        // The id is stored on the activity before the restart, so its loaderId matches the loader
        // now running.
        activity.loaderId = new Random().nextInt(100);
        activity.getLoaderManager().restartLoader(activity.loaderId, bundle, activity);
    }
}
