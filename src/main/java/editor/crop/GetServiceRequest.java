package editor.crop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.crop.preview.PreviewTask;

/**
 * Base of the editor screen: the list of filter previews, the loading of the image to edit and
 * the writing of the edited one. Files are read and written on one worker thread; the results
 * come back on the UI thread.
 */
public abstract class GetServiceRequest extends BaseEditFragment {

    /** Hears the path of each saved image. */
    public interface SavedPathListener {
        void onPathSaved(String path);
    }

    public RecyclerView listView;
    public SavedPathListener savedPathListener;
    final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ImageEditor");
        thread.setDaemon(true);
        return thread;
    });
    final Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onDestroy() {
        super.onDestroy();
        worker.shutdown();
    }

    /** The image to edit was decoded. */
    public abstract void onImageLoaded(Bitmap bitmap);

    /** The image to edit could not be read, or the edited one could not be written. */
    public abstract void onImageError(Exception error);

    /**
     * Loads the image to edit; once it is shown, its filter previews fill the list.
     */
    public class ListOwner {
        public final GetServiceRequest outer = GetServiceRequest.this;

        public void load(final String path) {
            worker.execute(() -> {
                Bitmap decoded = null;
                try (FileInputStream in = new FileInputStream(path)) {
                    decoded = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    // An unreadable file reads as no image.
                }
                final Bitmap bitmap = decoded;
                uiHandler.post(() -> {
                    if (!isAdded()) {
                        return;
                    }
                    if (bitmap == null) {
                        onImageError(new IOException("Not an image: " + path));
                        return;
                    }
                    onImageLoaded(bitmap);
                    new PreviewTask(new CropListCallbackInner(ListOwner.this), bitmap).execute(new Void[0]);
                });
            });
        }
    }

    /**
     * Writes an edited image (PNG for a .png name, else JPEG); the saved path then goes to
     * ScanResultCallback.
     */
    public class SaveOwner {
        public final GetServiceRequest outer = GetServiceRequest.this;

        public void save(final Bitmap bitmap, final File target) {
            final Bitmap.CompressFormat format = target.getName().toLowerCase().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            worker.execute(() -> {
                try (FileOutputStream out = new FileOutputStream(target)) {
                    if (!bitmap.compress(format, 95, out)) {
                        throw new IOException("Cannot encode " + target);
                    }
                    uiHandler.post(() -> new ScanResultCallback(SaveOwner.this).accept(target.getPath()));
                } catch (final IOException error) {
                    uiHandler.post(() -> onImageError(error));
                }
            });
        }
    }
}
