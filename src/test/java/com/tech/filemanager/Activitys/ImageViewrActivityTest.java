package com.tech.filemanager.Activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The image viewer of a folder: its order by the sort setting, and the slideshow's seconds. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewrActivityTest {
    private File folder;

    private String image(String name, int bytes) throws Exception {
        File file = new File(folder, name);
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), new byte[bytes]);
        return file.getAbsolutePath();
    }

    @Before
    public void images() throws Exception {
        folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Pictures");
        MediaImages.install();
        MediaImages.add(1, image("b.jpg", 30), 300);
        MediaImages.add(2, image("a.jpg", 10), 200);
        MediaImages.add(3, image("c.jpg", 20), 100);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Intent at(String path) {
        return new Intent().putExtra("currentImagePath", path).putExtra("currentposition", 0);
    }

    @Test
    public void opensAtTheImageAndTheSlideshowTakesTheChosenSeconds() throws Exception {
        ImageViewrActivity activity = Robolectric.buildActivity(ImageViewrActivity.class, at(image("b.jpg", 30))).setup().get();
        settle();
        // Sort setting unset (2): oldest first.
        assertEquals(image("c.jpg", 20), activity.images.get(0).path);
        assertEquals(2, activity.viewPager.getCurrentItem());

        activity.findViewById(R.id.lv_bottom_slidShow).performClick();
        activity.secondsIcon.performClick();
        assertEquals(View.VISIBLE, activity.durationList.getVisibility());
        RecyclerView durations = activity.durationList;
        durations.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        durations.layout(0, 0, 1080, 200);
        TextView threeSeconds = durations.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text1_chechk);
        assertEquals("3 Sec.", threeSeconds.getText().toString());
        threeSeconds.performClick();
        assertEquals(3f, activity.slideDelay, 0f);
        assertEquals(View.GONE, activity.durationList.getVisibility());

        // The first slide was already set for one second; after it, slides come every three.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(0, activity.viewPager.getCurrentItem());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(0, activity.viewPager.getCurrentItem());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(1, activity.viewPager.getCurrentItem());

        activity.closeIcon.performClick();
        assertEquals(View.VISIBLE, activity.topBar.getVisibility());
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void folderViewerSortsByNameOrSizeAsSet() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("Sortby", 0).edit().putInt("Sorting", 0).apply();
        ImageViewrActivity1 byName = Robolectric.buildActivity(ImageViewrActivity1.class, at(image("b.jpg", 30))).setup().get();
        settle();
        assertEquals(image("a.jpg", 10), byName.images.get(0).path);
        assertEquals(1, byName.viewPager.getCurrentItem());

        RuntimeEnvironment.getApplication().getSharedPreferences("Sortby", 0).edit().putInt("Sorting", 4).apply();
        ImageViewrActivity1 bySize = Robolectric.buildActivity(ImageViewrActivity1.class, at(image("b.jpg", 30))).setup().get();
        settle();
        // Largest first.
        assertEquals(image("b.jpg", 30), bySize.images.get(0).path);
        assertEquals(image("a.jpg", 10), bySize.images.get(2).path);
    }
}
