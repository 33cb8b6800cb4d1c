package loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.model.Caption;
import app.model.Season;
import app.model.SubtitleGroupCollection;
import media.ImageQuery;

/**
 * Reads the images that MediaStore knows and groups them by the folder they are in: one Season
 * per folder, named after the folder, whose title is the path of its newest image (the cover) and
 * whose entries are its images, newest first. Folders come in the order of their newest image.
 */
public class FolderLoader {

    public static final FolderLoader loader = new FolderLoader();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Reads on a background thread and hands the SubtitleGroupCollection to the query on the main
     * thread. A failed read delivers an empty collection.
     */
    public void load(Context context, final ImageQuery query) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final SubtitleGroupCollection folders = readFolders(appContext);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        query.deliverResult(folders);
                    }
                });
            }
        }, "FolderLoader").start();
    }

    public SubtitleGroupCollection readFolders(Context context) {
        Map<String, Season> byFolder = new LinkedHashMap<>();
        List<Caption> all = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                File parent = new File(path).getParentFile();
                if (parent == null) {
                    continue;
                }
                Season folder = byFolder.get(parent.getAbsolutePath());
                if (folder == null) {
                    folder = new Season();
                    folder.name = parent.getName();
                    folder.title = path;
                    byFolder.put(parent.getAbsolutePath(), folder);
                }
                Caption image = new Caption();
                image.path = path;
                folder.entries.add(image);
                all.add(image);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new SubtitleGroupCollection(new ArrayList<>(byFolder.values()), all, System.currentTimeMillis());
    }
}
