package documents;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;

/**
 * Document URIs and the columns read from them: child listings, deletion, the "_data" path and
 * the display name of a content URI.
 */
public class DocumentUtils {

    /**
     * Why the last getDataColumn gave no path: "uri" for a missing URI, else the query's error
     * message (callers also set "dataReturnedNull" themselves).
     */
    public static String failReason;

    /** The accent colour of the document screens (the app's colorPrimary). */
    public static int accentColor = 0xFF1E88E5;

    public static int getAccentColor() {
        return accentColor;
    }

    public static Uri buildChildDocumentsUri(String authority, String documentId) {
        return DocumentsContract.buildChildDocumentsUri(authority, documentId);
    }

    public static boolean deleteDocument(ContentResolver resolver, Uri documentUri) throws Exception {
        return DocumentsContract.deleteDocument(resolver, documentUri);
    }

    /**
     * The "_data" column (a file path) of the first row that the query gives, or null.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            failReason = "uri";
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"},
                    ContentResolver.createSqlQueryBundle(selection, selectionArgs, null), null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Exception e) {
            failReason = e.getMessage();
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    /**
     * The display name of a content URI, or null when the provider gives none.
     */
    public static String getFileName(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, (Bundle) null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            failReason = e.getMessage();
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }
}
