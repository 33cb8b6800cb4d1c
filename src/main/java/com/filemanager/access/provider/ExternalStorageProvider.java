/*
 * Maps the device's storage folders to document roots and serves their files through java.io.File.
 * getRoots rebuilds the root map on each call, so every id lookup sees the SD card as it is
 * mounted at that moment. getFileForDocId turns an id into a File and getDocIdForFile turns a File
 * back into an id. The query, open, create, rename, delete and type methods all go through that
 * pair, and includeFile writes one cursor row per file for both queryDocument and
 * queryChildDocuments.
 */
package com.filemanager.access.provider;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The device's storages as document roots: the internal (primary) storage and, where one is
 * mounted, the SD card. A document id is "{rootId}:{path below the root}", e.g. "primary:Docs/a.txt".
 */
public class ExternalStorageProvider extends DocumentsProvider {

    public static final String AUTHORITY = "com.tech.filemanager.externalstorage.documents";
    public static final String ROOT_ID_PRIMARY = "primary";
    public static final String ROOT_ID_SECONDARY = "secondary";

    public static final String[] DEFAULT_ROOT_PROJECTION = new String[]{
            Root.COLUMN_ROOT_ID, Root.COLUMN_FLAGS, Root.COLUMN_TITLE, Root.COLUMN_SUMMARY,
            Root.COLUMN_DOCUMENT_ID, Root.COLUMN_AVAILABLE_BYTES};

    public static final String[] DEFAULT_DOCUMENT_PROJECTION = new String[]{
            Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE};

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * The storages by root id, each with its folder.
     */
    public Map<String, File> getRoots() {
        final Map<String, File> roots = new LinkedHashMap<String, File>();
        // Primary is put first, and the LinkedHashMap keeps that order, so queryRoots lists it
        // first and getDocIdForFile tests it first.
        roots.put(ROOT_ID_PRIMARY, Environment.getExternalStorageDirectory());
        final String sdCard = storage.StatusBarHelper.getSdCardPath(getContext());
        // The SD card root is added only when a path is known and is a directory at the moment of
        // the call; ids starting with "secondary" stop resolving once it is gone.
        if (sdCard != null && new File(sdCard).isDirectory()) {
            roots.put(ROOT_ID_SECONDARY, new File(sdCard));
        }
        return roots;
    }

    /**
     * Hidden files are left out when the settings screen's hidden-files entry is at "Hide Files."
     */
    public boolean hidesHiddenFiles() {
        // A true value here means hide. When the preference was never written, the default false
        // keeps dot files listed.
        return getContext().getSharedPreferences("ShowFiles", 0).getBoolean("showFiles", false);
    }

    public File getFileForDocId(String docId) throws FileNotFoundException {
        // Only the first colon splits, so colons inside the path survive. "secondary:Music" gives
        // root "secondary" and path "Music", while "primary:" gives an empty path and so the root
        // folder itself.
        final int split = docId.indexOf(':');
        if (split == -1) throw new FileNotFoundException("Invalid document id " + docId);
        final File root = getRoots().get(docId.substring(0, split));
        if (root == null) throw new FileNotFoundException("No root for " + docId);
        final String path = docId.substring(split + 1);
        final File file = path.isEmpty() ? root : new File(root, path);
        if (!file.exists()) throw new FileNotFoundException("Missing file for " + docId + " at " + file);
        return file;
    }

    public String getDocIdForFile(File file) throws FileNotFoundException {
        final String path = file.getAbsolutePath();
        for (Map.Entry<String, File> root : getRoots().entrySet()) {
            final String rootPath = root.getValue().getAbsolutePath();
            if (path.equals(rootPath)) return root.getKey() + ":";
            // The added slash keeps a sibling folder that merely starts with the root's name from
            // matching: with root "/r", "/r/a/b" gives "{key}:a/b" but "/rx" does not match. Only
            // paths are compared, so the file need not exist.
            if (path.startsWith(rootPath + "/")) return root.getKey() + ":" + path.substring(rootPath.length() + 1);
        }
        throw new FileNotFoundException("No root for " + file);
    }

    public static String getTypeForFile(File file) {
        if (file.isDirectory()) return Document.MIME_TYPE_DIR;
        final String name = file.getName();
        // The last dot picks the extension, lowercased so that "Photo.JPG" looks up "jpg". Names
        // without a dot, or whose extension the map does not know, fall back to
        // application/octet-stream.
        final int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            final String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
            if (mime != null) return mime;
        }
        return "application/octet-stream";
    }

    public void includeFile(MatrixCursor result, String docId, File file) throws FileNotFoundException {
        // A null id is derived from the file's path, as for the children listed by
        // queryChildDocuments.
        if (docId == null) docId = getDocIdForFile(file);
        int flags = 0;
        // Only writable files get flags. Writable folders can take new children, writable files
        // can be written, and both can be deleted and renamed; read-only files get 0.
        if (file.canWrite()) {
            flags |= Document.FLAG_SUPPORTS_DELETE | Document.FLAG_SUPPORTS_RENAME;
            flags |= file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE;
        }
        final MatrixCursor.RowBuilder row = result.newRow();
        row.add(Document.COLUMN_DOCUMENT_ID, docId);
        row.add(Document.COLUMN_MIME_TYPE, getTypeForFile(file));
        row.add(Document.COLUMN_DISPLAY_NAME, file.getName());
        row.add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
        row.add(Document.COLUMN_FLAGS, flags);
        row.add(Document.COLUMN_SIZE, file.isDirectory() ? null : file.length());
    }

    @Override
    public Cursor queryRoots(String[] projection) throws FileNotFoundException {
        // A caller's projection may name fewer columns; the RowBuilder.add calls by name skip any
        // column it lacks.
        final MatrixCursor result = new MatrixCursor(projection != null ? projection : DEFAULT_ROOT_PROJECTION);
        for (Map.Entry<String, File> root : getRoots().entrySet()) {
            final File dir = root.getValue();
            final boolean primary = ROOT_ID_PRIMARY.equals(root.getKey());
            final MatrixCursor.RowBuilder row = result.newRow();
            row.add(Root.COLUMN_ROOT_ID, root.getKey());
            row.add(Root.COLUMN_FLAGS, Root.FLAG_LOCAL_ONLY | Root.FLAG_SUPPORTS_CREATE);
            row.add(Root.COLUMN_TITLE, primary ? "Internal storage" : "SD card");
            row.add(Root.COLUMN_SUMMARY, dir.getAbsolutePath());
            // The root's document id has an empty path, which getFileForDocId resolves to the root
            // folder.
            row.add(Root.COLUMN_DOCUMENT_ID, root.getKey() + ":");
            row.add(Root.COLUMN_AVAILABLE_BYTES, dir.getUsableSpace());
        }
        return result;
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        final MatrixCursor result = new MatrixCursor(projection != null ? projection : DEFAULT_DOCUMENT_PROJECTION);
        includeFile(result, documentId, getFileForDocId(documentId));
        return result;
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) throws FileNotFoundException {
        final MatrixCursor result = new MatrixCursor(projection != null ? projection : DEFAULT_DOCUMENT_PROJECTION);
        final File parent = getFileForDocId(parentDocumentId);
        // listFiles returns null when the parent is not a folder or cannot be read, which yields
        // an empty cursor.
        final File[] files = parent.listFiles();
        if (files != null) {
            final boolean hideHidden = hidesHiddenFiles();
            for (File file : files) {
                if (hideHidden && file.getName().startsWith(".")) continue;
                includeFile(result, null, file);
            }
        }
        return result;
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
        return ParcelFileDescriptor.open(getFileForDocId(documentId), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String createDocument(String parentDocumentId, String mimeType, String displayName) throws FileNotFoundException {
        final File parent = getFileForDocId(parentDocumentId);
        final File file = new File(parent, displayName);
        // An existing name fails the call instead of being changed to a free one.
        if (file.exists()) throw new IllegalStateException("Already exists: " + file);
        try {
            // Only the directory MIME type makes a folder; any other type makes an empty file.
            final boolean made = Document.MIME_TYPE_DIR.equals(mimeType) ? file.mkdir() : file.createNewFile();
            if (!made) throw new IllegalStateException("Failed to create " + file);
        } catch (IOException e) {
            throw new IllegalStateException("Failed to create " + file, e);
        }
        return getDocIdForFile(file);
    }

    @Override
    public String renameDocument(String documentId, String displayName) throws FileNotFoundException {
        final File file = getFileForDocId(documentId);
        final File target = new File(file.getParentFile(), displayName);
        // The target is checked first and the || stops there, so an existing name is never
        // overwritten. The rename itself is left to storage.StatusBarHelper, and a false result
        // from it fails the call.
        if (target.exists() || !storage.StatusBarHelper.renameFile(getContext(), file, displayName)) {
            throw new IllegalStateException("Failed to rename " + file + " to " + displayName);
        }
        // The new id comes from the target's path, since the old id still names the old path.
        return getDocIdForFile(target);
    }

    @Override
    public void deleteDocument(String documentId) throws FileNotFoundException {
        final File file = getFileForDocId(documentId);
        // The parent's id is computed after the delete, which works because getDocIdForFile only
        // compares paths.
        if (!storage.StatusBarHelper.deleteFile(getContext(), file)) {
            throw new IllegalStateException("Failed to delete " + file);
        }
        // The lists of the folder that held it follow.
        getContext().getContentResolver().notifyChange(DocumentsContract.buildChildDocumentsUri(AUTHORITY, getDocIdForFile(file.getParentFile())), null);
    }

    @Override
    public String getDocumentType(String documentId) throws FileNotFoundException {
        return getTypeForFile(getFileForDocId(documentId));
    }
}
