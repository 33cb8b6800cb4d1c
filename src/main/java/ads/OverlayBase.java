package ads;

import android.content.Intent;
import android.os.Bundle;

import app.dynamic.CertificateCallback;

/**
 * What the activity that hosts a full-screen ad hands to the ad's overlay: its life cycle, back
 * presses and configuration changes, and what the ad's WebView reports.
 */
public abstract class OverlayBase {
    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onRestart();

    /** Called from onStart of the host. */
    public abstract void onResume();

    public abstract void onPause();

    /** Called from onDestroy of the host. */
    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Whether the activity may go back; false keeps it (the ad handled the press). */
    public abstract boolean onBackPressed();

    public abstract void onConfigurationChanged(CertificateCallback configuration);

    /** The host's content view has been set (onContentChanged). */
    public abstract void onWebViewReady();

    /** The WebView of the ad has been shown to the user. */
    public abstract void notifyAdShown();

    /** Called from onStop of the host: pauses the WebView when that is deferred to stop. */
    public abstract void onPauseIfWebViewActive();

    /** Called from onResume of the host. */
    public abstract void onResumeWebView();
}
