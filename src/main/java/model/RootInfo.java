/*
 * Holds one root's columns as fields. fromRootsCursor reads them from the current row of a roots
 * cursor through DocumentInfo's cursor helpers, and the Parcelable methods write and read the same
 * seven fields in one fixed order.
 */
package model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.DocumentsContract.Root;

/**
 * A root that a documents provider offers (a storage, a cloud account, ...), read from the
 * provider's roots cursor.
 */
public class RootInfo implements Parcelable {

    public String authority;
    public String rootId;
    public int flags;
    public String title;
    public String summary;
    public String documentId;
    /**
     * -1 stands for unknown, and fromRootsCursor also gives -1 when the column is missing or its
     * cell is null.
     */
    public long availableBytes = -1;

    public RootInfo() {
    }

    public static RootInfo fromRootsCursor(String authority, Cursor cursor) {
        final RootInfo root = new RootInfo();
        root.authority = authority;
        root.rootId = DocumentInfo.getCursorString(cursor, Root.COLUMN_ROOT_ID);
        // flags is 0 when the roots cursor has no flags column.
        root.flags = DocumentInfo.getCursorInt(cursor, Root.COLUMN_FLAGS);
        root.title = DocumentInfo.getCursorString(cursor, Root.COLUMN_TITLE);
        root.summary = DocumentInfo.getCursorString(cursor, Root.COLUMN_SUMMARY);
        root.documentId = DocumentInfo.getCursorString(cursor, Root.COLUMN_DOCUMENT_ID);
        root.availableBytes = DocumentInfo.getCursorLong(cursor, Root.COLUMN_AVAILABLE_BYTES);
        return root;
    }

    /**
     * A removable storage (an SD card) rather than the primary one.
     */
    public boolean isSecondaryStorage() {
        // Example: a rootId of "secondary1" gives true and "primary" gives false; a null rootId
        // gives false.
        return rootId != null && rootId.startsWith("secondary");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authority);
        dest.writeString(rootId);
        dest.writeInt(this.flags);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(documentId);
        dest.writeLong(availableBytes);
    }

    public static final Creator<RootInfo> CREATOR = new Creator<RootInfo>() {
        @Override
        public RootInfo createFromParcel(Parcel in) {
            final RootInfo root = new RootInfo();
            root.authority = in.readString();
            root.rootId = in.readString();
            root.flags = in.readInt();
            root.title = in.readString();
            root.summary = in.readString();
            root.documentId = in.readString();
            root.availableBytes = in.readLong();
            return root;
        }

        @Override
        public RootInfo[] newArray(int size) {
            return new RootInfo[size];
        }
    };

    @Override
    public String toString() {
        return "Root{authority=" + authority + ", rootId=" + rootId + ", title=" + title + "}";
    }
}
