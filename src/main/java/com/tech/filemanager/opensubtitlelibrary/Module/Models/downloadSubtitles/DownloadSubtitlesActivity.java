/*
 * Starts through start(), which puts the search query and a display name into the intent. onCreate
 * reads them back, shows the name as the title, joins a picker controller over the content view to
 * a search controller and runs the search task at once. onDestroy cancels any call the controller
 * still holds.
 */
package com.tech.filemanager.opensubtitlelibrary.Module.Models.downloadSubtitles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tech.filemanager.R;

import app.subtitle.adapter.SubtitleSearchController;
import app.subtitle.ui.SubtitlePickerController;
import app.subtitle.ui.SubtitleViewHolder;
import subtitle.SubtitleQuery;

/**
 * Searches the subtitles service for a video and saves the chosen subtitle beside it.
 */
public class DownloadSubtitlesActivity extends AppCompatActivity {
    public static final String EXTRA_QUERY = "query";
    public static final String EXTRA_NAME = "name";

    public SubtitleQuery query;
    public SubtitlePickerController picker;
    public SubtitleSearchController presenter;

    public static void start(Activity activity, SubtitleQuery query, String name) {
        Intent intent = new Intent(activity, DownloadSubtitlesActivity.class);
        intent.putExtra(EXTRA_QUERY, query);
        intent.putExtra(EXTRA_NAME, name);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_subtitles);
        // The query comes back as the Serializable that start() stored; opened without that extra,
        // it is null and goes to the controller as such.
        query = (SubtitleQuery) getIntent().getSerializableExtra(EXTRA_QUERY);
        ((TextView) findViewById(R.id.download_subtitles_title)).setText(getIntent().getStringExtra(EXTRA_NAME));

        picker = new SubtitlePickerController(this, new SubtitleViewHolder(findViewById(android.R.id.content)));
        presenter = new SubtitleSearchController(this, picker, query);
        presenter.executeTask(SubtitleSearchController.TASK_SEARCH);
    }

    @Override
    protected void onDestroy() {
        // The check skips cancelling when the controller holds no call.
        if (presenter.pendingCall != null) {
            presenter.pendingCall.cancel();
        }
        super.onDestroy();
    }
}
