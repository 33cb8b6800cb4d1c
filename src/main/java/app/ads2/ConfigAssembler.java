/*
 * Blocks on a series of futures and copies each result into the UnifiedNativeAssets that
 * resultFuture yields, then returns that same object. The futures are awaited one after another in
 * a fixed order. If any get throws, the exception leaves call and the later fields stay unset.
 * Mute reasons and the default reason are parsed from the muteConfig JSON rather than taken from a
 * future. The final step applies a list of ConfigValue entries. Type 1 entries go through
 * putAsset, and any other type goes into the urlObservers map.
 */
package app.ads2;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigAssembler implements Callable {

    public final ExecutingFuture resultFuture;
    public final ExecutingFuture reasonsFuture;
    public final ExecutingFuture interstitialFuture;
    public final ExecutingFuture nativeFuture;
    public final ExecutingFuture appSettingsFuture;
    public final JSONObject muteConfig;
    public final ExecutingFuture defaultReasonFuture;
    public final ExecutingFuture viewFuture;
    public final ExecutingFuture trackingFuture;

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        Future builder = this.resultFuture;
        ExecutingFuture reasonsFuture = this.reasonsFuture;
        ExecutingFuture interstitialFuture = this.interstitialFuture;
        ExecutingFuture nativeFuture = this.nativeFuture;
        ExecutingFuture appSettingsFuture = this.appSettingsFuture;
        JSONObject muteConfig = this.muteConfig;
        ExecutingFuture defaultReasonFuture = this.defaultReasonFuture;
        ExecutingFuture viewFuture = this.viewFuture;
        ExecutingFuture trackingFuture = this.trackingFuture;

        // Every later field write targets this object while holding its monitor.
        UnifiedNativeAssets config = (UnifiedNativeAssets) builder.get();

        List callToAction = (List)reasonsFuture.get();
        synchronized (config) {
            config.imageList = callToAction;
        }

        IconDrawable videoControllerHandle = (IconDrawable)interstitialFuture.get();
        synchronized (config) {
            config.deferredAdInfo = videoControllerHandle;
        }

        IconDrawable iconDrawable = (IconDrawable)nativeFuture.get();
        synchronized (config) {
            config.imageDrawable = iconDrawable;
        }

        AttributionInfo attributionInfo = (AttributionInfo)appSettingsFuture.get();
        synchronized (config) {
            config.errorCallbackWrapper = attributionInfo;
        }

        // A missing "mute" object, or a missing or empty "reasons" array, gives
        // ImmutableList.of(). Entries the parser returns null for are dropped, so an array of only
        // unparsable entries still gives an empty list.
        JSONObject mute = muteConfig.optJSONObject("mute");
        ImmutableList empty;
        if (mute == null) {
            empty = ImmutableList.of();
        }else {
            JSONArray reasons = mute.optJSONArray("reasons");
            if (reasons != null && reasons.length() > 0) {
                List list = new ArrayList();
                for (int i = 0; i < reasons.length(); i = i + 1) {
                    MuteThisAdReasonStub parse = MuteReasonParser.parse(reasons.optJSONObject(i));
                    if (parse != null) {
                        list.add(parse);
                    }
                }
                empty = new ImmutableList.ArrayBacked(list.toArray());
            }else {
                empty = ImmutableList.of();
            }
        }
        synchronized (config) {
            config.trackingClickUrlList = empty;
        }

        // The "mute" object is looked up again. If it is missing, or has no "default_reason", the
        // stored reason is null.
        mute = muteConfig.optJSONObject("mute");
        MuteThisAdReasonStub parse = null;
        if (mute != null) {
            mute = mute.optJSONObject("default_reason");
            if (mute != null) {
                parse = MuteReasonParser.parse(mute);
            }
        }
        synchronized (config) {
            config.muteThisAdReason = parse;
        }

        AdWebView2 adWebView = (AdWebView2)defaultReasonFuture.get();
        // A null web view leaves the sticky wrapper, view and controller fields as they were.
        // Otherwise it supplies all three.
        if (adWebView != null) {
            synchronized (config) {
                config.stickyAdWrapper = adWebView;
            }

            View view = adWebView.getView();
            synchronized (config) {
                config.signalDataWrapper = view;
            }

            VideoPlaybackController controller = adWebView.getAdWebViewClient();
            synchronized (config) {
                config.algorithmAdvertiserProvider = controller;
            }
        }

        // Only a non-null result is stored. A null result leaves validateCallbackWrapper
        // unchanged.
        adWebView = (AdWebView2)viewFuture.get();
        if (adWebView != null) {
            synchronized (config) {
                config.validateCallbackWrapper = adWebView;
            }
        }

        List<ConfigValue> trackingInfos = (List)trackingFuture.get();

        for (ConfigValue tracking : trackingInfos){
            if (tracking.type != 1) {
                // Object asset: a null payload removes the key.

                String key = tracking.name;
                IconDrawable object = tracking.payload;
                synchronized (config) {
                    if (object == null) {
                        config.urlObservers.remove(key);
                    }else {
                        config.urlObservers.put(key, object);
                    }
                }

            }else {
                // Type 1 entries store their value through putAsset.
                config.putAsset(tracking.name, tracking.value);
            }
        }

        // Returns the same instance obtained from resultFuture, now filled in.
        return config;
    }

    public ConfigAssembler(AdRequestStub owner, ExecutingFuture resultFuture, ExecutingFuture reasonsFuture, ExecutingFuture interstitialFuture, ExecutingFuture nativeFuture, ExecutingFuture appSettingsFuture, JSONObject muteConfig, ExecutingFuture defaultReasonFuture, ExecutingFuture viewFuture, ExecutingFuture trackingFuture) {
        this.resultFuture = resultFuture;
        this.reasonsFuture = reasonsFuture;
        this.interstitialFuture = interstitialFuture;
        this.nativeFuture = nativeFuture;
        this.appSettingsFuture = appSettingsFuture;
        this.muteConfig= muteConfig;
        this.defaultReasonFuture = defaultReasonFuture;
        this.viewFuture = viewFuture;
        this.trackingFuture = trackingFuture;
    }
}
