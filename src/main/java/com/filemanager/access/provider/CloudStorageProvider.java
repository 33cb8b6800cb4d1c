/*
 * Lists the connected cloud accounts as document roots, read from a local SQLite table, and
 * refuses every document request. queryRoots reads the connections table through the helper that
 * onCreate builds, so onCreate must run before any query. Each row becomes one root whose title is
 * the stored name and whose summary is the account. The three document methods all throw the
 * exception that noClient builds, naming the requested id.
 */
package com.filemanager.access.provider;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsProvider;

import java.io.FileNotFoundException;

/**
 * The cloud accounts connected in the app, one root each (the cloud tile's screen lists them).
 * A root's id is "{type}:{account}", e.g. "dropbox:me@example.com". Their files are reached
 * through the cloud service's own client, none of which is in the build yet: asking for a
 * cloud document fails with FileNotFoundException.
 */
public class CloudStorageProvider extends DocumentsProvider {

    public static final String AUTHORITY = "com.tech.filemanager.cloudstorage.documents";

    public static final String TABLE_CONNECTIONS = "connections";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_ACCOUNT = "account";

    public static final String[] DEFAULT_ROOT_PROJECTION = new String[]{
            Root.COLUMN_ROOT_ID, Root.COLUMN_FLAGS, Root.COLUMN_TITLE, Root.COLUMN_SUMMARY,
            Root.COLUMN_DOCUMENT_ID};

    public SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // The database and its table are made only on the first getReadableDatabase call, in
        // queryRoots. The composite primary key keeps one row per type and account pair, so one
        // account can appear under two types but not twice under one.
        helper = new SQLiteOpenHelper(getContext(), "connections.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE_CONNECTIONS + " (" + COLUMN_TYPE + " TEXT, "
                        + COLUMN_NAME + " TEXT, " + COLUMN_ACCOUNT + " TEXT, PRIMARY KEY ("
                        + COLUMN_TYPE + ", " + COLUMN_ACCOUNT + "))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        final MatrixCursor result = new MatrixCursor(projection != null ? projection : DEFAULT_ROOT_PROJECTION);
        // Columns are asked for in the order type, name, account, which the getString indexes 0, 1
        // and 2 below rely on. Rows come sorted by name, so roots are listed in title order.
        try (Cursor connections = helper.getReadableDatabase().query(TABLE_CONNECTIONS,
                new String[]{COLUMN_TYPE, COLUMN_NAME, COLUMN_ACCOUNT}, null, null, null, null, COLUMN_NAME)) {
            while (connections.moveToNext()) {
                // For type "t" and account "a" the root id is "t:a" and its top document id is
                // "t:a:/".
                final String rootId = connections.getString(0) + ":" + connections.getString(2);
                final MatrixCursor.RowBuilder row = result.newRow();
                row.add(Root.COLUMN_ROOT_ID, rootId);
                row.add(Root.COLUMN_FLAGS, 0);
                row.add(Root.COLUMN_TITLE, connections.getString(1));
                row.add(Root.COLUMN_SUMMARY, connections.getString(2));
                row.add(Root.COLUMN_DOCUMENT_ID, rootId + ":/");
            }
        }
        return result;
    }

    /**
     * Builds the exception but does not throw it, so each override below can throw it in one
     * statement.
     */
    public static FileNotFoundException noClient(String documentId) {
        return new FileNotFoundException("No cloud client for " + documentId);
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        throw noClient(documentId);
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) throws FileNotFoundException {
        throw noClient(parentDocumentId);
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
        throw noClient(documentId);
    }
}
