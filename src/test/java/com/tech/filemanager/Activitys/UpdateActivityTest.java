/*
 * Tests the full-screen notice, which reads its texts from the UpdateConfig held in the static
 * MyApplication.sharedHelper. Each test therefore puts a config there before building the screen,
 * and tearDown clears it. The boolean extra getNotificationType picks update mode; a screen
 * started without it shows the notice about a new app.
 */
package com.tech.filemanager.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import config.UpdateConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The full-screen notice shows the backend's message, in update mode or as a notice about a new
 * app, and its button leads to the matching store page; back does not leave it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {
    /**
     * The application context, used to build the Intent that carries the mode extra.
     */
    Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Cleared so a later test does not build a screen from this test's config.
        MyApplication.sharedHelper = null;
    }

    /**
     * Reads the text of the TextView with the given id.
     */
    static String text(UpdateActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void updateModeShowsTheMessageAndOpensTheStore() {
        MyApplication.sharedHelper = new UpdateConfig("Faster search", 2, "https://example.org/new", 30);
        MyApplication.sharedHelper.logoUrl = "";
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class,
                new Intent(context, UpdateActivity.class).putExtra("getNotificationType", true)).setup().get();
        assertEquals("New Update Available", text(activity, R.id.tv_title));
        assertEquals("Faster search", text(activity, R.id.tv_subtext));
        // Update mode shows no main subtitle.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_subtitlemain).getVisibility());
        activity.findViewById(R.id.tv_updatebtn).performClick();
        // In update mode the button opens the app's own store page, not the config's URL.
        assertEquals("https://play.google.com/store/apps/details?id=com.tech.filemanager",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Back is swallowed: the screen keeps running.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noticeModeShowsTheNewAppAndOpensItsUrl() {
        MyApplication.sharedHelper = new UpdateConfig("We moved", 1, "https://example.org/new", 30);
        MyApplication.sharedHelper.logoUrl = "";
        MyApplication.sharedHelper.title = "File Manager 2";
        // Started with no extra, the screen is in notice mode.
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        assertEquals("Important Notification", text(activity, R.id.tv_title));
        assertEquals("File Manager 2", text(activity, R.id.tv_subtitlemain));
        assertEquals("We moved", text(activity, R.id.tv_subtext));
        activity.findViewById(R.id.tv_updatebtn).performClick();
        // In notice mode the button opens the URL from the config.
        assertEquals("https://example.org/new", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
