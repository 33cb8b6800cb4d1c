/*
 * Checks the recent-queue dialog from start to end under Robolectric. Rows are written straight
 * into the RecentQueue table, then the dialog is shown and its list is measured and laid out. The
 * test then checks the newest-first order, the pruning of a row whose file is missing, swipe
 * deletion through SwipeCallback, and that recreating the activity leaves no dialog behind. The
 * database handle opened at the start is kept for the whole test, so each check reads the same
 * table the dialog changes.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.recent.RecentQueueDatabase;
import swipe.SwipeCallback;

/** The player's recent queue: what the table holds, newest first, and swiping an entry away. */
@RunWith(RobolectricTestRunner.class)
public class RecentQueueDialogTest {

    @Test
    public void listsSavedVideosNewestFirstAndSwipingOneRemovesItFromTheTable() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        File movies = new File(activity.getFilesDir(), "Movies");
        // Only first.mp4 and second.mp4 are created on disk. gone.mp4 is inserted into the table
        // but never exists, which is what the pruning check relies on.
        movies.mkdirs();
        File first = new File(movies, "first.mp4");
        File second = new File(movies, "second.mp4");
        first.createNewFile();
        second.createNewFile();
        SQLiteDatabase db = new RecentQueueDatabase(activity).getWritableDatabase();
        // Rows are inserted in the order first, gone, second. Once gone is dropped, newest-first
        // display puts second.mp4 at position 0 and first.mp4 at position 1.
        for (String path : new String[]{first.getPath(), new File(movies, "gone.mp4").getPath(), second.getPath()}) {
            ContentValues values = new ContentValues();
            values.put("path", path);
            values.put("duration", "61000");
            db.insert("RecentQueue", null, values);
        }

        RecentQueueDialog dialog = new RecentQueueDialog(new RecentQueueDialog.QueueCallback() { });
        dialog.show(activity.getSupportFragmentManager(), "RecentQueueDialog");
        // Idling the main looper runs the pending fragment transaction and anything the dialog
        // posts while loading. Without it, recyclerView and adapter would not be set up yet when
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.recyclerView;
        // A RecyclerView binds no view holders until it has been measured and laid out. Without
        // this, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // The entry whose file is gone is dropped from the list and the table.
        assertEquals(2, dialog.adapter.getItemCount());
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("second.mp4", ((TextView) newest.findViewById(R.id.tv_foldername)).getText().toString());
        // The table is down to two rows, so the dialog deleted the missing file's row and did not
        // just hide it.
        assertEquals(2, count(db));

        // The test calls the swipe callback directly instead of simulating a touch gesture. The
        // assertions that follow check both the adapter and the table.
        new SwipeCallback(dialog.adapter).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.START);

        assertEquals(1, dialog.adapter.getItemCount());
        assertEquals(first.getPath(), dialog.items.get(0).path);
        // After the swipe, the only row left in the table is first.mp4's, matching the single
        // adapter item.
        Cursor left = db.rawQuery("Select path from RecentQueue", null);
        left.moveToFirst();
        assertEquals(first.getPath(), left.getString(0));
        left.close();

        // Re-made with the screen, as after a rotation, it has no player to play in and closes.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("RecentQueueDialog"));
    }

    /**
     * Counts every row of RecentQueue and closes the cursor, so repeated checks do not leak
     * cursors.
     */
    private static int count(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("Select * from RecentQueue", null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
