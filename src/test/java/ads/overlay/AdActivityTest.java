/*
 * Drives a full-screen ad from launch to close under Robolectric. A plain host activity calls
 * overlay.Clock.launch with an AdOverlayInfoParcel that carries the ad's HTML and a set of
 * callbacks. The test reads back the intent the host started and builds AdActivity from it. It
 * then checks the ad WebView, the close button and the callbacks fired so far, and clicks close.
 * The callbacks all append to one shared list, so both which events ran and their order can be
 * asserted.
 */
package ads.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import app.ads2.AdConfig2;
import app.ads2.WebViewWrapper;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** A full-screen ad: its WebView, the overlay activity that shows it, and its close button. */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    @Test
    public void fullScreenAdLoadsItsHtmlInAnAdWebViewAndClosesOnTheCloseButton() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        List<String> events = new ArrayList<>();
        // Each callback adds a fixed label to events, and onProgress puts its result number into
        // the label, so "closed 2" below identifies the close result.
        OverlayCallbacks callbacks = new OverlayCallbacks() {
            public void onOverlayShown() { events.add("shown"); }
            public void onOverlayHidden() { events.add("hidden"); }
            public void onOverlayReady() { events.add("opened"); }
            public void onProgress(int result) { events.add("closed " + result); }
            public void onOverlayError() { events.add("error"); }
        };
        // The HTML string passed here is the same text asserted as the WebView's loaded data
        // below, so the two must change together.
        AdOverlayInfoParcel info = new AdOverlayInfoParcel(null, null, callbacks, null, null, "https://ads.example/",
                false, "<html><body>ad</body></html>", null, -1, 3, null, new AdConfig2("test", 1, 1, false, false),
                null, null, null, "unit");
        overlay.Clock.launch(host, info, true);
        // The Robolectric shadow only records the started intent and does not launch anything, so
        // the intent is read back here and used to build the activity by hand.
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        // setup() runs the activity through create, start and resume, so the opening callbacks
        // have already fired before any assertion.
        ActivityController<AdActivity> controller = Robolectric.buildActivity(AdActivity.class, started).setup();
        AdOverlay overlay = (AdOverlay) controller.get().overlay;

        WebView webView = ((WebViewWrapper) overlay.webView).getWebView();
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The shadow's last loadDataWithBaseURL call holds the markup, which shows the ad went in
        // as inline data and not through a URL load.
        assertEquals("<html><body>ad</body></html>", Shadows.shadowOf(webView).getLastLoadDataWithBaseURL().data);
        assertEquals(View.VISIBLE, overlay.closeButton.closeButton.getVisibility());
        // At this point only opening and showing have happened, in that order, and no close result
        // has been reported.
        assertEquals(Arrays.asList("opened", "shown"), events);

        overlay.closeButton.closeButton.performClick();
        assertTrue(controller.get().isFinishing());
        // Pause, stop and destroy run before the close result is looked for, so the check holds
        // whether the result is sent at the click or during teardown.
        controller.pause().stop().destroy();
        // Result 2: closed by the user.
        assertTrue(events.contains("closed 2"));
    }
}
