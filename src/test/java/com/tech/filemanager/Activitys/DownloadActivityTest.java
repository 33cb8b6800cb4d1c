package com.tech.filemanager.Activitys;

import static org.junit.Assert.assertEquals;

import android.content.Loader;
import android.database.MatrixCursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import qb.FileItem2;

/**
 * The downloads screen sorts the Download folder's files into its tabs by extension.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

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
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Files.FileColumns.DATA});
        for (String name : new String[]{"a.JPG", "b.mp4", "c.mp3", "d.pdf", "e.zip", "f.xyz", "noext", ".hidden/g.jpg"}) {
            File file = new File(folder.getRoot(), name);
            file.getParentFile().mkdirs();
            file.createNewFile();
            cursor.addRow(new Object[]{file.getAbsolutePath()});
        }
        cursor.addRow(new Object[]{folder.newFolder("sub").getAbsolutePath()});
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
}
