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

import app.model.Album;
import app.model.AlbumCollection;
import app.model.Subtitle;
import media.VideoQuery;

/**
 * Reads the videos that MediaStore knows and groups them by the folder they are in: one Album
 * per folder, named after the folder and keyed (language) by its path, whose items are its
 * videos, newest first. Folders come in the order of their newest video.
 */
public class VideoFolderLoader {

    public static final VideoFolderLoader instance = new VideoFolderLoader();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Reads on a background thread and hands the AlbumCollection to the query on the main thread.
     * A failed read delivers an empty collection.
     */
    public void load(Context context, final VideoQuery query) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AlbumCollection folders = readFolders(appContext);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        query.onResult(folders);
                    }
                });
            }
        }, "VideoFolderLoader").start();
    }

    public AlbumCollection readFolders(Context context) {
        Map<String, Album> byFolder = new LinkedHashMap<>();
        List<Subtitle> all = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media.DATA}, null, null,
                    MediaStore.Video.Media.DATE_MODIFIED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                File parent = new File(path).getParentFile();
                if (parent == null) {
                    continue;
                }
                Album folder = byFolder.get(parent.getAbsolutePath());
                if (folder == null) {
                    folder = new Album();
                    folder.name = parent.getName();
                    folder.language = parent.getAbsolutePath();
                    byFolder.put(parent.getAbsolutePath(), folder);
                }
                Subtitle video = new Subtitle();
                video.path = path;
                folder.items.add(video);
                all.add(video);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new AlbumCollection(new ArrayList<>(byFolder.values()), all, System.currentTimeMillis());
    }
}
