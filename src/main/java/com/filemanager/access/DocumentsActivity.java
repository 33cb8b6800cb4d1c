/*
 * Keeps the roots list and a stack of opened folders as shared state. openRoot seeds the stack
 * with the root's own folder, onDocumentPicked pushes onto it, and goBack pops from it, while a
 * null currentRoot marks the roots list as showing. Each change of folder hands the stack's top to
 * a new DirectoryFragment. setClipboard fills the clipboard and cut flag, and paste empties them.
 * paste copies each document through the recursive copyDocument, deletes the source after a cut,
 * then reloads the fragment.
 */
package com.filemanager.access;

import android.app.Dialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.filemanager.access.provider.CloudStorageProvider;
import com.filemanager.access.provider.ExternalStorageProvider;
import com.filemanager.access.ui.FloatingActionsMenu;
import com.tech.filemanager.R;

import java.util.ArrayList;

import ads.BaseActivity;
import app.dialog.CreateFolderDialog2;
import app.files.ui.DirectoryFragment;
import model.DocumentInfo;
import model.RootInfo;

/**
 * The document roots that the app's providers offer (the storages, the connected cloud
 * accounts), and the folders of the root that is opened, browsed in a DirectoryFragment. Back
 * goes up a folder, then back to the roots, then closes the screen.
 */
public class DocumentsActivity extends BaseActivity implements FloatingActionsMenu.OnMenuItemClickListener {

    /**
     * Roots are queried in this order, so storage roots are listed before cloud roots.
     */
    public static final String[] AUTHORITIES = new String[]{ExternalStorageProvider.AUTHORITY, CloudStorageProvider.AUTHORITY};

    public final State state = new State();
    /**
     * Rebuilt by loadRoots, which runs only from onCreate; showRoots lists rows in this order.
     */
    public final ArrayList<RootInfo> roots = new ArrayList<RootInfo>();
    /** The folders opened in the current root, the root's own folder first. */
    public final ArrayList<DocumentInfo> stack = new ArrayList<DocumentInfo>();
    /**
     * Null while the roots list shows; goBack and onDirectoryLoaded test this to know which screen
     * is up.
     */
    public RootInfo currentRoot;
    public FloatingActionsMenu floatingActionsMenu;
    public LinearLayout rootsView;
    public View directoryContainer;
    public TextView titleView;
    /** The documents copied or cut, waiting to be pasted. */
    public final ArrayList<DocumentInfo> clipboard = new ArrayList<DocumentInfo>();
    /**
     * True when the clipboard came from a cut: paste then deletes each source after copying it.
     */
    public boolean cutMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents);
        titleView = findViewById(R.id.tv_title);
        rootsView = findViewById(R.id.lv_roots);
        directoryContainer = findViewById(R.id.container_directory);
        floatingActionsMenu = findViewById(R.id.fab);
        // Menu clicks from the floating menu arrive in onMenuItemClick.
        floatingActionsMenu.listener = this;
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // The callback is always enabled, so the system back never closes the screen directly;
        // goBack decides.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBack();
            }
        });

        state.action = State.ACTION_BROWSE;
        // The settings screen's hidden-files entry: "showFiles" true is its "Hide Files." state.
        state.showHiddenFiles = !getSharedPreferences("ShowFiles", 0).getBoolean("showFiles", false);
        // showRoots builds its rows from roots, so loading has to come first.
        loadRoots();
        showRoots();
    }

    public void loadRoots() {
        roots.clear();
        final ContentResolver resolver = getContentResolver();
        for (String authority : AUTHORITIES) {
            try (Cursor cursor = resolver.query(DocumentsContract.buildRootsUri(authority), null, (Bundle) null, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    // Roots added before a provider fails stay in the list, including rows read
                    // from that provider before the failure.
                    roots.add(RootInfo.fromRootsCursor(authority, cursor));
                }
            } catch (Exception e) {
                // A provider that fails offers no roots.
            }
        }
    }

    public void showRoots() {
        // Clearing these first puts the screen in its roots state, so a folder load that finishes
        // later leaves the title alone.
        currentRoot = null;
        stack.clear();
        final Fragment fragment = DirectoryFragment.findDirectoryFragment(getFragmentManager());
        if (fragment != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity's state
            // has been saved, where commit would throw.
            getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        titleView.setText(getString(R.string.app_name));
        directoryContainer.setVisibility(View.GONE);
        floatingActionsMenu.setVisibility(View.GONE);
        // Old rows are removed so repeated calls don't list a root twice.
        rootsView.removeAllViews();
        rootsView.setVisibility(View.VISIBLE);
        for (final RootInfo root : roots) {
            final TextView item = new TextView(this);
            item.setText(root.title + "\n" + root.summary);
            item.setPadding(32, 24, 32, 24);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRoot(root);
                }
            });
            rootsView.addView(item);
        }
    }

    public void openRoot(RootInfo root) {
        final DocumentInfo doc;
        try {
            // A failure returns before any state changes, so the screen and stack stay as they
            // were.
            doc = DocumentInfo.fromUri(getContentResolver(), DocumentsContract.buildDocumentUri(root.authority, root.documentId));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Can't open " + root.title, Toast.LENGTH_SHORT).show();
            return;
        }
        currentRoot = root;
        stack.clear();
        // The root's own folder is stack entry 0; goBack never pops it and the title skips it.
        stack.add(doc);
        rootsView.setVisibility(View.GONE);
        directoryContainer.setVisibility(View.VISIBLE);
        floatingActionsMenu.setMenu(R.menu.menu_fab_documents);
        DirectoryFragment.newInstance(getFragmentManager(), 1, root, doc, null, 2);
    }

    @Override
    public void onDocumentPicked(DocumentInfo doc) {
        if (doc.isDirectory()) {
            // Pushed before the fragment is made, so getCurrentDirectory and goBack already see
            // the new folder.
            stack.add(doc);
            DirectoryFragment.newInstance(getFragmentManager(), 1, currentRoot, doc, null, 3);
            return;
        }
        // A file is opened in another app by its derived uri, with read access granted to that
        // app.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(doc.derivedUri, doc.mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "No app can open this file.", Toast.LENGTH_SHORT).show();
        }
    }

    public void goBack() {
        // Example: with stack [root folder, A, B], back shows A, then the root folder, then the
        // roots list, then closes the screen.
        if (stack.size() > 1) {
            stack.remove(stack.size() - 1);
            DirectoryFragment.newInstance(getFragmentManager(), 1, currentRoot, getCurrentDirectory(), null, 4);
        } else if (currentRoot != null) {
            showRoots();
        } else {
            finish();
        }
    }

    /**
     * Called by the folder list when it has loaded: the title shows where the user is. A load
     * that arrives after the user went back to the roots changes nothing.
     */
    public void onDirectoryLoaded() {
        if (currentRoot == null) return;
        // Example: root "Internal" with stack [root folder, DCIM, Camera] gives "Internal / DCIM /
        // Camera"; entry 0 is left out because the root title stands for it.
        final StringBuilder title = new StringBuilder(currentRoot.title);
        for (int i = 1; i < stack.size(); i++) {
            title.append(" / ").append(stack.get(i).displayName);
        }
        titleView.setText(title);
    }

    public RootInfo getCurrentRoot() {
        return currentRoot;
    }

    public DocumentInfo getCurrentDirectory() {
        // Null while no root is open.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * The floating actions create documents, so they show only in a folder that takes new ones.
     */
    public boolean shouldShowFab() {
        final DocumentInfo cwd = getCurrentDirectory();
        // The folder's flags bitmask must have the create bit set.
        return cwd != null && (cwd.flags & Document.FLAG_DIR_SUPPORTS_CREATE) != 0;
    }

    /**
     * Holds the documents for the next paste; paste shows in the floating menu.
     */
    public void setClipboard(ArrayList<DocumentInfo> docs, boolean cut) {
        // A new copy or cut replaces anything waiting, and the documents are copied into the
        // activity's own list.
        clipboard.clear();
        clipboard.addAll(docs);
        cutMode = cut;
        floatingActionsMenu.menu.findItem(R.id.menu_paste).setVisible(true);
        floatingActionsMenu.refresh();
    }

    /**
     * Copies (after a cut: moves) the clipboard's documents into the open folder. Nothing is
     * pasted into the folder it came from, and no folder into itself.
     */
    public void paste() {
        final DocumentInfo cwd = getCurrentDirectory();
        final ContentResolver resolver = getContentResolver();
        for (DocumentInfo doc : clipboard) {
            try {
                // The parent uri is built from the document id and compared with the open folder
                // to skip pasting a document where it already is.
                final Uri parent = DocumentsContract.buildDocumentUri(doc.authority, parentDocumentId(doc));
                if (parent.equals(cwd.derivedUri)) continue;
                // The trailing slashes make this a whole-segment test. For doc "primary:a", the
                // open folder "primary:a/b" gives "primary:a/b/", which starts with "primary:a/"
                // and is refused. "primary:ab" is allowed.
                if (doc.isDirectory() && doc.authority.equals(cwd.authority)
                        && (cwd.documentId + "/").startsWith(doc.documentId + "/")) {
                    Toast.makeText(getApplicationContext(), "Can't paste a folder into itself", Toast.LENGTH_SHORT).show();
                    continue;
                }
                copyDocument(resolver, doc, cwd.derivedUri);
                // Reached only when copyDocument returned without throwing, so a failed copy keeps
                // its source.
                if (cutMode) {
                    DocumentsContract.deleteDocument(resolver, doc.derivedUri);
                }
            } catch (Exception e) {
                // Each failing document gets its own message; the loop goes on with the rest.
                Toast.makeText(getApplicationContext(), "Can't paste " + doc.displayName, Toast.LENGTH_SHORT).show();
            }
        }
        // The clipboard is emptied even when entries were skipped or failed, and paste is hidden
        // again.
        clipboard.clear();
        cutMode = false;
        floatingActionsMenu.menu.findItem(R.id.menu_paste).setVisible(false);
        floatingActionsMenu.refresh();
        final Fragment fragment = DirectoryFragment.findDirectoryFragment(getFragmentManager());
        if (fragment != null) {
            ((DirectoryFragment) fragment).reload();
        }
    }

    /**
     * The id of the folder that holds the document, from the storage ids ("primary:a/b.txt" is
     * in "primary:a").
     */
    public static String parentDocumentId(DocumentInfo doc) {
        final String id = doc.documentId;
        final int slash = id.lastIndexOf('/');
        // Without a slash the document sits at the root. Example: "primary:b.txt" gives
        // "primary:", the text up to and including the colon.
        return slash != -1 ? id.substring(0, slash) : id.substring(0, id.indexOf(':') + 1);
    }

    public static void copyDocument(ContentResolver resolver, DocumentInfo doc, Uri targetFolder) throws Exception {
        // The copy is made first. For a folder it is a new folder, and children are then copied
        // into it one by one, depth first.
        final Uri copy = DocumentsContract.createDocument(resolver, targetFolder, doc.mimeType, doc.displayName);
        if (copy == null) throw new IllegalStateException("Can't create " + doc.displayName);
        if (doc.isDirectory()) {
            try (Cursor children = resolver.query(DocumentsContract.buildChildDocumentsUri(doc.authority, doc.documentId), null, (Bundle) null, null)) {
                while (children != null && children.moveToNext()) {
                    final DocumentInfo child = new DocumentInfo();
                    // Each child row is read with the parent's authority.
                    child.updateFromCursor(children, doc.authority);
                    copyDocument(resolver, child, copy);
                }
            }
            return;
        }
        // Both streams are closed by the try even when a read or write throws, and the error then
        // reaches the caller.
        try (java.io.InputStream in = resolver.openInputStream(doc.derivedUri);
             java.io.OutputStream out = resolver.openOutputStream(copy)) {
            final byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which stops the loop; chunks are at most
            // 8192 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_paste) {
            paste();
            return true;
        }
        // Only paste and create-folder are handled; any other item returns false.
        if (item.getItemId() != R.id.menu_create_dir) return false;
        // The folder is taken at the click, so the new folder goes where the dialog was opened.
        final DocumentInfo cwd = getCurrentDirectory();
        new CreateFolderDialog2(new CreateFolderDialog2.Callback2() {
            @Override
            public void onConfirm(View view, Dialog dialog, String textVal) {
                Uri created = null;
                try {
                    // The typed text becomes the new folder's display name. A thrown error and a
                    // null result both lead to the message below.
                    created = DocumentsContract.createDocument(getContentResolver(), cwd.derivedUri, Document.MIME_TYPE_DIR, textVal);
                } catch (Exception e) {
                    // Reported below.
                }
                if (created == null) {
                    Toast.makeText(getApplicationContext(), "Can't create " + textVal, Toast.LENGTH_SHORT).show();
                }
                // The dialog closes and the list reloads whether or not creation worked.
                dialog.dismiss();
                final Fragment fragment = DirectoryFragment.findDirectoryFragment(getFragmentManager());
                if (fragment != null) {
                    ((DirectoryFragment) fragment).reload();
                }
            }

            @Override
            public void onCancel(View view, Dialog dialog, String textVal) {
                dialog.dismiss();
            }
        }).show(getSupportFragmentManager(), "create_dir");
        return true;
    }
}
