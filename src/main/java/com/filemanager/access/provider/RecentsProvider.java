/*
 * Stores per-folder view state in a SQLite table keyed by the folder's authority, root id and
 * document id, and exposes it as a content provider. Every supported call parses its key from the
 * URI through stateKey, which accepts only the form that buildState makes. insert acts as an
 * upsert and notifies observers, query returns the folder's row, delete removes it, and update
 * always throws.
 */
package com.filemanager.access.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Remembers, for each folder the user has viewed, the view mode and sort order chosen there.
 * A folder's state is content://AUTHORITY/state/{authority}/{rootId}/{documentId}.
 */
public class RecentsProvider extends ContentProvider {

    public static final String AUTHORITY = "com.tech.filemanager.recents";

    public static final String TABLE_STATE = "state";
    public static final String COLUMN_AUTHORITY = "authority";
    public static final String COLUMN_ROOT_ID = "root_id";
    public static final String COLUMN_DOCUMENT_ID = "document_id";
    public static final String COLUMN_MODE = "mode";
    public static final String COLUMN_SORT_ORDER = "sortOrder";

    public static final int URI_STATE = 1;

    public static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Each * matches one path segment, so the URI must have exactly three segments after
        // "state".
        MATCHER.addURI(AUTHORITY, "state/*/*/*", URI_STATE);
    }

    public static Uri buildState(String authority, String rootId, String documentId) {
        // appendPath encodes each part, so a document id with slashes or colons such as
        // "primary:Docs/a" stays one segment and matches the pattern; getPathSegments decodes it
        // back.
        return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath("state")
                .appendPath(authority).appendPath(rootId).appendPath(documentId).build();
    }

    public DatabaseHelper helper;

    public static class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            super(context, "recents.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The three-column primary key allows one row per folder; mode and sortOrder stay null
            // until they are set.
            db.execSQL("CREATE TABLE " + TABLE_STATE + " ("
                    + COLUMN_AUTHORITY + " TEXT,"
                    + COLUMN_ROOT_ID + " TEXT,"
                    + COLUMN_DOCUMENT_ID + " TEXT,"
                    + COLUMN_MODE + " INTEGER,"
                    + COLUMN_SORT_ORDER + " INTEGER,"
                    + "PRIMARY KEY (" + COLUMN_AUTHORITY + ", " + COLUMN_ROOT_ID + ", " + COLUMN_DOCUMENT_ID + "))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // A version change drops every saved folder state rather than migrating it.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_STATE);
            onCreate(db);
        }
    }

    @Override
    public boolean onCreate() {
        helper = new DatabaseHelper(getContext());
        return true;
    }

    public static String[] stateKey(Uri uri) {
        if (MATCHER.match(uri) != URI_STATE) {
            throw new UnsupportedOperationException("Unsupported Uri " + uri);
        }
        // Segment 0 is "state"; segments 1 to 3 are the authority, root id and document id, in the
        // order the WHERE clauses bind them.
        return new String[]{uri.getPathSegments().get(1), uri.getPathSegments().get(2), uri.getPathSegments().get(3)};
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The key covers the whole primary key, so the cursor has zero or one row.
        return helper.getReadableDatabase().query(TABLE_STATE, projection,
                COLUMN_AUTHORITY + "=? AND " + COLUMN_ROOT_ID + "=? AND " + COLUMN_DOCUMENT_ID + "=?",
                stateKey(uri), null, null, null);
    }

    /**
     * Stores the given columns of the folder's state; the columns not given keep their values.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final String[] key = stateKey(uri);
        final SQLiteDatabase db = helper.getWritableDatabase();
        final ContentValues row = new ContentValues();
        row.put(COLUMN_AUTHORITY, key[0]);
        row.put(COLUMN_ROOT_ID, key[1]);
        row.put(COLUMN_DOCUMENT_ID, key[2]);
        // The ignore conflict mode adds the key row only if it is missing, and the update then
        // writes just the given columns. Inserting mode 1 and later sortOrder 2 leaves mode at 1
        // and sortOrder at 2.
        db.insertWithOnConflict(TABLE_STATE, null, row, SQLiteDatabase.CONFLICT_IGNORE);
        db.update(TABLE_STATE, values,
                COLUMN_AUTHORITY + "=? AND " + COLUMN_ROOT_ID + "=? AND " + COLUMN_DOCUMENT_ID + "=?", key);
        getContext().getContentResolver().notifyChange(uri, null);
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns 0 or 1, the number of rows removed.
        return helper.getWritableDatabase().delete(TABLE_STATE,
                COLUMN_AUTHORITY + "=? AND " + COLUMN_ROOT_ID + "=? AND " + COLUMN_DOCUMENT_ID + "=?", stateKey(uri));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Writes go through insert, so this method always throws.
        throw new UnsupportedOperationException("Unsupported Uri " + uri);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
