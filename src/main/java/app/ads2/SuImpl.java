package app.ads2;

import android.content.Context;

// The component SuBuilder builds: its parent, the context and the (optional) app id.
public final class SuImpl {
    public final SuComponents factory;
    public final Context context;
    public final String appId;

    public SuImpl(SuComponents factory, Context context, String appId) {
        this.factory = factory;
        this.context = context;
        this.appId = appId;
    }
}
