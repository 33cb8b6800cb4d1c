/*
 * Turns one tap in a folder row's popup menu into an action on that row's document. Each click
 * fetches the row's cursor from the fragment's adapter, builds a DocumentInfo from it, and
 * dispatches on the item id. Open and clipboard go straight to the activity, while rename and
 * delete first ask through a dialog and then call the provider or the fragment's delete task. Info
 * shows a dialog and share starts a chooser. Returning false leaves any other item unhandled.
 */
package app.files.ui;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.DocumentsContract;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.filemanager.access.DocumentsActivity;
import com.tech.filemanager.R;

import java.util.ArrayList;

import app.dialog.CreateFolderDialog2;
import app.ui.StyledDialog;
import model.DocumentInfo;
import ui.StatusBarHelper;
import util.BackgroundTask;

/**
 * The entries of a folder row's popup menu: open, copy, cut, rename, delete, info and share,
 * on the row's document.
 */
public class PopupMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Supplies the adapter, the hosting activity, the reload after a rename and the inner delete
     * task.
     */
    public final DirectoryFragment fragment;
    /**
     * Adapter index of the row; the cursor is looked up with it at click time, not when the menu
     * was built.
     */
    public final int position;

    public PopupMenuClickListener(DirectoryFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        final Cursor cursor = fragment.adapter2.getItem(position);
        // No row at the position means the click is not consumed.
        if (cursor == null) return false;
        final DocumentInfo doc = new DocumentInfo();
        // The authority is read from the same row and passed in with it.
        doc.updateFromCursor(cursor, DocumentInfo.getCursorString(cursor, "android:authority"));
        // One-element list, because setClipboard and DeleteFilesTask both take a list of
        // documents.
        final ArrayList<DocumentInfo> docs = new ArrayList<DocumentInfo>();
        docs.add(doc);
        // The cast requires the fragment to be hosted by a DocumentsActivity; any other host
        // throws ClassCastException here.
        final DocumentsActivity activity = (DocumentsActivity) fragment.getActivity();
        final int id = item.getItemId();

        if (id == R.id.menu_open) {
            // As a tap on the row: a folder opens in the list, a file in the app that views its
            // type, through the provider's URI. (The fragment's download dialog resolves paths of
            // the system's providers only; the app's own documents give it none.)
            activity.onDocumentPicked(doc);
        } else if (id == R.id.menu_copy || id == R.id.menu_cut) {
            // Copy and cut share one call; the flag is true only for cut.
            activity.setClipboard(docs, id == R.id.menu_cut);
        } else if (id == R.id.menu_rename) {
            new CreateFolderDialog2(new CreateFolderDialog2.Callback2() {
                @Override
                public void onConfirm(View view, Dialog dialog, String textVal) {
                    try {
                        // Renames through the document's provider URI, with the text typed in the
                        // dialog as the new display name.
                        DocumentsContract.renameDocument(activity.getContentResolver(), doc.derivedUri, textVal);
                    } catch (Exception e) {
                        // Any failure from the provider ends in a toast, and the dialog still
                        // closes below.
                        Toast.makeText(activity.getApplicationContext(), "Can't rename to " + textVal, Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                    // Reloads the listing whether or not the rename worked, so the row shows the
                    // name the provider now holds.
                    fragment.reload();
                }

                @Override
                public void onCancel(View view, Dialog dialog, String textVal) {
                    dialog.dismiss();
                }
            }).show(((AppCompatActivity) activity).getSupportFragmentManager(), "rename");
        } else if (id == R.id.menu_delete) {
            // Delete runs only from the positive button; dismissing the dialog deletes nothing.
            final StyledDialog ask = new StyledDialog(activity);
            ask.message = "Delete " + doc.displayName + "?";
            ask.positiveListener = new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(android.content.DialogInterface dialog, int which) {
                    // DeleteFilesTask is an inner class of the fragment, hence fragment.new; it
                    // gets the list and its count, here 1, and runs on BackgroundTask's default
                    // executor.
                    fragment.new DeleteFilesTask(docs, docs.size()).executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR);
                }
            };
            ask.showDialog();
        } else if (id == R.id.menu_info) {
            final StyledDialog info = new StyledDialog(activity);
            info.title = doc.displayName;
            // The size line is left out for folders and for a negative size; the modified line
            // appears only when lastModified is above 0.
            info.message = "Type: " + doc.mimeType
                    + (doc.isDirectory() || doc.size < 0 ? "" : "\nSize: " + StatusBarHelper.formatSize(activity, doc.size))
                    + (doc.lastModified > 0 ? "\nModified: " + DateFormat.format("dd MMM yyyy, HH:mm", doc.lastModified) : "");
            info.showDialog();
        } else if (id == R.id.menu_share) {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(doc.mimeType);
            // The content URI goes as the stream, and the flag below lets the chosen app read it.
            intent.putExtra(Intent.EXTRA_STREAM, doc.derivedUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Share with"));
        } else {
            // Unknown ids return false so that another listener can handle them.
            return false;
        }
        return true;
    }
}
