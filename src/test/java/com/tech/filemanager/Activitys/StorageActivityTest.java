/*
 * Tests the storage screen through Robolectric, with StatFs answers registered per path in place
 * of a real disk. Each test's setup gives the data partition fixed space, and open() builds the
 * screen and runs its delayed work before anything is read. started() clicks a view and reports
 * which screen it launched. The SD card test swaps in a ContextImpl shadow whose second external
 * files folder lies under a temporary directory, and registers that directory's space too. The
 * static card field, MyApplication.adsModel and the StatFs stats are shared state that each test
 * sets before building the screen.
 */
package com.tech.filemanager.Activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.filemanager.access.DocumentsActivity;
import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/**
 * The storage screen, as the main screen's folder button starts it: the space of the internal
 * storage (and of an SD card where one is mounted) and the tiles that start their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageActivityTest {

    /**
     * One GB counted in StatFs blocks; 1024 * 1024 * 1024 still fits in an int, so the product
     * does not overflow before the division.
     */
    static final int GB = 1024 * 1024 * 1024 / ShadowStatFs.BLOCK_SIZE;

    @Before
    public void setUp() {
        // A static field, so it is reset here rather than carried over from another test.
        MyApplication.adsModel = null;
        // 32 GB of data partition, 8 GB of it free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 32 * GB, 8 * GB, 8 * GB);
    }

    /**
     * Builds the screen with an explicit Intent and runs it to resumed.
     */
    static StorageActivity open() {
        StorageActivity activity = Robolectric.buildActivity(StorageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StorageActivity.class)).setup().get();
        // Runs any main-looper work posted with a delay of up to two seconds, so the space texts
        // and bars are filled before the tests read them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /**
     * Returns the class name of the screen the click started, or null when it started none.
     * getNextStartedActivity removes the intent it returns, so each call sees only the latest
     * click.
     */
    static String started(StorageActivity activity, int id) {
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void showsInternalSpaceNoSdCardAndItsTilesStartTheirScreens() {
        StorageActivity activity = open();
        // 32 GB total less 8 GB free gives 24.0 used; the texts keep one decimal place.
        assertEquals("24.0/32.0GB    8.0GB Free", activity.internalSizeText.getText().toString());
        // 24 used out of 32 gives 75 percent.
        assertEquals(75, activity.internalProgressBar.getProgress());
        assertEquals(View.GONE, activity.externalLayout.getVisibility());
        // With no card, the hidden card section still holds a zero size text.
        assertEquals("0/0 GB", activity.externalSizeText.getText().toString());

        activity.findViewById(R.id.nv_external_storage).performClick();
        assertEquals("No Sd-Card", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.lv_internal).performClick();
        Intent internal = shadowOf(activity).getNextStartedActivity();
        assertEquals(DirectoryActivity.class.getName(), internal.getComponent().getClassName());
        // The internal tile opens the directory screen at this fixed root path, whatever the test
        // environment's storage directory is.
        assertEquals("/storage/emulated/0/", internal.getStringExtra("getRootpath"));

        // The drawer's entries.
        int[] ids = {R.id.nv_images, R.id.nv_download, R.id.nv_cloud, R.id.nv_internal_storage, R.id.iv_search, R.id.lv_nv_setting};
        Class<?>[] screens = {GalleryActivity.class, DownloadActivity.class, DocumentsActivity.class,
                DirectoryActivity.class, SearchActivity.class, SettingsActivity.class};
        // ids[i] must start screens[i], so the two arrays have to keep the same length and order.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), started(activity, ids[i]));
        }
    }

    /** A mounted SD card: the second of the app's external files folders, as a device lists them. */
    @Implements(className = "android.app.ContextImpl")
    public static class ShadowCardContext extends ShadowContextImpl {
        /**
         * Set by the test before the screen is built; the shadow reads it when the screen asks for
         * its files folders.
         */
        public static File card;

        @Implementation
        protected File[] getExternalFilesDirs(String type) {
            // The first entry stays the emulated storage's folder; the second lies under the card,
            // the way a device lists a card's app folder.
            return new File[]{getExternalFilesDir(type), new File(card, "Android/data/com.tech.filemanager/files/" + type)};
        }
    }

    @Test
    @Config(shadows = ShadowCardContext.class)
    public void mountedSdCardShowsItsSpaceAndOpensAtItsPath() throws Exception {
        // A temp folder named like a card volume, with one folder and one file for the directory
        // screen to list.
        File card = ShadowCardContext.card = RuntimeEnvironment.getTempDirectory().create("ABCD-1234").toFile();
        new File(card, "Music").mkdirs();
        new File(card, "a.mp3").createNewFile();
        // 16 GB, 4 GB of it free.
        ShadowStatFs.registerStats(card, 16 * GB, 4 * GB, 4 * GB);
        StorageActivity activity = open();
        assertEquals(View.VISIBLE, activity.externalLayout.getVisibility());
        // 16 GB less 4 GB free gives 12.0 used, and 12 of 16 is again 75 percent.
        assertEquals("12.0/16.0GB    4.0GB Free", activity.externalSizeText.getText().toString());
        assertEquals(75, activity.externalProgressBar.getProgress());

        activity.findViewById(R.id.lv_external).performClick();
        Intent external = shadowOf(activity).getNextStartedActivity();
        // The root handed on is the card's own folder, not the app's files folder under it that
        // the shadow reported.
        assertEquals(card.getAbsolutePath(), external.getStringExtra("getRootpath"));
        DirectoryActivity directory = Robolectric.buildActivity(DirectoryActivity.class, external).setup().get();
        // The listing shows the folder first, then the file.
        assertEquals("Music,a.mp3", DirectoryActivityTest.shown(directory));
    }
}
