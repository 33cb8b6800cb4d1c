/*
 * Forwards ad listener events to an optional AdCallback: a load maps to success, a load failure
 * passes on the error held by the AdError2, and opening maps to shown. Closing is ignored, and a
 * null callback drops every event.
 */
package app.ads2;

import app.ads.AdCallback;

public final class AdListenerAdapter extends AdListenerBase {

	public final AdCallback callback;

	public AdListenerAdapter(AdCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onAdClosed() {
	}

	@Override
	public final void onAdFailedToLoad(AdError2 adError) {
		AdCallback adCb = this.callback;
		if (adCb != null) {
			adCb.onFailure(adError.getError());
		}
	}

	@Override
	public final void onAdLoaded() {
		AdCallback adCb = this.callback;
		if (adCb != null) {
			adCb.onSuccess();
		}
	}

	@Override
	public final void onAdOpened() {
		AdCallback adCb = this.callback;
		if (adCb != null) {
			adCb.onShown();
		}
	}
}
