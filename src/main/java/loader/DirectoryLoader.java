/*
 * Runs on a background thread through AsyncTaskLoader. loadInBackground first reads the folder's
 * stored view mode and sort order from RecentsProvider, then queries the folder URI and passes the
 * rows to sorted, which copies them into an in-memory MatrixCursor with folders first. Failures
 * are caught and returned in the DirectoryResult instead of being thrown. The loader keeps the
 * last delivered result in result and closes each cursor it replaces. The observer registered on
 * the copied cursor starts a new load when the provider signals a change, and the lifecycle
 * callbacks cancel running loads and close results that no one will receive.
 */
package loader;

import android.content.AsyncTaskLoader;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract.Document;

import com.filemanager.access.provider.RecentsProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import ads.BaseActivity;
import model.DirectoryResult;
import model.DocumentInfo;
import model.RootInfo;

/**
 * Loads a folder's children from its provider, folders first and then in the sort order stored
 * for the folder (else the user's), with each row's provider authority in "android:authority".
 */
public class DirectoryLoader extends AsyncTaskLoader<DirectoryResult> {

    /**
     * Added as the last column of every copied row and filled with the authority of the queried
     * folder URI.
     */
    public static final String COLUMN_AUTHORITY = "android:authority";

    public final int type;
    public final RootInfo root;
    public final DocumentInfo doc;
    public final Uri uri;
    public final int userSortOrder;
    /**
     * The result last passed to deliverResult. onStartLoading delivers it again, and it is closed
     * when a new result replaces it or the loader is reset.
     */
    public DirectoryResult result;
    /** Loads the folder again when its provider tells of a change in it. */
    public final ForceLoadContentObserver observer = new ForceLoadContentObserver();

    public DirectoryLoader(Context context, int type, RootInfo root, DocumentInfo doc, Uri uri, int userSortOrder) {
        super(context);
        this.type = type;
        this.root = root;
        this.doc = doc;
        this.uri = uri;
        this.userSortOrder = userSortOrder;
    }

    @Override
    public DirectoryResult loadInBackground() {
        final ContentResolver resolver = getContext().getContentResolver();
        final DirectoryResult result = new DirectoryResult();
        // Stored state is looked up only when both root and doc are set; otherwise mode and
        // sortOrder stay 0.
        if (root != null && doc != null) {
            try (Cursor state = resolver.query(RecentsProvider.buildState(root.authority, root.rootId, doc.documentId),
                    null, null, null, null)) {
                // Only the first row of the state cursor is read.
                if (state != null && state.moveToFirst()) {
                    result.mode = DocumentInfo.getCursorInt(state, RecentsProvider.COLUMN_MODE);
                    result.sortOrder = DocumentInfo.getCursorInt(state, RecentsProvider.COLUMN_SORT_ORDER);
                }
            } catch (Exception e) {
                // No stored state: the user's choices apply.
            }
        }
        // A stored order of 0 means nothing was saved. With no stored order and userSortOrder set
        // to SORT_ORDER_SIZE, rows are sorted by size; any stored non-zero order takes precedence
        // over the user's.
        final int sortOrder = result.sortOrder != 0 ? result.sortOrder : userSortOrder;
        // Try-with-resources closes the provider cursor once its rows are copied; the MatrixCursor
        // returned by sorted is a separate object and stays open for the caller.
        try (Cursor cursor = resolver.query(uri, null, (Bundle) null, null)) {
            if (cursor == null) {
                throw new IllegalStateException("Provider gave no cursor for " + uri);
            }
            result.cursor = sorted(cursor, uri.getAuthority(), sortOrder);
            // The notification URI ties the copied cursor to changes notified on the folder URI,
            // and the registered observer turns such a change into a new load.
            result.cursor.setNotificationUri(resolver, uri);
            result.cursor.registerContentObserver(observer);
        } catch (Exception e) {
            // Any failure, including a missing cursor, reaches the caller through the result
            // instead of being thrown from the background thread.
            result.exception = e;
        }
        return result;
    }

    /**
     * Copies the rows, in order, into a cursor that also has the authority column.
     */
    public static Cursor sorted(Cursor cursor, String authority, final int sortOrder) {
        // Reads from the cursor's current position to its end; a freshly queried cursor starts
        // before its first row, so every row is copied.
        final String[] columns = cursor.getColumnNames();
        final ArrayList<Object[]> rows = new ArrayList<Object[]>();
        while (cursor.moveToNext()) {
            // The row has one slot more than the source has columns, to hold the authority.
            final Object[] row = new Object[columns.length + 1];
            for (int i = 0; i < columns.length; i++) {
                // Values keep their native types so the comparator can read modified time and size
                // as numbers; string columns take the default branch.
                switch (cursor.getType(i)) {
                    case Cursor.FIELD_TYPE_INTEGER:
                        row[i] = cursor.getLong(i);
                        break;
                    case Cursor.FIELD_TYPE_FLOAT:
                        row[i] = cursor.getDouble(i);
                        break;
                    case Cursor.FIELD_TYPE_BLOB:
                        row[i] = cursor.getBlob(i);
                        break;
                    case Cursor.FIELD_TYPE_NULL:
                        row[i] = null;
                        break;
                    default:
                        row[i] = cursor.getString(i);
                }
            }
            row[columns.length] = authority;
            rows.add(row);
        }
        // Each index is -1 when the provider does not supply that column.
        final int mimeIndex = cursor.getColumnIndex(Document.COLUMN_MIME_TYPE);
        final int nameIndex = cursor.getColumnIndex(Document.COLUMN_DISPLAY_NAME);
        final int modifiedIndex = cursor.getColumnIndex(Document.COLUMN_LAST_MODIFIED);
        final int sizeIndex = cursor.getColumnIndex(Document.COLUMN_SIZE);
        Collections.sort(rows, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                // A row counts as a folder only if its MIME type equals the directory type, and
                // folders sort before files whatever the sort order.
                final boolean dirA = mimeIndex != -1 && Document.MIME_TYPE_DIR.equals(a[mimeIndex]);
                final boolean dirB = mimeIndex != -1 && Document.MIME_TYPE_DIR.equals(b[mimeIndex]);
                if (dirA != dirB) return dirA ? -1 : 1;
                // Collections.sort is stable, so rows that compare equal keep the provider's
                // order. This happens, for example, to every row when the sort column is missing.
                switch (sortOrder) {
                    case BaseActivity.State.SORT_ORDER_LAST_MODIFIED:
                        // Newest first.
                        return Long.compare(asLong(b, modifiedIndex), asLong(a, modifiedIndex));
                    // Example: files of 10 and 20 bytes come out with the 20-byte file first.
                    case BaseActivity.State.SORT_ORDER_SIZE:
                        // Largest first.
                        return Long.compare(asLong(b, sizeIndex), asLong(a, sizeIndex));
                    // Any other sort order falls through to name order, A to Z, ignoring case.
                    // Without a name column every name reads as empty, so all rows compare equal.
                    default:
                        return String.valueOf(nameIndex != -1 ? a[nameIndex] : "")
                                .compareToIgnoreCase(String.valueOf(nameIndex != -1 ? b[nameIndex] : ""));
                }
            }
        });
        // The column list gets the same extra name that each row got a value for, which keeps
        // names and values aligned.
        final String[] withAuthority = new String[columns.length + 1];
        System.arraycopy(columns, 0, withAuthority, 0, columns.length);
        withAuthority[columns.length] = COLUMN_AUTHORITY;
        final MatrixCursor result = new MatrixCursor(withAuthority, rows.size());
        for (Object[] row : rows) {
            result.addRow(row);
        }
        return result;
    }

    /**
     * Gives 0 for a missing column or for a cell that is not a number, such as a null or text
     * value, so such rows sort as oldest or smallest.
     */
    public static long asLong(Object[] row, int index) {
        return index != -1 && row[index] instanceof Number ? ((Number) row[index]).longValue() : 0;
    }

    @Override
    public void deliverResult(DirectoryResult result) {
        // After a reset nobody will take the result, so its cursor is closed here.
        if (isReset()) {
            if (result != null) result.close();
            return;
        }
        final DirectoryResult old = this.result;
        this.result = result;
        // A stopped loader keeps the result without delivering it; onStartLoading delivers it
        // later.
        if (isStarted()) {
            super.deliverResult(result);
        }
        // The old result is closed only after the new one has been delivered. It is not closed
        // when the same result is delivered again from onStartLoading.
        if (old != null && old != result) {
            old.close();
        }
    }

    @Override
    public void onStartLoading() {
        // A cached result is shown at once; a new load runs when the content changed while the
        // loader was stopped or when nothing has loaded yet.
        if (result != null) {
            deliverResult(result);
        }
        if (takeContentChanged() || result == null) {
            forceLoad();
        }
    }

    @Override
    public void onStopLoading() {
        // If a load canceled here still produces a result, that result goes to onCanceled, which
        // closes its cursor.
        cancelLoad();
    }

    @Override
    public void onCanceled(DirectoryResult result) {
        if (result != null) result.close();
    }

    @Override
    public void onReset() {
        // Stopping first cancels any running load before the held result is closed and cleared.
        super.onReset();
        onStopLoading();
        if (result != null) result.close();
        result = null;
    }
}
