/*
 * Checks the theme dialog's two checkbox icons against the saved preference, and checks that a tap
 * on the light check or the dark card reaches the listener together with the dialog's own Dialog.
 * Each show call builds a fresh dialog whose listener records into picked and dialogs. JUnit makes
 * a new test instance for each test, so both lists start empty in each test.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.tech.filemanager.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's theme dialog, shown from a plain activity: it checks the saved mode and hands
 * a tap on either mode to its listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeDialogTest {
    /**
     * Filled by the listener in call order: a mode name per tap, and alongside it the Dialog that
     * was handed over.
     */
    List<String> picked = new ArrayList<>();
    List<Dialog> dialogs = new ArrayList<>();

    ThemeDialog show(FragmentActivity activity) {
        ThemeDialog dialog = new ThemeDialog(new ThemeDialog.ThemeListener() {
            @Override
            public void onDarkModeSelected(Dialog dialog) {
                picked.add("dark");
                dialogs.add(dialog);
            }

            @Override
            public void onLightModeSelected(Dialog dialog) {
                picked.add("light");
                dialogs.add(dialog);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "");
        // Runs the show transaction at once, so darkModeCheck, lightModeCheck and the other views
        // are set before show returns.
        activity.getSupportFragmentManager().executePendingTransactions();
        return dialog;
    }

    /**
     * Drawables have no useful equals, so icons are compared by the resource id Robolectric
     * recorded when each drawable was created.
     */
    static int icon(android.widget.ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void savedDarkIsCheckedAndALightTapGoesToTheListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commit writes the value synchronously, so the dialog sees dark mode as saved when it
        // reads "isDarkModeOn" from "sharedPrefs".
        activity.getSharedPreferences("sharedPrefs", 0).edit().putBoolean("isDarkModeOn", true).commit();
        ThemeDialog dialog = show(activity);
        assertEquals(R.drawable.ic_checkbox_checked, icon(dialog.darkModeCheck));
        assertEquals(R.drawable.ic_checkbox, icon(dialog.lightModeCheck));

        dialog.lightModeCheck.performClick();
        assertEquals(List.of("light"), picked);
        // The listener gets the dialog's own Dialog instance, not a copy or another window.
        assertSame(dialog.dialog, dialogs.get(0));
        // The checked icon moves to the tapped mode, so the dialog updates its own state as well
        // as calling the listener.
        assertEquals(R.drawable.ic_checkbox_checked, icon(dialog.lightModeCheck));
        assertEquals(R.drawable.ic_checkbox, icon(dialog.darkModeCheck));
    }

    @Test
    public void nothingSavedMeansLightAndTheDarkCardPicksDark() {
        // No preference is written here, so the dialog falls back to light mode as checked.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ThemeDialog dialog = show(activity);
        assertEquals(R.drawable.ic_checkbox_checked, icon(dialog.lightModeCheck));
        // The card as well as the checkbox triggers the dark choice and moves the checked icon to
        // it.
        dialog.darkModeCard.performClick();
        assertEquals(List.of("dark"), picked);
        assertEquals(R.drawable.ic_checkbox_checked, icon(dialog.darkModeCheck));
    }
}
