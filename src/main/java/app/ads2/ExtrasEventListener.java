/*
 * Handler that stores extras text sent with an event into the inspector controller, together with
 * an expiry, and asks the controller to save them.
 */
package app.ads2;

import app.ads2.Logger2;

import java.util.Map;

public final class ExtrasEventListener implements ContextParamsHandler<Object> {
	public final AdInspectorController inspectorManager;

	public ExtrasEventListener(AdInspectorController inspectorManager) {
		Logger2.checkNotNull(inspectorManager, "The Inspector Manager must not be null");
		this.inspectorManager = inspectorManager;
	}

	@Override
	public void handle(Object sender, Map<String, String> params) {
		// Check if extras data was passed.
		if (params == null || !params.containsKey("extras")) {
			return;
		}
		// Parse the expiration.
		long expires = Long.MAX_VALUE;
		if (params.containsKey("expires")) {
			try {
				expires = Long.parseLong(params.get("expires"));
			} catch (NumberFormatException e) {
				// Ignore exceptions, the extras will never expire.
			}
		}
		// Save the extras.
		String extras = params.get("extras");
		// Locking the controller keeps the extras, their expiry and the save together against
		// other code synchronizing on the same object.
		synchronized (inspectorManager) {
			inspectorManager.networkExtras = extras;
			inspectorManager.networkExtrasExpirationSecs = expires;
			inspectorManager.saveInspectorInfo();
		}
	}
}
