/*
 * Opens SettingsActivity with Robolectric, changes each option by clicking its layout, and reads
 * the result back from MyApplication, DeviceUtils or a second, freshly built activity. icon reads
 * the resource id the hidden-files image was created from, so the toggle's state can be compared
 * across instances. The About check builds AboutActivity from the captured intent to test its link
 * spans. The last test chains settings to SearchActivity, reusing SearchActivityTest's files and
 * helpers to show that the stored sort and view type change the search results.
 */
package com.tech.filemanager.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import ads.DeviceUtils;
import app.dialog.SortDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Each setting the screen offers is stored where the app reads it, and the screen shows it again
 * when reopened.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    static int icon(SettingsActivity activity) {
        // getCreatedFromResId reports the drawable resource behind the image, so the two states
        // compare as ints.
        return shadowOf(activity.showHiddenFileImageView.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void hiddenFilesChoiceIsSavedAndShownOnReopen() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Hidden files start off with nothing stored.
        assertFalse(MyApplication.getShowFiles(activity));
        int before = icon(activity);
        activity.showHiddenFilesLayout.performClick();
        assertTrue(MyApplication.getShowFiles(activity));
        int after = icon(activity);
        // The icon must change along with the setting.
        assertTrue(before != after);

        // A new instance reads the stored value and shows the icon from after the first click.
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
        // One click switches from list to grid and stores it where DeviceUtils reads it.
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
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Resolves only if the manifest declares the About screen.
        assertTrue(activity.getPackageManager().resolveActivity(about, 0) != null);
        activity.backImageView.performClick();
        // Back only finishes settings; the About intent was already recorded.
        assertTrue(activity.isFinishing());

        // About's "Terms" and "Privacy" words open the privacy page.
        AboutActivity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        TextView line = aboutScreen.findViewById(R.id.tv_privacy);
        Spanned text = (Spanned) line.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Spans are taken in text order: Terms first, then Privacy.
        assertEquals("Terms", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("Privacy", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // Both links open the same privacy policy address from resources.
        for (ClickableSpan link : links) {
            link.onClick(line);
            Intent page = shadowOf(aboutScreen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(aboutScreen.getString(R.string.linkPrivacy_policy), page.getDataString());
        }
        aboutScreen.findViewById(R.id.iv_back).performClick();
        assertTrue(aboutScreen.isFinishing());
    }

    @Test
    public void rateShareAndPrivacySendTheirIntents() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.rateUsLayout.performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The market uri carries the app's package id.
        assertEquals("market://details?id=com.tech.filemanager", rate.getDataString());

        activity.shareAppLayout.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is the app name followed by its Play Store page.
        assertEquals("Download now " + activity.getString(R.string.app_name)
                + ": \nhttps://play.google.com/store/apps/details?id=com.tech.filemanager",
                share.getStringExtra(Intent.EXTRA_TEXT));

        activity.privacyPolicyLayout.performClick();
        assertEquals(activity.getString(R.string.linkPrivacy_policy),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void sortAndViewTypeChoicesAreReadByTheSearchList() throws Exception {
        // Registers the provider and creates the eight files that the search built below queries.
        new SearchActivityTest().files();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.sortByLayout.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        SortDialog sort = (SortDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        sort.getDialog().findViewById(R.id.rl_bg_name).performClick();
        sort.getDialog().findViewById(R.id.rl_bg_dese).performClick();
        sort.getDialog().findViewById(R.id.btn_apply).performClick();
        // The toast confirms the sort choice was applied.
        assertEquals("Sort by Change.", ShadowToast.getTextOfLatestToast());
        // Switches to grid before the search opens, so both settings are read together.
        activity.viewTypeLayout.performClick();

        // The search list comes up in the 4-column grid, sorted Z to A (folders first).
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(4, ((GridLayoutManager) search.recyclerView.getLayoutManager()).getSpanCount());
        // Name descending without case: pdf, mp4, mp3, then Trip.jpg before trip.dat, with mytrip
        // last; Trips stays ahead as the only folder.
        assertEquals(List.of("Trips", "trip.pdf", "trip.mp4", "trip.mp3", "Trip.jpg", "trip.dat", "mytrip.wav"),
                SearchActivityTest.type(search, "trip"));
    }
}
