package adapter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.widget.TextView;

import ui.StatusBarHelper;
import util.BackgroundTask;

/**
 * Adds up the sizes of everything a folder holds, through its provider, and shows the total in
 * the row's size text. The task is kept in the text view's tag until it is done or cancelled.
 */
public class SizeTask extends BackgroundTask<Void, Void, Long> {

    public final TextView sizeView;
    public final ContentResolver resolver;
    public final String authority;
    public final String documentId;

    public SizeTask(TextView sizeView, String authority, String documentId) {
        this.sizeView = sizeView;
        this.resolver = sizeView.getContext().getContentResolver();
        this.authority = authority;
        this.documentId = documentId;
        sizeView.setTag(this);
    }

    @Override
    public Long doInBackground(Void... params) {
        return folderSize(documentId);
    }

    public long folderSize(String folderId) {
        long total = 0;
        final Uri children = DocumentsContract.buildChildDocumentsUri(authority, folderId);
        try (Cursor cursor = resolver.query(children, new String[]{Document.COLUMN_DOCUMENT_ID,
                Document.COLUMN_MIME_TYPE, Document.COLUMN_SIZE}, (Bundle) null, null)) {
            while (cursor != null && cursor.moveToNext() && !isCancelled()) {
                if (Document.MIME_TYPE_DIR.equals(cursor.getString(1))) {
                    total += folderSize(cursor.getString(0));
                } else if (!cursor.isNull(2)) {
                    total += cursor.getLong(2);
                }
            }
        } catch (Exception e) {
            // An unreadable folder adds nothing.
        }
        return total;
    }

    @Override
    public void onPostExecute(Long size) {
        if (sizeView.getTag() == this) {
            sizeView.setText(StatusBarHelper.formatSize(sizeView.getContext(), size));
            sizeView.setTag(null);
        }
    }

    public void cancelTask() {
        cancel(true);
    }
}
