/*
 * Forwards event parameters to native JavaScript by sending them through the bridge's messenger
 * under the name sendMessageToNativeJs.
 */
package app.ads2;

import java.util.Map;

public final class MessageForwarder implements ContextParamsHandler {

    public final Bridge host;

    public MessageForwarder(Bridge host) {
        this.host = host;
    }

    @Override
    public final void handle(Object obj, Map eventInfo) {
        Bridge host = this.host;
        AdWebView2 webView = (AdWebView2) obj;
        host.messenger.send("sendMessageToNativeJs", eventInfo);
    }
}
