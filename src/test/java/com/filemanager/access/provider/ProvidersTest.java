/*
 * Builds a small tree in the emulated external storage before every test, then reads it back
 * through the external storage provider and DirectoryLoader, the same path the documents screen
 * uses. Each listing is flattened by load into a comma-joined string of display names, so the
 * expected order can be checked in one assertion. The root directory and the resolver are set in
 * makeTree and shared by every test. Other tests cover the stored folder state kept by
 * RecentsProvider, renaming and deleting through DocumentsContract, and a cloud provider that has
 * no connected accounts.
 */
package com.filemanager.access.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import loader.DirectoryLoader;
import model.DirectoryResult;
import model.DocumentInfo;
import model.RootInfo;

/**
 * The documents screen's providers, read as its loader reads them, on a tree made under the
 * emulated external storage: root/{Docs/{a.txt, Sub/b.txt}, Music/, .hidden, z.txt}.
 */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    /**
     * Both fields are assigned again in makeTree before each test.
     */
    File root;
    ContentResolver resolver;

    @Before
    public void makeTree() throws IOException {
        root = Environment.getExternalStorageDirectory();
        write(new File(root, "Docs/a.txt"), "alpha");
        write(new File(root, "Docs/Sub/b.txt"), "beta");
        new File(root, "Music").mkdirs();
        write(new File(root, ".hidden"), "h");
        write(new File(root, "z.txt"), "zed");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * Creates any missing parent folders, then writes the text as UTF-8 over any earlier content;
     * try-with-resources closes the stream even when the write fails.
     */
    static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    RootInfo internalRoot() {
        // The Bundle overload of query is used, and the cursor is closed when the block ends,
        // after its row has been copied into RootInfo.
        try (Cursor roots = resolver.query(DocumentsContract.buildRootsUri(ExternalStorageProvider.AUTHORITY), null, (Bundle) null, null)) {
            // No SD card is mounted here: the internal storage is the only root.
            assertEquals(1, roots.getCount());
            // A fresh cursor sits before its first row, so it must be moved onto the single row
            // before that row is read.
            roots.moveToFirst();
            return RootInfo.fromRootsCursor(ExternalStorageProvider.AUTHORITY, roots);
        }
    }

    /**
     * Resolves the folder's DocumentInfo from its document URI and runs the loader synchronously
     * on its child-documents URI. It returns the display names in the loader's order, for example
     * "Sub,a.txt" for primary:Docs.
     */
    String load(RootInfo rootInfo, String documentId, int userSortOrder) throws Exception {
        DocumentInfo doc = DocumentInfo.fromUri(resolver, DocumentsContract.buildDocumentUri(rootInfo.authority, documentId));
        DirectoryLoader loader = new DirectoryLoader(RuntimeEnvironment.getApplication(), 1, rootInfo, doc,
                DocumentsContract.buildChildDocumentsUri(doc.authority, doc.documentId), userSortOrder);
        DirectoryResult result = loader.loadInBackground();
        // The loader reports failure by storing it in the result rather than throwing, so it is
        // rethrown here for tests that expect an exception.
        if (result.exception != null) throw result.exception;
        StringBuilder names = new StringBuilder();
        while (result.cursor.moveToNext()) {
            if (names.length() > 0) names.append(',');
            names.append(DocumentInfo.getCursorString(result.cursor, Document.COLUMN_DISPLAY_NAME));
            // Every row must carry the provider's authority in the android:authority column, not
            // just the first row.
            assertEquals(ExternalStorageProvider.AUTHORITY, DocumentInfo.getCursorString(result.cursor, "android:authority"));
        }
        result.close();
        return names.toString();
    }

    @Test
    public void storageRootIsBrowsedFoldersFirst() throws Exception {
        RootInfo internal = internalRoot();
        assertEquals("primary", internal.rootId);
        assertEquals(root.getAbsolutePath(), internal.summary);
        assertFalse(internal.isSecondaryStorage());
        // With user sort order 1, folders come before files, and within files ".hidden" sorts
        // ahead of "z.txt".
        assertEquals("Docs,Music,.hidden,z.txt", load(internal, internal.documentId, 1));
        // Child document IDs are "primary:" followed by the path relative to the storage root.
        assertEquals("Sub,a.txt", load(internal, "primary:Docs", 1));
        assertEquals("b.txt", load(internal, "primary:Docs/Sub", 1));
    }

    @Test
    public void hiddenFilesFollowTheSetting() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("ShowFiles", Context.MODE_PRIVATE)
                .edit().putBoolean("showFiles", true).commit();
        RootInfo internal = internalRoot();
        // When the showFiles preference is stored as true, the dot-named file is left out of the
        // listing.
        assertEquals("Docs,Music,z.txt", load(internal, internal.documentId, 1));
    }

    @Test
    public void missingFolderIsAnError() throws Exception {
        RootInfo internal = internalRoot();
        try {
            load(internal, "primary:Nope", 1);
            // AssertionError is not a FileNotFoundException, so the catch below does not swallow
            // it, and the test fails if the load succeeds.
            throw new AssertionError("loaded a missing folder");
        } catch (java.io.FileNotFoundException expected) {
        }
    }

    @Test
    public void storedSortOrderOutranksTheUsersAndKeepsTheStoredMode() throws Exception {
        // This adds a ten-byte file, so the top level holds files of 10, 3 and 1 bytes.
        write(new File(root, "big.txt"), "0123456789");
        RootInfo internal = internalRoot();
        Uri state = RecentsProvider.buildState(ExternalStorageProvider.AUTHORITY, "primary", "primary:");
        // The folder list stores one column at a time; the other keeps its value.
        ContentValues mode = new ContentValues();
        mode.put(RecentsProvider.COLUMN_MODE, 2);
        resolver.insert(state, mode);
        ContentValues size = new ContentValues();
        size.put(RecentsProvider.COLUMN_SORT_ORDER, 3);
        resolver.insert(state, size);

        DocumentInfo doc = DocumentInfo.fromUri(resolver, DocumentsContract.buildDocumentUri(internal.authority, "primary:"));
        DirectoryResult result = new DirectoryLoader(RuntimeEnvironment.getApplication(), 1, internal, doc,
                DocumentsContract.buildChildDocumentsUri(internal.authority, "primary:"), 1).loadInBackground();
        // The stored mode 2 and sort order 3 are returned even though the caller passed sort order
        // 1, so the stored values take precedence.
        assertEquals(2, result.mode);
        assertEquals(3, result.sortOrder);
        result.close();
        // Folders first, then largest first.
        assertEquals("Docs,Music,big.txt,z.txt,.hidden", load(internal, "primary:", 1));
    }

    @Test
    public void renameAndDeleteThroughTheDocumentsCalls() throws Exception {
        Uri z = DocumentsContract.buildDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:z.txt");
        DocumentInfo doc = DocumentInfo.fromUri(resolver, z);
        // The file reports delete support in its flags, and its MIME type is taken from the .txt
        // extension.
        assertTrue((doc.flags & Document.FLAG_SUPPORTS_DELETE) != 0);
        assertEquals("text/plain", doc.mimeType);

        Uri renamed = DocumentsContract.renameDocument(resolver, z, "y.txt");
        // After the rename, the returned URI carries the new ID built from the new name.
        assertEquals("primary:y.txt", DocumentsContract.getDocumentId(renamed));
        assertTrue(new File(root, "y.txt").exists());
        // A taken name is refused and nothing moves.
        try {
            // "Music" already exists as a folder. Any exception is ignored, and the check below
            // confirms that y.txt is still a file either way.
            DocumentsContract.renameDocument(resolver, renamed, "Music");
        } catch (Exception expected) {
        }
        assertTrue(new File(root, "y.txt").isFile());

        // Docs still holds a.txt and Sub/b.txt, so the delete must remove the whole subtree for
        // the folder to be gone.
        assertTrue(DocumentsContract.deleteDocument(resolver,
                DocumentsContract.buildDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:Docs")));
        assertFalse(new File(root, "Docs").exists());
    }

    @Test
    public void cloudProviderOffersOnlyConnectedAccounts() {
        try (Cursor roots = resolver.query(DocumentsContract.buildRootsUri(CloudStorageProvider.AUTHORITY), null, (Bundle) null, null)) {
            // With no account connected, the cloud provider returns an empty roots cursor rather
            // than null.
            assertEquals(0, roots.getCount());
        }
        try (Cursor state = resolver.query(RecentsProvider.buildState("a", "r", "d"), null, null, null, null)) {
            // Stored state is looked up by authority, root and document, and a key that was never
            // written gives no rows.
            assertFalse(state.moveToFirst());
        }
        // Looking up a file name for a cloud document with no connected account gives null.
        assertNull(documents.DocumentUtils.getFileName(RuntimeEnvironment.getApplication(),
                DocumentsContract.buildDocumentUri(CloudStorageProvider.AUTHORITY, "dropbox:me:/a.txt")));
    }
}
