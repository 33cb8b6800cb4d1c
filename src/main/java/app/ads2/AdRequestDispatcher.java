/*
 * Takes a string result and routes it by ad type. For an ad that is not offline, it records an
 * impression at once. For an offline ad, it wraps the string with a timestamp, the task's action
 * id and a device class, then queues an insert task. Failures are ignored.
 */
package app.ads2;

import ads.display.Display;
import ads.signals.AdsComponents;

public final class AdRequestDispatcher implements ResultCallback7 {
	public final ImpressionRecorder impressionRecorder;
	public final AdWebView2 webView;
	public final ReportQueue reportQueue;

	public AdRequestDispatcher(AdWebView2 adWebView2, ImpressionRecorder impressionRecorder, ReportQueue reportQueue) {
		this.webView = adWebView2;
		this.impressionRecorder = impressionRecorder;
		this.reportQueue = reportQueue;
	}

	@Override
	public final void onSuccess(Object obj) {
		String str = (String) obj;
		// When the ad is not an offline ad, the string is recorded directly and nothing is
		// queued.
		if (!this.webView.getConfig().isOfflineAd) {
			this.impressionRecorder.recordImpression(str);
			return;
		}
		ReportQueue queue;
		String str2 = str;
		// Device class is 2 on a tablet and 1 otherwise; the timestamp comes from the shared
		// executor's wall clock.
		TimedValue timedValue = new TimedValue(AdsComponents.instance.appExecutor.wallTimeMillis(), this.webView.getTask().actionId, str2, Display.isTablet(this.webView.getContext()) ? 2 : 1);
		queue = this.reportQueue;
		queue.submit(new PingInsertTask(queue, timedValue));
	}

	@Override
	public final void onFailure(Throwable th) {
	}
}
