/*
 * Acts as the callback for a delayed banner load. Success runs the ad holder; failure turns the
 * throwable into an ad error and logs it.
 */
package app.ads2;

import app.parse.AppLogs;

/* Shows the loaded ad, or reports and logs the failure
 */
public final class BannerAdListener implements ResultCallback7 {
    public BannerAdListener(final AsyncTaskRunner adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final void onSuccess(final Object ad) {
        ((AdViewHolder) ad).execute();
    }

    @Override
    public final void onFailure(final Throwable throwable) {
        // The error is built from the throwable plus the request info held by the holder's task
        // factory, which must be a ComponentHolder.
        final AdError2 adError = AdsApi.AdHelper.create(throwable, ((ComponentHolder) adHolder.taskFactory).getRequest().requestInfo);

        // The listener is told first, and the error is logged afterwards.
        adHolder.timeSource.onResult2(adError);

        AdsApi.AdHelper.logError(adError.errorCode, throwable, "DelayedBannerAd.onFailure");
    }

    public final AsyncTaskRunner adHolder;
}
