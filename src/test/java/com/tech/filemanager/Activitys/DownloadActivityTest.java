/*
 * Tests how DownloadActivity splits Download-folder files into its tab fragments by extension. One
 * test calls onLoadFinished directly with a hand-built cursor of paths and then reads each tab's
 * item list. The other creates real files, passes them to MediaFiles, recreates the activity, and
 * polls until loading fills the All tab. It then binds that tab's rows and checks that a tap opens
 * the matching viewer.
 */
package com.tech.filemanager.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.Loader;
import android.database.MatrixCursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import qb.FileItem2;

/**
 * The downloads screen sorts the Download folder's files into its tabs by extension.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Returns the names in list order, so each assertion also checks the order the screen chose.
     */
    static List<String> names(ArrayList<FileItem2> items) {
        List<String> names = new ArrayList<>();
        for (FileItem2 item : items) {
            names.add(item.name);
        }
        return names;
    }

    @Test
    public void filesGoToTheTabOfTheirKind() throws Exception {
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        // The cursor has only the DATA column, and each row is an absolute path. The expected
        // lists show that extension matching ignores case (a.JPG lands in images), that a name
        // with no dot goes to other, and that the dot-folder file and the sub directory row are
        // dropped from every tab.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Files.FileColumns.DATA});
        for (String name : new String[]{"a.JPG", "b.mp4", "c.mp3", "d.pdf", "e.zip", "f.xyz", "noext", ".hidden/g.jpg"}) {
            File file = new File(folder.getRoot(), name);
            file.getParentFile().mkdirs();
            file.createNewFile();
            cursor.addRow(new Object[]{file.getAbsolutePath()});
        }
        cursor.addRow(new Object[]{folder.newFolder("sub").getAbsolutePath()});
        // The Loader is registered under the activity's loaderId with a listener that does
        // nothing; all the data comes from the cursor.
        Loader<Object> loader = new Loader<>(activity);
        loader.registerListener(activity.loaderId, (l, data) -> { });

        activity.onLoadFinished(loader, cursor);

        assertEquals(List.of("a.JPG", "b.mp4", "c.mp3", "d.pdf", "e.zip", "f.xyz", "noext"), names(activity.allFragment.items));
        assertEquals(List.of("a.JPG"), names(activity.imageFragment.items));
        assertEquals(List.of("b.mp4"), names(activity.videoFragment.items));
        assertEquals(List.of("c.mp3"), names(activity.audioFragment.items));
        assertEquals(List.of("d.pdf"), names(activity.documentFragment.items));
        assertEquals(List.of("e.zip"), names(activity.archiveFragment.items));
        assertEquals(List.of("f.xyz", "noext"), names(activity.otherFragment.items));
    }

    @Test
    public void theDownloadFoldersFilesAreListedAndOpenInTheirViewer() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        MediaFiles.install();
        for (String name : new String[]{"Download/report.pdf", "Download/song.mp3", "Download/sub/pic.jpg",
                "Download/.thumbs/t.jpg", "Docs/other.pdf"}) {
            File file = new File(root, name);
            file.getParentFile().mkdirs();
            file.createNewFile();
            MediaFiles.add(file);
        }
        // The downloads tile's Intent; the screen is made again, as a rotation does.
        ActivityController<DownloadActivity> controller = Robolectric.buildActivity(DownloadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class)).setup();
        controller.recreate();
        DownloadActivity activity = controller.get();
        // Same polling as DocumentActivity1Test.waitFor, but this version drains the main looper
        // with idle() and has no failing assertion of its own.
        for (int i = 0; i < 6000 && activity.allFragment.items.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // By title; hidden folders and other folders are left out.
        assertEquals(List.of("pic.jpg", "report.pdf", "song.mp3"), names(activity.allFragment.items));
        assertEquals(List.of("report.pdf"), names(activity.documentFragment.items));
        // The tab shown is the one that the list fills.
        assertTrue(activity.allFragment.isAdded());
        RecyclerView list = activity.allFragment.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 0 is pic.jpg and position 1 is report.pdf, following the title order asserted
        // above.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("report.pdf", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The files were created empty, so the detail text starts with their zero size.
        assertTrue(((TextView) row.findViewById(R.id.tv_detail)).getText().toString().startsWith("0"));

        row.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // This screen opens files through a FileProvider URI under the app's provider authority,
        // not a MediaStore URI.
        assertEquals(FileProvider.getUriForFile(activity, "com.tech.filemanager.provider", new File(root, "Download/report.pdf")),
                view.getData());
    }
}
