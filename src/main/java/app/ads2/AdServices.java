/*
 * Groups a context, the ad settings, a media config and an executor in final fields that are set
 * once in the constructor.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdServices {
    public final Executor executor;
    public final MediaConfig loader;
    public final AdConfig2 settings;
    public final Context context;

    public AdServices(Context context, AdConfig2 adConfig2, MediaConfig mediaConfig, Executor executor) {
        this.context = context;
        this.settings = adConfig2;
        this.loader = mediaConfig;
        this.executor = executor;
    }
}
