/*
 * Copies a file, or a folder tree, into a target folder under the same name: folders are recreated
 * and recursed into, file bytes are streamed across, and each copied file gets the source's
 * modified time.
 */
package transfer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a file or a folder, with all it holds, into a folder.
 */
public class FileTransfer {

    public static void copy(File source, File targetDir) throws IOException {
        File target = new File(targetDir, source.getName());
        if (source.isDirectory()) {
            // An existing folder is merged into, not replaced; only a failed create throws.
            if (!target.isDirectory() && !target.mkdirs()) {
                throw new IOException("cannot create " + target);
            }
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    copy(child, target);
                }
            }
            return;
        }
        // The target folder is made here too, so a lone file can be copied into a folder that
        // isn't there yet.
        if (!targetDir.isDirectory() && !targetDir.mkdirs()) {
            throw new IOException("cannot create " + targetDir);
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        target.setLastModified(source.lastModified());
    }
}
