package picker;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import documents.DocumentUtils;

/**
 * Turns a content URI into a file path for the listener. Where the provider has no file behind
 * the URI (cloud files, unknown providers), the content is copied into the "Temp" folder under
 * the app's external files folder and that copy's path is given.
 */
public class UriPathResolver {

    public final Context context;
    public final PathListener listener;
    public final Activity activity;
    public AsyncTask<Uri, Void, String> copyTask;
    /** The size of the content being resolved, in bytes (-1 when unknown). */
    public long fileSize = -1;
    public boolean isCloudFile;
    public boolean isMsfDownload;
    public boolean isUnknownProvider;
    public boolean isMultiple;
    public final ArrayList<String> multiplePaths = new ArrayList<String>();
    public boolean fallbackTried;
    /** Whether an open descriptor's /proc path may stand for the file instead of a copy. */
    public boolean useDescriptorPath;

    public UriPathResolver(Context context, PathListener listener, Activity activity) {
        this.context = context;
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Copies the content in the background; the listener gets the copy's path, or the error.
     */
    public void copyFromUri(Uri uri) {
        copyTask = new CopyTask().execute(uri);
    }

    public class CopyTask extends AsyncTask<Uri, Void, String> {
        public String error = "";

        @Override
        public String doInBackground(Uri... uris) {
            final Uri uri = uris[0];
            final File tempDir = context.getExternalFilesDir("Temp");
            String name = DocumentUtils.getFileName(context, uri);
            if (name == null) name = uri.getLastPathSegment();
            final File target = new File(tempDir, new File(name).getName());
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(target)) {
                final byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0 && !isCancelled(); ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
                return null;
            }
            return target.getAbsolutePath();
        }

        @Override
        public void onPostExecute(String path) {
            listener.onPathResolved(path, isCloudFile, isUnknownProvider, path != null, error);
        }
    }

    /**
     * Deletes the folder with all it holds.
     */
    public boolean deleteDirectory(File dir) {
        final File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        return dir.delete();
    }
}
