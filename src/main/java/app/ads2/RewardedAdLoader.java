/*
 * Turns ad lifecycle callbacks for one ad response into tracking URL reports: each callback picks
 * a URL list from the AdResponse, expands it through the ResponseConverter and hands the result to
 * the RequestListener. onPackageChanged reports impressions once, guarded by sizeValidReported
 * under the instance lock, and dispatchUpdate uses sizeInvalidReported to tell its first call from
 * later ones. Depending on flags, click and impression reporting go straight to the listener or
 * through futures whose callbacks run on the executor.
 */
package app.ads2;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import app.parse.AppLogs;
import ads.display.ConfigManager;
import ads.signals.AdsComponents;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;

public final class RewardedAdLoader implements SignalListener, AdListener, PackageListener, Continuable, ResultCallback11 {
    public final Executor executor;
    public final RequestListener listener;
    public final ResponseConverter macroProcessor;
    public final ScheduledExecutorService scheduler;
    public final GestureDetectorHolder viewabilityChecker;
    public final WeakReference<View> viewRef;
    /**
     * Set once onPackageChanged has dispatched impression work, whether synchronous or
     * asynchronous.
     */
    @GuardedBy("this")
    public boolean sizeValidReported;
    /**
     * False until dispatchUpdate first runs; selects which URL lists that method reports.
     */
    @GuardedBy("this")
    public boolean sizeInvalidReported;
    public final Context context;
    public final ConfigPair requestInfo;
    public final AdResponse adConfig;
    public final AdIdClient timeSource;

    public RewardedAdLoader(Context context, Executor executor, ScheduledExecutorService scheduledExecutorService, ConfigPair configPair, AdResponse adResponse, ResponseConverter responseConverter, RequestListener requestListener, View view, GestureDetectorHolder gestureDetectorHolder, AdIdClient adIdClient, ContextCallback adSettings) {
        this.context = context;
        this.executor = executor;
        this.scheduler = scheduledExecutorService;
        this.requestInfo = configPair;
        this.adConfig = adResponse;
        this.macroProcessor = responseConverter;
        this.listener = requestListener;
        this.viewabilityChecker = gestureDetectorHolder;
        // Held weakly, so viewRef.get() returns null once the view is collected, and that null
        // goes on to the signal detector.
        this.viewRef = new WeakReference<>(view);
        this.timeSource = adIdClient;
    }

    @Override
    public final void onAdClicked() {
        Flag<Boolean> flag = Flags2.rewardedLoadEnabled;
        // && binds tighter than ||, so the direct path runs when both the rewarded-load flag and
        // the request's inline rendering are on, or whenever the ad experiment flag is off.
        if (FlagsHolder.instance.flags.get(flag).booleanValue() && this.requestInfo.right.right.renderInline
                || !Experiments.adFlag.get().booleanValue()) {
            RequestListener requestListener = this.listener;
            ResponseConverter responseConverter = this.macroProcessor;
            ConfigPair configPair = this.requestInfo;
            AdResponse adResponse = this.adConfig;
            List<String> urls = responseConverter.renderWithMacros(configPair, adResponse, adResponse.clickUrls);
            ConfigManager dataStore = AdsComponents.instance.dataStore;
            // The type argument is 2 when ConfigManager reports enabled for this context,
            // otherwise 1.
            requestListener.onUrlsWithType(urls, ConfigManager.isEnabled(this.context) ? 2 : 1);
            return;
        }
        // Otherwise the fetched ad id is wrapped in an already-complete future, any Throwable is
        // mapped by FailureClickMapper on the DIRECT executor, and MessageListener then receives
        // the outcome on this.executor.
        ExecutingFuture catching = AppLogs.FunctionArgs.catching(AdsApi.immediateFuture(this.timeSource.fetchAdId()), Throwable.class, FailureClickMapper.INSTANCE, ThreadPools.DIRECT);
        MessageListener messageListener = new MessageListener(this);
        Executor executor = this.executor;
        FutureCallbackRunner runner = new FutureCallbackRunner<>(catching, messageListener);
        ((FutureBase) catching).addListener(runner, executor);
    }

    @Override
    public final synchronized void onPackageChanged() {
        // Only the first call does any work; both branches set sizeValidReported, so later calls
        // return at once.
        if (!this.sizeValidReported) {
            Flag<Boolean> signalsFlag = Flags2.signalsEnabled;
            String signals;
            // Signals are gathered only when the signals flag is on; otherwise null is passed into
            // URL building.
            if (FlagsHolder.instance.flags.get(signalsFlag).booleanValue()) {
                signals = this.viewabilityChecker.detector.getSignalWithActivity(this.context, this.viewRef.get(), null);
            } else {
                signals = null;
            }
            Flag<Boolean> loadFlag = Flags2.rewardedLoadEnabled;
            // Same precedence as in onAdClicked: the direct path runs for inline rendering with
            // the load flag on, or whenever the other experiment flag is off.
            if (FlagsHolder.instance.flags.get(loadFlag).booleanValue() && this.requestInfo.right.right.renderInline
                    || !Experiments.otherFlag.get().booleanValue()) {
                RequestListener requestListener = this.listener;
                ResponseConverter responseConverter = this.macroProcessor;
                ConfigPair configPair = this.requestInfo;
                AdResponse adResponse = this.adConfig;
                requestListener.onUrls(responseConverter.buildRenderUrls(configPair, adResponse, false, signals, null, adResponse.impUrls));
                this.sizeValidReported = true;
                return;
            }
            ExecutingFuture immediate = AdsApi.immediateFuture(AppLogs.identity(null));
            Flag timeoutFlag = Flags2.loadTimeoutMs;
            // The flag value is cast to Long and used as a millisecond timeout on the scheduler;
            // LoggingCallback receives the result together with the signals captured above.
            ExecutingFuture future = (ExecutingFuture) TimeoutFuture.withTimeout(immediate, (Long) FlagsHolder.instance.flags.get(timeoutFlag), TimeUnit.MILLISECONDS, this.scheduler);
            LoggingCallback callback = new LoggingCallback(this, signals);
            Executor executor = this.executor;
            future.execute(new FutureCallbackRunner<>(future, callback), executor);
            // Marked as soon as the work is scheduled, not when it completes, so a second call
            // during a pending timeout schedules nothing.
            this.sizeValidReported = true;
            return;
        }
    }

    @Override
    public final void onAdFinished() {
        RequestListener requestListener = this.listener;
        ResponseConverter responseConverter = this.macroProcessor;
        requestListener.onUrls(responseConverter.renderWithMacros(this.requestInfo, this.adConfig, this.adConfig.finishUrls));
    }

    @Override
    public final void onAdPaused() {
    }

    @Override
    public final void onSignalReady() {
    }

    @Override
    public final synchronized void dispatchUpdate() {
        // First call: the flag is false, so video-start URLs and ad load URLs are reported in two
        // separate calls; every later call reports impUrls followed by adLoadUrls as one list.
        if (this.sizeInvalidReported) {
            ArrayList arrayList = new ArrayList<>(this.adConfig.impUrls);
            arrayList.addAll(this.adConfig.adLoadUrls);
            RequestListener requestListener = this.listener;
            ResponseConverter responseConverter = this.macroProcessor;
            requestListener.onUrls(responseConverter.buildRenderUrls(this.requestInfo, this.adConfig, true, null, null, arrayList));
        } else {
            RequestListener requestListener2 = this.listener;
            ResponseConverter responseConverter2 = this.macroProcessor;
            requestListener2.onUrls(responseConverter2.renderWithMacros(this.requestInfo, this.adConfig, this.adConfig.videoStartUrls));
            RequestListener requestListener3 = this.listener;
            ResponseConverter responseConverter3 = this.macroProcessor;
            requestListener3.onUrls(responseConverter3.renderWithMacros(this.requestInfo, this.adConfig, this.adConfig.adLoadUrls));
        }
        // Set after either branch, so only the first call reaches the else branch.
        this.sizeInvalidReported = true;
    }

    @Override
    public final void onAdClosed() {
        RequestListener requestListener = this.listener;
        ResponseConverter responseConverter = this.macroProcessor;
        // Closing the ad reports the video-complete URLs.
        requestListener.onUrls(responseConverter.renderWithMacros(this.requestInfo, this.adConfig, this.adConfig.videoCompleteUrls));
    }

    @Override
    public final void onAdStarted() {
    }

    @Override
    public final void onResult(AdError2 adError2) {
        Flag<Boolean> flag = Flags2.appEventsEnabled;
        // With the app-events flag off no error URLs are reported at all.
        if (FlagsHolder.instance.flags.get(flag).booleanValue()) {
            int version = adError2.errorCode;
            List<String> trackingUrls = this.adConfig.gestureDetector;
            ArrayList<String> arrayList = new ArrayList<>();
            for (String str : trackingUrls) {
                // Each URL gets a value made of "2." and the error code, so code 3 gives "2.3";
                // the StringBuilder size is only an initial capacity.
                arrayList.add(ResponseConverter.appendParam(str, "", new StringBuilder(23).append("2.").append(version).toString()));
            }
            this.listener.onUrls(this.macroProcessor.renderWithMacros(this.requestInfo, this.adConfig, arrayList));
        }
    }

    @Override
    public final void onAdEvent(SignalDataHolder rewardData, String str, String str2) {
        RequestListener requestListener = this.listener;
        ResponseConverter responseConverter = this.macroProcessor;
        AdResponse adResponse = this.adConfig;
        List<String> rewardUrls = adResponse.videoRewardUrls;
        ArrayList<String> arrayList = new ArrayList<>();
        // Read once, so every reward URL carries the same timestamp.
        long now = responseConverter.clock.now();
        String rewardType;
        String rewardAmount;
        try {
            // keeps the RemoteException handler legal for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            rewardType = ((SignalData) rewardData).type;
            // The amount becomes a decimal string, so 10 gives "10".
            rewardAmount = Integer.toString(((SignalData) rewardData).amount);
        } catch (RemoteException e) {
            AppLogs.logError("Unable to determine award type and amount.", e);
            requestListener.onUrls(arrayList);
            return;
        }
        RewardItem rewardItem = responseConverter.reward;
        String customData = "";
        String userId;
        // A missing reward leaves user id and custom data empty; non-empty values become
        // fakeForAdDebugLog while debug logging is enabled.
        if (rewardItem == null) {
            userId = "";
        } else {
            userId = rewardItem.userId;
            if (!TextUtils.isEmpty(userId) && AdDebugUtil.isDebugLoggingEnabled()) {
                userId = "fakeForAdDebugLog";
            }
        }
        RewardItem rewardItem2 = responseConverter.reward;
        if (rewardItem2 != null) {
            customData = rewardItem2.customData;
            if (!TextUtils.isEmpty(customData) && AdDebugUtil.isDebugLoggingEnabled()) {
                customData = "fakeForAdDebugLog";
            }
        }
        // Each URL receives six substitutions in a fixed order: encoded user id, encoded custom
        // data, timestamp, encoded reward type, amount and SDK version; normalize then applies the
        // user agent and offline flag.
        for (String url : rewardUrls) {
            String appendParam = ResponseConverter.appendParam(url, "", Uri.encode(userId));
            String appendParam2 = ResponseConverter.appendParam(appendParam, "@gw_rwd_custom_data@", Uri.encode(customData));
            String appendParam3 = ResponseConverter.appendParam(appendParam2, "", Long.toString(now));
            String appendParam4 = ResponseConverter.appendParam(appendParam3, "", Uri.encode(rewardType));
            String appendParam5 = ResponseConverter.appendParam(appendParam4, "", rewardAmount);
            String appendParam6 = ResponseConverter.appendParam(appendParam5, "@gw_sdkver@", responseConverter.sdkVersion);
            arrayList.add(AppLogs.normalize(appendParam6, responseConverter.userAgent, adResponse.isOfflineAd));
        }
        // The whole list goes out in one call, and an empty list is sent when there are no reward
        // URLs.
        requestListener.onUrls(arrayList);
    }
}
