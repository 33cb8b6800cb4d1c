/*
 * Mutable holder that groups a context, a bundle, a media config and request info as public
 * fields.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;

public final class AppInfo {
    public Context context;
    public Bundle bundle;
    public MediaConfig versionInfo;
    public RequestInfo requestInfo;
}
