/*
 * Transformer that ignores its input, winds down the web view and returns a new session from the
 * stored SessionBase.
 */
package app.ads2;

public final class TaskRunner implements Transformer {
    public final SessionBase result;
    public final AdResponse config;
    public final AdWebView2 target;

    @Override
    public final Object apply(Object input) {
        AdWebView2 target = this.target;
        AdResponse config = this.config;
        SessionBase result = this.result;
        // An impression is recorded only when the response asks for one, and before loading stops.
        if (config.recordImpression) {
            target.recordImpression();
        }
        // stopLoading and onPause run in this order before the session is created.
        target.stopLoading();
        target.onPause();
        return result.createSession();
    }

    public TaskRunner(ServiceSignalsTask task, AdWebView2 target, AdResponse config, SessionBase result) {
        this.target = target;
        this.config = config;
        this.result = result;
    }
}
