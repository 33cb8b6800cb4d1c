package app.callbacks;

import com.tech.filemanager.Activitys.SearchActivity;

/**
 * Runs on the UI thread once a search has loaded: the list shows the new results.
 */
public class SearchRescanTask implements Runnable {
    public final SearchActivity activity;

    public SearchRescanTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adapter.notifyDataSetChanged();
    }
}
