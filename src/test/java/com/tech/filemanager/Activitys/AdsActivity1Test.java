/*
 * Drives the house-ads screen against a local HTTP server that answers every request under /ads
 * with the "ads" object stored for this package in stubs/backend-data.json. setUp starts the
 * server on a free loopback port and points the static ApiClient.baseUrl at it. tearDown restores
 * the URL and clears the static MyApplication fields, so tests do not leak state into each other.
 * One test follows the gift button to the ads grid and taps an entry. The other removes the
 * network and expects only a toast.
 */
package com.tech.filemanager.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.tech.filemanager.MainActivity;
import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import config.UpdateConfig;

/** The house ads screen: the backend's apps (stubs/backend.py's data), a tap opening the store page. */
@RunWith(RobolectricTestRunner.class)
public class AdsActivity1Test {
    Context context = RuntimeEnvironment.getApplication();
    HttpServer server;
    /**
     * The URL is read when the instance is created, before setUp replaces it, so tearDown can put
     * back the value other tests expect.
     */
    String oldUrl = ApiClient.baseUrl;

    @Before
    public void setUp() throws Exception {
        // The static list of activity delegates is emptied by reflection, so delegates left over
        // from earlier tests' activities are gone before new activities start.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        // A config object is installed before any activity is built, and it is set back to null in
        // tearDown.
        MyApplication.sharedHelper = new UpdateConfig("", 0, "", 0);
        MyApplication.adsModel = null;
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File("stubs/backend-data.json").toPath()), StandardCharsets.UTF_8));
        byte[] answer = data.getJSONObject("com.tech.filemanager").getJSONObject("ads").toString().getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, and backlog 0 means the system default; the
        // chosen port is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request whose path starts with /ads gets status 200 and the same bytes, whatever
        // its method or query.
        server.createContext("/ads", exchange -> {
            // The declared length equals the body length, so the client reads the entire JSON
            // object.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // The base URL ends in a slash, so request paths such as "ads" resolve under the server
        // root.
        ApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        ApiClient.baseUrl = oldUrl;
        server.stop(0);
        MyApplication.sharedHelper = null;
        MyApplication.adsModel = null;
    }

    @Test
    public void giftOpensTheBackendsAppsAndATapOpensTheStorePage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_gift_image).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AdsActivity1.class.getName(), intent.getComponent().getClassName());
        // The model is cleared again so that AdsActivity1 starts with no ads model stored,
        // whatever MainActivity set during setup.
        MyApplication.adsModel = null;
        AdsActivity1 activity = Robolectric.buildActivity(AdsActivity1.class, intent).setup().get();
        RecyclerView grid = activity.topAppsRecycler;
        // The fetch finishes off the main thread, so the test sleeps 50 ms and then runs queued
        // main-looper tasks, until the loading layout hides or 6000 rounds (about five minutes)
        // pass.
        for (int i = 0; i < 6000 && activity.loadingLayout.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Measuring and laying out the grid at 1080 by 1920 makes it create child views, so
        // getChildAt(1) returns a row.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // The backend data lists three apps, and the second one is "Music Box".
        assertEquals(3, grid.getAdapter().getItemCount());
        View second = grid.getChildAt(1);
        assertEquals("Music Box", ((TextView) second.findViewById(R.id.tv_appname)).getText().toString());
        second.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Tapping a row starts a VIEW intent for the store page built from that app's package
        // name.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.musicbox", store.getDataString());
    }

    @Test
    public void offlineTheGiftOnlySaysSo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The network is removed after MainActivity is built but before the click, so connectivity
        // is checked when the gift is tapped.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        main.findViewById(R.id.main_gift_image).performClick();
        // No activity is started, and the only visible result is the toast.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("No internet connection!", ShadowToast.getTextOfLatestToast());
    }
}
