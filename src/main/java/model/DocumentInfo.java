/*
 * Holds one document's columns as plain fields. updateFromCursor fills them from the current row
 * of a documents-provider cursor through the getCursor helpers, which supply fallbacks for missing
 * columns. fromUri queries a single document and fills a new instance. RootInfo also uses the
 * helpers to read roots. The Parcelable methods write the fields in a fixed order and rebuild
 * derivedUri when reading instead of writing it.
 */
package model;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.FileNotFoundException;

/**
 * A document (a file or a folder) of a documents provider, read from a cursor row.
 */
public class DocumentInfo implements Parcelable {

    public String authority;
    public String documentId;
    public String mimeType;
    public String displayName;
    /**
     * lastModified and size are -1 when their column is missing or the cell is null; flags is 0
     * when its column is missing.
     */
    public long lastModified;
    public int flags;
    public String summary;
    public long size;
    /** The document's URI, made from authority and documentId. */
    public Uri derivedUri;

    public static String getCursorString(Cursor cursor, String columnName) {
        final int index = cursor.getColumnIndex(columnName);
        return (index != -1) ? cursor.getString(index) : null;
    }

    /** Missing columns give -1. */
    public static long getCursorLong(Cursor cursor, String columnName) {
        final int index = cursor.getColumnIndex(columnName);
        // A null cell also gives -1, which keeps an unknown size or time apart from a real 0.
        if (index == -1 || cursor.isNull(index)) return -1;
        return cursor.getLong(index);
    }

    /** Missing columns give 0. */
    public static int getCursorInt(Cursor cursor, String columnName) {
        final int index = cursor.getColumnIndex(columnName);
        return (index != -1) ? cursor.getInt(index) : 0;
    }

    /**
     * Reads the cursor's current row, so the caller must position the cursor first.
     */
    public void updateFromCursor(Cursor cursor, String authority) {
        this.authority = authority;
        this.documentId = getCursorString(cursor, Document.COLUMN_DOCUMENT_ID);
        this.mimeType = getCursorString(cursor, Document.COLUMN_MIME_TYPE);
        this.displayName = getCursorString(cursor, Document.COLUMN_DISPLAY_NAME);
        this.lastModified = getCursorLong(cursor, Document.COLUMN_LAST_MODIFIED);
        this.flags = getCursorInt(cursor, Document.COLUMN_FLAGS);
        this.summary = getCursorString(cursor, Document.COLUMN_SUMMARY);
        this.size = getCursorLong(cursor, Document.COLUMN_SIZE);
        this.derivedUri = DocumentsContract.buildDocumentUri(authority, documentId);
    }

    /**
     * Reads the document that the URI names from its provider.
     */
    public static DocumentInfo fromUri(ContentResolver resolver, Uri uri) throws FileNotFoundException {
        final DocumentInfo doc = new DocumentInfo();
        // A null projection asks for all columns. Only the first row is used, and a null or empty
        // cursor ends in FileNotFoundException; the cursor is closed either way.
        try (Cursor cursor = resolver.query(uri, null, (Bundle) null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException("Missing details for " + uri);
            }
            doc.updateFromCursor(cursor, uri.getAuthority());
        }
        return doc;
    }

    public boolean isDirectory() {
        return Document.MIME_TYPE_DIR.equals(mimeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authority);
        dest.writeString(documentId);
        dest.writeString(mimeType);
        dest.writeString(displayName);
        dest.writeLong(lastModified);
        // this.flags is needed because the parameter flags shadows the field.
        dest.writeInt(this.flags);
        dest.writeString(summary);
        dest.writeLong(size);
    }

    public static final Creator<DocumentInfo> CREATOR = new Creator<DocumentInfo>() {
        @Override
        public DocumentInfo createFromParcel(Parcel in) {
            final DocumentInfo doc = new DocumentInfo();
            doc.authority = in.readString();
            doc.documentId = in.readString();
            doc.mimeType = in.readString();
            doc.displayName = in.readString();
            doc.lastModified = in.readLong();
            doc.flags = in.readInt();
            doc.summary = in.readString();
            doc.size = in.readLong();
            // derivedUri is rebuilt only when both parts come back non-null; otherwise it stays
            // null.
            if (doc.authority != null && doc.documentId != null) {
                doc.derivedUri = DocumentsContract.buildDocumentUri(doc.authority, doc.documentId);
            }
            return doc;
        }

        @Override
        public DocumentInfo[] newArray(int size) {
            return new DocumentInfo[size];
        }
    };

    @Override
    public String toString() {
        return "Document{docId=" + documentId + ", name=" + displayName + "}";
    }
}
