package ads.overlay;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import app.dynamic.ObjectWrapper;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/**
 * The activity that shows a full-screen ad. All it does is hand its life cycle to the overlay
 * that the start intent asks for.
 */
public class AdActivity extends Activity {
    public AdOverlay overlay;

    /** The overlay for the intent's info: ErrorOverlay when it holds none or a type it cannot show. */
    public static AdOverlay createOverlay(Activity activity) {
        AdOverlayInfoParcel info = AdOverlayInfoParcel.fromIntent(activity.getIntent());
        if (info == null || info.zzk < 1 || info.zzk > 5 || info.zzk == 4) {
            return new ErrorOverlay(activity);
        }
        return new AdOverlay(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overlay = createOverlay(this);
        overlay.onCreate(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        overlay.onRestart();
    }

    /** With WebView pausing moved to stop (a flag), the overlay resumes the WebView here. */
    @Override
    protected void onStart() {
        super.onStart();
        overlay.onResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        overlay.onResumeWebView();
    }

    @Override
    protected void onPause() {
        overlay.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        overlay.onPauseIfWebViewActive();
        super.onStop();
    }

    /** The overlay takes the ad's WebView out of its layout and gives it back to the ad. */
    @Override
    protected void onDestroy() {
        overlay.onStop();
        overlay.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        overlay.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        overlay.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (overlay.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        overlay.onConfigurationChanged(ObjectWrapper.wrap(newConfig));
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        overlay.onWebViewReady();
    }
}
