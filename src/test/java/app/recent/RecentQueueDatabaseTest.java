/*
 * Exercises RecentQueueDatabase through its raw table. Rows are inserted directly, removeByPath's
 * return value is checked, and the dialog's newest-first query shows what is left. It also checks
 * that an upgrade leaves the table present but empty.
 */
package app.recent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The recent queue's table: what the queue dialog lists, and removing an entry by its path. */
@RunWith(RobolectricTestRunner.class)
public class RecentQueueDatabaseTest {

    /**
     * Inserts one row straight into RecentQueue with the duration stored as text. insertOrThrow
     * makes a schema mismatch fail the test at once, where a plain insert would fail silently.
     */
    private static void add(SQLiteDatabase db, String path, String duration) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("duration", duration);
        db.insertOrThrow("RecentQueue", null, values);
    }

    @Test
    public void removingAnEntryDropsEveryRowOfThatPathOnly() {
        RecentQueueDatabase queue = new RecentQueueDatabase(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = queue.getWritableDatabase();
        add(db, "/sdcard/Movies/a.mp4", "60000");
        add(db, "/sdcard/Movies/b.mp4", "1000");
        // The same path is added twice so that one removeByPath call must delete both rows.
        add(db, "/sdcard/Movies/a.mp4", "60000");

        // The first call deletes rows and returns true; the second finds none left for that path
        // and returns false.
        assertTrue(queue.removeByPath("/sdcard/Movies/a.mp4"));
        assertFalse(queue.removeByPath("/sdcard/Movies/a.mp4"));

        // The dialog's own query: newest first.
        Cursor cursor = db.rawQuery("Select * from RecentQueue ORDER BY _id DESC", null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("/sdcard/Movies/b.mp4", cursor.getString(cursor.getColumnIndex("path")));
        cursor.close();
    }

    @Test
    public void upgradeStartsTheQueueOver() {
        RecentQueueDatabase queue = new RecentQueueDatabase(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = queue.getWritableDatabase();
        add(db, "/sdcard/Movies/a.mp4", "60000");

        // The rawQuery below still runs after the upgrade from version 2 to 3, so the table is
        // recreated, not merely dropped, and starts with no rows.
        queue.onUpgrade(db, 2, 3);

        Cursor cursor = db.rawQuery("Select * from RecentQueue", null);
        assertEquals(0, cursor.getCount());
        cursor.close();
    }
}
