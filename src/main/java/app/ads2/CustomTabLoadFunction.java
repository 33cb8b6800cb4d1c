/*
 * Serves as the load step of a custom tab ad chain by returning an already-completed future, so
 * the next step gets its CustomTabResult without waiting.
 */
package app.ads2;

import android.net.Uri;

/** CustomTabLauncher's load step: makes the custom tab ad for the response's "tab_url". */
public final class CustomTabLoadFunction implements AsyncFunction<Object, CustomTabResult> {
    public final CustomTabLauncher launcher;
    public final Uri uri;
    public final ConfigPair request;
    public final AdResponse response;

    public CustomTabLoadFunction(CustomTabLauncher launcher, Uri uri, ConfigPair request, AdResponse response) {
        this.launcher = launcher;
        this.uri = uri;
        this.request = request;
        this.response = response;
    }

    /**
     * The previous step's input is ignored; the result is built from the fields fixed at
     * construction, on whatever thread calls apply.
     */
    @Override
    public final ExecutingFuture<CustomTabResult> apply(Object input) {
        return AdsApi.Preconditions.immediate(new CustomTabResult(this.launcher.context, this.uri, this.request, this.response));
    }
}
