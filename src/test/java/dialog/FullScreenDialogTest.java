/*
 * Shows FullScreenDialog from a plain FragmentActivity and checks what its two buttons do. Before
 * each test, the dialog is committed through a fragment transaction, and pending transactions are
 * run so the dialog is up at once. The allow button starts the usage access settings screen and
 * removes the dialog. The close button only removes it.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.tech.filemanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The dialog that the main screen's cleaner tile shows while the app has no usage access, shown
 * the same way from a plain activity.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenDialogTest {
    FragmentActivity activity;
    FullScreenDialog dialog;

    @Before
    public void show() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog = new FullScreenDialog();
        // show() only commits the transaction, so the executePendingTransactions call below is
        // what creates the dialog before the check.
        dialog.show(activity.getSupportFragmentManager().beginTransaction(), "FullScreenDialog");
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void allowOpensTheUsageAccessSettings() {
        dialog.getDialog().findViewById(R.id.btn_allow_usage).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
        // Dismissal is also a fragment transaction, so it must be run before the tag lookup can
        // return null.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FullScreenDialog"));
    }

    @Test
    public void closeOpensNothing() {
        dialog.getDialog().findViewById(R.id.btn_close_usage).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Closing must start no activity at all, so the queue of started activities is empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FullScreenDialog"));
    }
}
