/*
 * Serves image rows to queries made under MediaStore's authority once install registers this
 * provider. Rows live in static lists shared by every instance, so install clears them before each
 * test, and add appends rows. query sorts a copy only when the order starts with the modified
 * column. delete removes a row by the uri's last segment and logs every uri it receives.
 */
package com.tech.filemanager.Activitys;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * MediaStore's images for the image screens' tests: rows of id, path and modified time, in the
 * order the query asks by modified time (else as added); a delete by row id drops the row.
 */
public class MediaImages extends ContentProvider {
    /**
     * Each row is {id, path, modified}. add's long parameters box to Long, which the casts in
     * query and delete rely on.
     */
    public static final List<Object[]> rows = new ArrayList<>();
    /**
     * Every uri passed to delete, in call order, whether or not a row matched.
     */
    public static final List<Uri> deleted = new ArrayList<>();

    public static void install() {
        rows.clear();
        deleted.clear();
        Robolectric.setupContentProvider(MediaImages.class, MediaStore.AUTHORITY);
    }

    public static void add(long id, String path, long modified) {
        rows.add(new Object[]{id, path, modified});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Sorting a copy keeps insertion order for later queries; for example, times 100, 300, 200
        // under DESC come out 300, 200, 100.
        List<Object[]> sorted = new ArrayList<>(rows);
        if (sortOrder != null && sortOrder.startsWith(MediaStore.Images.Media.DATE_MODIFIED)) {
            Comparator<Object[]> byDate = Comparator.comparingLong(row -> (Long) row[2]);
            sorted.sort(sortOrder.endsWith("DESC") ? byDate.reversed() : byDate);
        }
        List<String> all = Arrays.asList(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED);
        String[] columns = projection != null ? projection : all.toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : sorted) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // Projection columns map to row slots through all; a column outside those three
                // gives index -1 and throws.
                values[i] = row[all.indexOf(columns[i])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        deleted.add(uri);
        long id = Long.parseLong(uri.getLastPathSegment());
        // Unboxes the ids and compares them by value; returns 1 if any row was removed, else 0.
        return rows.removeIf(row -> (Long) row[0] == id) ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
