/*
 * Ad and lifecycle listener whose pause, resume and destroy hooks do nothing; only dispatchUpdate
 * acts, reading the host's extended flag info.
 */
package app.ads2;

import android.content.Context;

import java.util.ArrayList;

public final class StateListener implements AdListener, LifecycleHandler {

    public final AdResponse host;

    public StateListener(Context context, AdResponse taskHost, AdConfig lazyBackgroundTaskRunner) {

        this.host = taskHost;
    }

    @Override
    public void onPause(Context context) {

    }

    @Override
    public void onResume(Context context) {

    }

    @Override
    public void onDestroy(Context context) {

    }


    /**
     * When extended info exists and is enabled, puts its label into a local list only if the label
     * is non-empty; the label must be non-null here or isEmpty throws.
     */
    @Override
    public void dispatchUpdate() {
        FlagLabel switchValue = this.host.extendedInfo;
        if (switchValue != null && switchValue.enabled) {
            ArrayList<String> result = new ArrayList<>();

            if (!this.host.extendedInfo.label.isEmpty()) {
                result.add(this.host.extendedInfo.label);
            }

        }
    }
}
