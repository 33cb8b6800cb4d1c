/*
 * Serves rows stored as column-name maps to queries under MediaStore's authority after install
 * registers this provider. add builds each row. query keeps rows whose file exists, and only the
 * matching id when the uri ends in a number. It sorts by the first column named in the order and
 * returns a MatrixCursor whose columns are the projection or every key seen. insert, update and
 * delete change nothing.
 */
package com.tech.filemanager.Activitys;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/**
 * MediaStore's files, audio and videos for the audio, video and apps screens' tests: rows of named columns, in
 * the order the query asks ("COLUMN ASC|DESC"), one row for a ".../id" uri; as after a scan, a row
 * whose file is gone is no longer given.
 */
public class MediaRows extends ContentProvider {
    /**
     * Static and shared by every instance the platform creates, so install clears it.
     */
    public static final List<Map<String, Object>> rows = new ArrayList<>();

    public static void install() {
        rows.clear();
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
    }

    /** Adds a row of _id, _data and then column/value pairs. */
    public static void add(long id, String path, Object... more) {
        Map<String, Object> row = new HashMap<>();
        row.put(MediaStore.MediaColumns._ID, id);
        row.put(MediaStore.MediaColumns.DATA, path);
        // The extra arguments are read as column and value pairs; an odd count throws on the
        // missing value.
        for (int i = 0; i < more.length; i += 2) {
            row.put((String) more[i], more[i + 1]);
        }
        rows.add(row);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<Map<String, Object>> found = new ArrayList<>();
        String last = uri.getLastPathSegment();
        for (Map<String, Object> row : rows) {
            // An all-digit last segment asks for one row, and its _id must equal that number as a
            // Long. Ids added through add's long parameter match, so ".../7" returns only row 7.
            boolean one = last.matches("\\d+");
            // Existence is checked on every query, so deleting a row's file hides that row from
            // later queries.
            if (new File((String) row.get(MediaStore.MediaColumns.DATA)).exists()
                    && (!one || row.get(MediaStore.MediaColumns._ID).equals(Long.parseLong(last)))) {
                found.add(row);
            }
        }
        if (sortOrder != null) {
            // The order's first word is the column and the second picks the direction; anything
            // but "DESC" sorts ascending. Nulls come first, or last once reversed, and the
            // column's values must be comparable with each other.
            String[] order = sortOrder.split(" ");
            Comparator<Map<String, Object>> by = Comparator.comparing(row -> (Comparable<Object>) row.get(order[0]),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            found.sort(order.length > 1 && order[1].equals("DESC") ? by.reversed() : by);
        }
        LinkedHashSet<String> columns = new LinkedHashSet<>();
        // Without a projection the columns are the union of keys over all rows, in first-seen
        // order, and a row lacking one of them gets null there.
        if (projection != null) {
            columns.addAll(java.util.Arrays.asList(projection));
        } else {
            for (Map<String, Object> row : rows) {
                columns.addAll(row.keySet());
            }
        }
        MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
        for (Map<String, Object> row : found) {
            List<Object> values = new ArrayList<>();
            for (String column : columns) {
                values.add(row.get(column));
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Removes nothing and reports 0.
        return 0;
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
