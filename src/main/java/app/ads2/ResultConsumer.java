/*
 * Callback for a pending web view result: it attaches the stored response and action config on
 * success.
 */
package app.ads2;

public final class ResultConsumer implements ResultCallback7 {
    public final AdResponse adResponse;
    public final ActionConfig actionConfig;

    public ResultConsumer(AdResponse adResponse, ActionConfig actionConfig) {
        this.adResponse = adResponse;
        this.actionConfig = actionConfig;
    }

    /**
     * The result must be an AdWebView2, or the cast throws.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((AdWebView2) obj).attachCallbacks(this.adResponse, this.actionConfig);
    }

    /**
     * Failures are ignored, and the web view stays without these callbacks.
     */
    @Override
    public final void onFailure(Throwable th) {
    }
}
