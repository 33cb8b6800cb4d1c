/*
 * On success, casts the result to AdWebView2 and destroys it. Failures are ignored.
 */
package app.ads2;

public final class ErrorLoggingCallback implements ResultCallback7 {
    @Override
    public final void onSuccess(Object obj) {
        ((AdWebView2) obj).destroy();
    }

    @Override
    public final void onFailure(Throwable th) {
    }
}
