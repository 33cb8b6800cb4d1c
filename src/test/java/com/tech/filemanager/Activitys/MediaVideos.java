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
 * MediaStore's videos for the video screens' tests, as MediaImages is for the images: rows of id,
 * path, title, duration, size and time (added and modified), in the order the query asks
 * ("column ASC|DESC", else as added).
 */
public class MediaVideos extends ContentProvider {
    public static final List<Object[]> rows = new ArrayList<>();
    static final List<String> COLUMNS = Arrays.asList(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DATE_MODIFIED);

    public static void install() {
        rows.clear();
        Robolectric.setupContentProvider(MediaVideos.class, MediaStore.AUTHORITY);
    }

    public static void add(long id, String path, String title, long duration, long size, long time) {
        rows.add(new Object[]{id, path, title, duration, size, time, time});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<Object[]> sorted = new ArrayList<>(rows);
        if (sortOrder != null) {
            int column = COLUMNS.indexOf(sortOrder.split(" ")[0]);
            Comparator<Object[]> by = Comparator.comparing(row -> (Comparable<Object>) row[column]);
            sorted.sort(sortOrder.endsWith("DESC") ? by.reversed() : by);
        }
        String[] columns = projection != null ? projection : COLUMNS.toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : sorted) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row[COLUMNS.indexOf(columns[i])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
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
