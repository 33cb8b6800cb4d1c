package adflow;

import com.tech.filemanager.MyApplication;

/**
 * The app-open ad's completion callback when the app comes to the foreground: nothing waits on the
 * ad there, so the flow goes on with nothing more to do.
 */
public final class AdFlowListener implements MyApplication.AdFlowCallback {
    public final MyApplication.AppOpenAdManager manager;

    public AdFlowListener(MyApplication.AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFinished() {
    }
}
