package app.config;

import android.os.Bundle;

/**
 * What the app hands the analytics client when it starts it: ids, the session timeout, whether
 * collection is on, and extra settings ("dataCollectionDefaultEnabled", "measurementEnabled",
 * "measurementDeactivated").
 */
public final class InitOptions {
    public final long id;
    public final long timeoutMillis;
    public final boolean dataCollectionEnabled;
    public final String gmpAppId;
    public final String firebaseInstanceId;
    public final String appInstanceId;
    public final Bundle extras;
    public final String remoteConfigVersion;

    public InitOptions(long id, long timeoutMillis, boolean dataCollectionEnabled, String gmpAppId,
            String firebaseInstanceId, String appInstanceId, Bundle extras, String remoteConfigVersion) {
        this.id = id;
        this.timeoutMillis = timeoutMillis;
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.gmpAppId = gmpAppId;
        this.firebaseInstanceId = firebaseInstanceId;
        this.appInstanceId = appInstanceId;
        this.extras = extras;
        this.remoteConfigVersion = remoteConfigVersion;
    }
}
