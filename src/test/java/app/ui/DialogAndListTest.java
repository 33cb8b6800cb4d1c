/*
 * Covers StyledDialog and RecyclerFragment. A dialog with no button texts gets the platform OK and
 * Cancel, tints the positive button with the accent colour, and is dismissed before its listener
 * runs. The indeterminate option yields a spinner ProgressDialog. The list fragment shows a
 * progress view until an adapter is set, refuses layouts without the list, and drops its views
 * when destroyed.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import documents.DocumentUtils;

@RunWith(RobolectricTestRunner.class)
public class DialogAndListTest {

    @Test
    public void styledDialogFallsBackToOkCancelAndDismissesBeforeTheListener() {
        // setup takes the activity through resume, so the dialog can actually show.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StyledDialog builder = new StyledDialog(activity);
        builder.title = "Delete";
        builder.message = "Delete 2 files?";
        // Starts true, so a false after the click proves the listener ran and saw the dialog
        // already dismissed.
        final boolean[] shownWhenCalled = {true};
        builder.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                shownWhenCalled[0] = ((Dialog) dialog).isShowing();
            }
        };
        // showDialog fills in the missing button texts, and the asserts below read them back from
        // the builder.
        builder.showDialog();
        assertEquals(activity.getString(android.R.string.ok), builder.positiveText);
        assertEquals(activity.getString(android.R.string.cancel), builder.negativeText);

        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Button ok = AlertDialogFragment.getButton(dialog, DialogInterface.BUTTON_POSITIVE);
        // The positive button takes the accent colour from DocumentUtils.
        assertEquals(DocumentUtils.getAccentColor(), ok.getCurrentTextColor());
        ok.performClick();
        // Idling the main looper runs the queued click handling and dismissal before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(shownWhenCalled[0]);
    }

    @Test
    public void indeterminateBuilderGivesASpinner() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StyledDialog builder = new StyledDialog(activity);
        builder.cancelable = false;
        builder.indeterminate = true;
        // createDialog builds without showing; indeterminate plus cancelable false yields a
        // spinner ProgressDialog.
        Dialog dialog = builder.createDialog();
        assertTrue(dialog instanceof ProgressDialog);
        assertTrue(((ProgressDialog) dialog).isIndeterminate());
    }

    /** A list fragment on the folder layout. */
    public static class ListFragment extends RecyclerFragment {
        /**
         * The layout is a field so that a test can swap in one that lacks the list.
         */
        int layout = R.layout.fragment_directory;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(layout, container, false);
        }
    }

    /**
     * Hosts a framework fragment in a plain activity whose content has the container id. commitNow
     * runs the fragment's view creation before returning, so its views exist at once.
     */
    static Activity host(android.app.Fragment fragment) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        content.setId(R.id.container_directory);
        activity.setContentView(content);
        activity.getFragmentManager().beginTransaction().add(R.id.container_directory, fragment).commitNow();
        return activity;
    }

    @Test
    public void listShowsProgressUntilItHasAnAdapter() {
        ListFragment fragment = new ListFragment();
        host(fragment);
        // Without an adapter, the progress container is visible and the list container is gone.
        assertFalse(fragment.listShown);
        assertEquals(View.VISIBLE, fragment.progressContainer.getVisibility());
        assertEquals(View.GONE, fragment.listContainer.getVisibility());

        // An empty adapter is enough to switch from progress to the list.
        fragment.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 0;
            }
        });
        assertTrue(fragment.listShown);
        assertEquals(View.GONE, fragment.progressContainer.getVisibility());
        assertEquals(View.VISIBLE, fragment.listContainer.getVisibility());
        assertTrue(fragment.recyclerView.getAdapter() != null);

        // false hides the list container again; here the argument is the shown state, not the
        // animation choice.
        fragment.showListAnimated(false);
        assertEquals(View.GONE, fragment.listContainer.getVisibility());
    }

    @Test
    public void layoutWithoutTheListIsRefused() {
        ListFragment fragment = new ListFragment();
        // This layout has no view with the recyclerview id, so creating the view must fail.
        fragment.layout = R.layout.dialog_file_download;
        try {
            host(fragment);
            fail();
        } catch (RuntimeException e) {
            // String.valueOf keeps a null message from throwing inside the check itself.
            assertTrue(e.getMessage(), String.valueOf(e.getMessage()).contains("R.id.recyclerview"));
        }
    }

    @Test
    public void destroyingTheViewDropsTheList() {
        ListFragment fragment = new ListFragment();
        Activity activity = host(fragment);
        // Removing the fragment destroys its view; the list references are nulled and listShown
        // resets to false.
        activity.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertNull(fragment.recyclerView);
        assertNull(fragment.listContainer);
        assertFalse(fragment.listShown);
    }
}
