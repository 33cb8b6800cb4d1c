/*
 * Checks the loader that groups MediaStore images into one album per folder. Images is registered
 * under MediaStore's authority; it answers every query with five fixed rows and records the sort
 * order requested. load() starts the loader with a callback that collects each result, then pumps
 * the main looper until one arrives. The first test checks grouping, covers, counts and the two
 * name comparators; the second test registers no provider and expects no albums.
 */
package loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callbacks.GalleryNameComparator;
import app.callbacks.GalleryNameReverseComparator;
import app.model.Season;
import app.model.SubtitleGroupCollection;
import media.ImageQuery;

/** The image albums as the gallery lists them: one per folder, with its cover and count, sorted. */
@RunWith(RobolectricTestRunner.class)
public class FolderLoaderTest {

    /** MediaStore's images, newest first, as the loader asks for them. */
    public static class Images extends ContentProvider {
        /**
         * Static so the test can read what the loader asked for after the query has run.
         */
        static String sortOrder;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            Images.sortOrder = sortOrder;
            // addRow needs exactly one value per column, so these rows only fit while the loader
            // projects a single column, the path.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Rows are newest first, as DESC asks: Camera has the newest and the oldest image,
            // Pictures and Download have one each, and one row has no path.
            cursor.addRow(new Object[]{"/sdcard/DCIM/Camera/new.jpg"});
            cursor.addRow(new Object[]{"/sdcard/Pictures/b.png"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/Camera/old.jpg"});
            cursor.addRow(new Object[]{null});
            cursor.addRow(new Object[]{"/sdcard/Download/z.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private SubtitleGroupCollection load() throws InterruptedException {
        final List<Object> delivered = new ArrayList<>();
        // loader is a static instance shared by both tests.
        FolderLoader.loader.load(RuntimeEnvironment.getApplication(), new ImageQuery() {
            @Override
            public void deliverResult(Object data) {
                delivered.add(data);
            }
        });
        // The loader reads on its own thread and delivers through the main looper.
        for (int i = 0; i < 6000 && delivered.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one delivery per load.
        assertEquals(1, delivered.size());
        return (SubtitleGroupCollection) delivered.get(0);
    }

    @Test
    public void albumsAreFoldersWithNewestCoverAndCountThenSortByName() throws Exception {
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);

        List<Season> albums = load().groups;

        // The loader must ask for newest first, because album order and covers follow the row
        // order.
        assertTrue(Images.sortOrder.startsWith(MediaStore.Images.Media.DATE_MODIFIED + " DESC"));
        // Folders in the order of their newest image; a row without a path is left out.
        assertEquals(3, albums.size());
        Season camera = albums.get(0);
        assertEquals("Camera", camera.name);
        // The cover is the album's first row, which is its newest image.
        assertEquals("/sdcard/DCIM/Camera/new.jpg", camera.title);
        assertEquals(2, camera.entries.size());
        // Entries keep row order, so the older Camera image is second.
        assertEquals("/sdcard/DCIM/Camera/old.jpg", camera.entries.get(1).path);
        // Pictures comes second because its image is the second row.
        assertEquals("Pictures", albums.get(1).name);

        // Sorting by name gives Camera, Download, Pictures, and the reverse comparator puts
        // Pictures first.
        Collections.sort(albums, new GalleryNameComparator(null));
        assertEquals("Camera", albums.get(0).name);
        assertEquals("Download", albums.get(1).name);
        Collections.sort(albums, new GalleryNameReverseComparator(null));
        assertEquals("Pictures", albums.get(0).name);
    }

    @Test
    public void failedReadDeliversNoAlbums() throws Exception {
        // No provider for MediaStore: the query gives nothing, and the gallery gets an empty list.
        assertEquals(0, load().groups.size());
    }
}
