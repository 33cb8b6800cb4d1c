package model;

import android.database.Cursor;

/**
 * What a folder load gives: the rows (or the error), and the view mode and sort order stored for
 * the folder (0 where none is stored).
 */
public class DirectoryResult implements AutoCloseable {
    public Cursor cursor;
    public Exception exception;
    public int mode = 0;
    public int sortOrder = 0;

    @Override
    public void close() {
        if (cursor != null) {
            cursor.close();
        }
        cursor = null;
    }
}
