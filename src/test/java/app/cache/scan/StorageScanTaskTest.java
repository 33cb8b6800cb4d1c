/*
 * Creates files of given sizes on Robolectric's external storage and calls
 * StorageScanTask.doInBackground directly on the test thread. It then checks what reached the
 * ScanCallback: the start flag, each item reported as found, and the grouped list passed at the
 * finish.
 */
package app.cache.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import junk.JunkItem;
import junk.ScanCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The storage part of the cleaner's scan, on files made on Robolectric's external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageScanTaskTest {
    /**
     * found gathers every onItemFound item, and result is the list handed to onScanFinished.
     */
    final List<JunkItem> found = new ArrayList<>();
    ArrayList<JunkItem> result;
    boolean started;

    final ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanStarted() {
            started = true;
        }

        @Override
        public void onItemFound(JunkItem item) {
            found.add(item);
        }

        @Override
        public void onScanFinished(ArrayList<JunkItem> items) {
            result = items;
        }
    };

    /**
     * Writes size zero bytes under the external storage root, creating any missing parent folders.
     */
    static void file(String path, int size) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
    }

    @Test
    public void findsApkLogAndTemporaryFilesWithTheirSizes() throws Exception {
        file("Download/small.apk", 100);
        file("Download/big.apk", 300);
        file("logs/app.log", 50);
        file("a.tmp", 30);
        file("1/2/3/4/b.temp", 20);
        file("notes.txt", 10);
        // Called directly rather than through execute, so the scan has finished before the asserts
        // run.
        new StorageScanTask(callback).doInBackground();
        assertTrue(started);
        // Five hits: the two apks, the log and the two temporary files; notes.txt matches none of
        // them.
        assertEquals(5, found.size());
        assertEquals(3, result.size());
        JunkItem apks = result.get(0);
        // The apk group's size is the sum of its children, 100 + 300.
        assertEquals(400, apks.size);
        // Largest first.
        assertEquals("big.apk", apks.children.get(0).name);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Download/small.apk").getAbsolutePath(),
                apks.children.get(1).path);
        // The log group is 50, and the temporary group is 30 + 20 = 50 with two children, so
        // 1/2/3/4/b.temp at the fourth level is still scanned.
        assertEquals(50, result.get(1).size);
        assertEquals(50, result.get(2).size);
        assertEquals(2, result.get(2).children.size());
    }

    @Test
    public void skipsFoldersBelowTheFourthLevelAndKindsNotFound() throws Exception {
        file("1/2/3/4/5/deep.apk", 70);
        file("logs/app.log", 50);
        new StorageScanTask(callback).doInBackground();
        // deep.apk sits in a fifth-level folder and is skipped, and with no apk found that group
        // does not appear in the result at all.
        assertEquals(1, result.size());
        assertEquals("app.log", result.get(0).children.get(0).name);
        assertEquals(1, found.size());
    }
}
