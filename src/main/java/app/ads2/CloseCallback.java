/*
 * On a result, re-sends the session's initial state through the web view's client, but only when
 * both a config callback and a client exist. It then completes the finisher with its own current
 * value, ignoring the success flag.
 */
package app.ads2;

public final class CloseCallback implements BooleanCallback {
    public final SessionState session;
    public final AdWebView2 controller;
    public final Finisher finisher;

    @Override
    public final void onResult(boolean success) {
        SessionState state = this.session;
        AdWebView2 view = this.controller;
        Finisher finisher = this.finisher;

        if (state.config.callback != null && view.getAdWebViewClient() != null) {
            view.getAdWebViewClient().sendInitialState(state.config.callback);
        }
        finisher.set(finisher.value);
    }

    public CloseCallback(SessionState sessionState, AdWebView2 adWebView2, Finisher finisher) {
        this.session = sessionState;
        this.controller = adWebView2;
        this.finisher = finisher;
    }
}
