package ads.signals;

import android.content.Context;

import javax.annotation.Nullable;

import ads.AdIdState;
import app.ads2.AdConfig2;

/** The ads client's app-settings component; one is made with the other components at start. */
public final class Preferences {

    /**
     * Stand-in for the app-settings fetch from the ad server: the server's endpoint and the
     * settings' JSON keys are not in this tree, so nothing is fetched. The stored settings stay
     * what they are, and the completion callback (if any) is run as after a fetch that could not
     * reach the server.
     *
     * @param force whether to fetch even if the stored settings are recent
     * @param adIdState the ad-id state last stored, if known
     * @param id the id the settings are asked for (an app id, an instance id or a settings URL)
     * @param adUnitId the ad unit the settings are asked for, if any
     * @param onDone run once the fetch is over
     */
    public final void fetchAppSettings(Context context, AdConfig2 appInfo, boolean force,
            @Nullable AdIdState adIdState, @Nullable String id, @Nullable String adUnitId,
            @Nullable Runnable onDone) {
        if (onDone != null) {
            onDone.run();
        }
    }
}
