package com.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tech.filemanager.Activitys.ImageViewrActivity;
import com.tech.filemanager.Activitys.MediaImages;
import com.tech.filemanager.Activitys.StickerArchive;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Images made in the test, touches, and waiting for the editor's worker threads. */
final class EditorTestSupport {
    private EditorTestSupport() {
    }

    /** A PNG whose left half is red and right half blue. */
    static File redBluePng(File dir, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, width / 2f, height, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(width / 2f, 0, width, height, paint);
        dir.mkdirs();
        File file = new File(dir, "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Opens the image in the image viewer (a MediaStore row of it) and taps Edit there: the Intent
     * that the viewer starts for result 52, once it has fetched the sticker archive (a zip of the stickers).
     */
    static Intent viewerEditIntent(File image, File... stickers) throws Exception {
        MediaImages.install();
        MediaImages.add(1, image.getAbsolutePath(), 100);
        ImageViewrActivity viewer = Robolectric.buildActivity(ImageViewrActivity.class,
                new Intent().putExtra("currentImagePath", image.getAbsolutePath())).setup().get();
        waitFor("the viewer's image", () -> !viewer.images.isEmpty());
        ShadowActivity.IntentForResult edit = StickerArchive.edit(viewer, stickers);
        assertEquals(52, edit.requestCode);
        assertEquals(ImageEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        return edit.intent;
    }

    /** Runs the main looper (and lets the worker threads run) until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(5);
        }
    }

    /** A one-finger gesture on the view through the given points (view coordinates), lifted at the last. */
    static void drag(View view, float... xy) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int at = Math.min(i, xy.length - 2);
            MotionEvent event = MotionEvent.obtain(down, down + i, action, xy[at], xy[at + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Decodes a saved image (through a stream: BitmapFactory.decodeFile needs java.io opened under native graphics). */
    static Bitmap decode(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    static boolean near(int color, int expected) {
        return Math.abs(Color.red(color) - Color.red(expected)) < 40
                && Math.abs(Color.green(color) - Color.green(expected)) < 40
                && Math.abs(Color.blue(color) - Color.blue(expected)) < 40;
    }
}
