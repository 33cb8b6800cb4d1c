/*
 * Reads src/main/AndroidManifest.xml with regular expressions to find the launcher activity and
 * the application class. It starts the launcher under Robolectric with native graphics, then
 * follows each activity that screen starts, for up to five hops, letting ten seconds of looper
 * time pass on each. texts() prints the visible texts of the last screen reached, and save() draws
 * its decor view to target/start.png. A class that cannot be loaded is reported by name; a missing
 * launcher class ends the test there without failing it.
 */
package com.tech.filemanager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, as a user opens the app: the manifest's launcher activity, and on to the screen that
 * it leads to; prints the texts that screen shows and saves it to target/start.png. While the
 * launcher is not in the build yet, it says so.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void start() throws Exception {
        // The path is relative to the working directory, so the test expects to run from the
        // module folder.
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        // Captures the name attribute of an activity tag, then scans across lines up to a LAUNCHER
        // category without passing a closing activity tag. The first activity that declares that
        // category is the one found.
        Matcher launcher = Pattern.compile(
                "<activity[^>]*android:name=\"([^\"]+)\"[^>]*>(?:(?!</activity>).)*android.intent.category.LAUNCHER",
                Pattern.DOTALL).matcher(manifest);
        assertTrue("manifest names a launcher activity", launcher.find());
        Matcher application = Pattern.compile("<application[^>]*android:name=\"([^\"]+)\"").matcher(manifest);
        assertTrue("manifest names the application class", application.find());
        try {
            // Loaded only to report whether it exists; the test goes on either way.
            Class.forName(application.group(1));
        } catch (ClassNotFoundException e) {
            System.out.println("start: not in the build yet: " + application.group(1));
        }
        System.out.println("start: application " + RuntimeEnvironment.getApplication().getClass().getName());
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(launcher.group(1)).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("start: not in the build yet: " + launcher.group(1));
            return;
        }
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Follow the screens that each one starts, as time passes, until one stays.
        for (int hops = 0; hops < 5; hops++) {
            // Ten seconds of looper time let delayed tasks run, such as a timed move to the next
            // screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // Null means the current screen started nothing within that time, so it is the one
            // that stays.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            System.out.println("start: " + activity.getClass().getName() + " -> " + next.getComponent().getClassName());
            // Built from the started intent, so its extras reach the next screen; the screen left
            // behind is not destroyed.
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("start: screen " + activity.getClass().getName() + " shows " + texts(root, new ArrayList<>()));
        assertNotNull(root);
        File png = new File("target/start.png");
        save(root, png);
        System.out.println("start: screenshot " + png.getAbsolutePath());
    }

    static List<String> texts(View view, List<String> out) {
        // Depth-first in child order. isShown is false if the view or any ancestor is hidden, and
        // empty texts are skipped.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    static void save(View root, File file) throws Exception {
        // createBitmap rejects a zero width or height, so a view that was never laid out still
        // gets a 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/ if needed, since FileOutputStream does not create folders.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
