/*
 * Async fallback that logs the incoming value as an Exception and then continues with an already
 * completed null result.
 */
package app.ads2;

import adsapi.AdTasks;
import util.SdkHelper;

public final class AssetLoadErrorHandler implements AsyncFunction {

    @Override
    public final ExecutingFuture apply(Object object) {
        SdkHelper.logError("Error during loading assets.", (Exception) object);
        return AdTasks.immediateFuture(null);
    }
}
