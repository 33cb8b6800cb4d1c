package storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.ui.widget.FileUtils;
import archive.Archive;
import error.ArchiveException;
import header.FileHeader;
import transfer.FileTransfer;

/**
 * File operations of the list screens that may reach beyond the primary storage: copy, delete,
 * create, rename, and extracting an archive into a folder.
 */
public class StatusBarHelper {

    public static boolean copyFileTo(Context context, File source, File targetDir) {
        try {
            FileTransfer.copy(source, targetDir);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static boolean deleteFile(Context context, File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(context, child);
            }
        }
        return file.delete();
    }

    public static String getSdCardPath(Context context) {
        return FileUtils.getExternalSdCardPath(context);
    }

    /**
     * Makes the folder (and those above it) if it isn't there yet.
     */
    public static boolean ensureFile(Context context, File folder) {
        return folder.isDirectory() || folder.mkdirs();
    }

    /**
     * Gives the file a new name in its folder.
     */
    public static boolean renameFile(Context context, File file, String newName) {
        return file.renameTo(new File(file.getParentFile(), newName));
    }

    /**
     * Writes every entry of the archive under the folder, keeping the entries' folders.
     */
    public static void extractArchive(File archiveFile, File targetDir) throws IOException, ArchiveException {
        try (Archive archive = new Archive(archiveFile)) {
            for (FileHeader entry : archive.headers) {
                File target = new File(targetDir, entry.name.replace('\\', '/'));
                String base = targetDir.getCanonicalPath();
                String path = target.getCanonicalPath();
                if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                    // An entry that would land outside the folder is skipped, as the zip extractors do.
                    continue;
                }
                if (entry.isDirectory()) {
                    ensureFile(null, target);
                    continue;
                }
                ensureFile(null, target.getParentFile());
                try (OutputStream out = new FileOutputStream(target)) {
                    archive.extract(entry, out);
                }
            }
        }
    }
}
