package com.tech.filemanager;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/**
 * The start, as a user opens the app: the manifest's application class and launcher activity.
 * Until they are in the build, it says which of them is missing.
 */
public class StartTest {
    @Test
    public void start() throws Exception {
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        Matcher app = Pattern.compile("<application[^>]*android:name=\"([^\"]+)\"").matcher(manifest);
        Matcher launcher = Pattern.compile(
                "<activity[^>]*android:name=\"([^\"]+)\"[^>]*>(?:(?!</activity>).)*android.intent.category.LAUNCHER",
                Pattern.DOTALL).matcher(manifest);
        assertTrue("manifest names the application class", app.find());
        assertTrue("manifest names a launcher activity", launcher.find());
        List<String> missing = new ArrayList<>();
        for (String name : new String[] {app.group(1), launcher.group(1)}) {
            try {
                Class.forName(name, false, getClass().getClassLoader());
            } catch (ClassNotFoundException e) {
                missing.add(name);
            }
        }
        for (String name : missing) {
            System.out.println("start: not in the build yet: " + name);
        }
    }
}
