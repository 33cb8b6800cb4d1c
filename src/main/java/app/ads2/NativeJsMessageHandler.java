/*
 * Forwards each message's parameter map to the bridge's messenger as sendMessageToNativeJs and
 * ignores the first argument.
 */
package app.ads2;

import java.util.Map;

public final class NativeJsMessageHandler implements ContextParamsHandler {
	public final Bridge bridge;

	public NativeJsMessageHandler(Bridge nativeJsBridge) {
		this.bridge = nativeJsBridge;
	}

	@Override
	public final void handle(Object obj, Map map) {
		this.bridge.messenger.send("sendMessageToNativeJs", map);
	}
}
