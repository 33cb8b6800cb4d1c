/*
 * On success, casts the result to AdWebView2 and sends it the held parameters under the
 * sendMessageToNativeJs event name; failures are ignored.
 */
package app.ads2;

import java.util.Map;

public final class JsMessageCall implements ResultCallback7 {
    public final String messageName = "sendMessageToNativeJs";
    public final Map params;

    public JsMessageCall(Map params) {
        this.params = params;
    }

    @Override
    public final void onFailure(Throwable throwable) {
    }

    @Override
    public final void onSuccess(Object obj) {
        ((AdWebView2) obj).sendEventWithParams(messageName, params);
    }
}
