/*
 * Turns app events into calls on a StringPairListener, either from a parameter map keyed by name
 * and info or directly from a name and info pair.
 */
package app.ads2;

import ads.util.Preconditions;

import java.util.Map;

public final class AppEventListener implements ContextParamsHandler<Object> {
	public final StringPairListener stringPairListener;
	
	public AppEventListener(StringPairListener stringPairListener) {
		this.stringPairListener = stringPairListener;
	}
	
	@Override
	public void handle(Object sender, Map<String, String> params) {
		// Events without a name are logged and dropped; a missing info value is passed on as null.
		String name = params.get("name");
		if (name == null) {
			Preconditions.warn("App event with no name parameter.");
			return;
		}
		stringPairListener.onCustomEvent(name, params.get("info"));
	}

	/** Hands one app event, its name and its info, to the listener. */
	public void onAppEvent(String name, String info) {
		stringPairListener.onCustomEvent(name, info);
	}
}
