package com.tech.filemanager.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import ads.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each setting the screen offers is stored where the app reads it, and the screen shows it again
 * when reopened.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    static int icon(SettingsActivity activity) {
        return shadowOf(activity.showHiddenFileImageView.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void hiddenFilesChoiceIsSavedAndShownOnReopen() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(MyApplication.getShowFiles(activity));
        int before = icon(activity);
        activity.showHiddenFilesLayout.performClick();
        assertTrue(MyApplication.getShowFiles(activity));
        int after = icon(activity);
        assertTrue(before != after);

        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(after, icon(reopened));
        reopened.showHiddenFilesLayout.performClick();
        assertFalse(MyApplication.getShowFiles(reopened));
        assertEquals(before, icon(reopened));
    }

    @Test
    public void viewTypeChoiceIsSavedAndShownOnReopen() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("List type", activity.listTypeTextView.getText().toString());
        activity.viewTypeLayout.performClick();
        assertTrue(DeviceUtils.isGridMode(activity));
        assertEquals("Grid type", activity.listTypeTextView.getText().toString());

        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Grid type", reopened.listTypeTextView.getText().toString());
        assertEquals(R.drawable.ic_grid1, shadowOf(reopened.listTypeImageView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aboutOpensItsScreenAndBackCloses() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.aboutLayout.performClick();
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.backImageView.performClick();
        assertTrue(activity.isFinishing());
    }
}
