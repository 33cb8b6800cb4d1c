/*
 * On any message, sets the shared video notifier's ready flag before asking it to notify the video
 * state, so that notification already sees it ready.
 */
package app.ads2;

import java.util.Map;

public final class ReadyHandler implements ContextParamsHandler {
	public final AdDependencies dependencies;

	public ReadyHandler(AdDependencies adDependencies) {
		this.dependencies = adDependencies;
	}

	@Override
	public final void handle(Object obj, Map map) {
		VideoActiveViewNotifier videoActiveViewNotifier = this.dependencies.cache;
		videoActiveViewNotifier.ready = true;
		videoActiveViewNotifier.notifyVideoState();
	}
}
