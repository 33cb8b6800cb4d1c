package com.tech.filemanager.Activitys;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import org.robolectric.Robolectric;

/**
 * MediaStore's files table for the file screens' tests, kept in an in-memory SQLite table that
 * answers the screens' selections and sort orders; a delete by row id drops the row, and a scan of
 * a path (MediaScannerConnection's call) adds a new file's row or drops a gone one's, as the media
 * scanner does.
 */
public class MediaFiles extends ContentProvider {
    static SQLiteDatabase db;

    public static void install() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, date_added INTEGER, _size INTEGER)");
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
    }

    /** Adds the file's row, as the media scanner would; returns its id. */
    public static long add(File file) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        values.put("date_added", file.lastModified() / 1000);
        values.put("_size", file.length());
        return db.insert("files", null, values);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("files", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("files", "_id = ?", new String[]{uri.getLastPathSegment()});
    }

    @Override
    public Bundle call(String method, String path, Bundle extras) {
        File file = new File(path);
        Bundle out = new Bundle();
        if (!file.isFile()) {
            db.delete("files", "_data = ?", new String[]{path});
        } else if (DatabaseUtils.queryNumEntries(db, "files", "_data = ?", new String[]{path}) == 0) {
            out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), add(file)));
        }
        return out;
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
