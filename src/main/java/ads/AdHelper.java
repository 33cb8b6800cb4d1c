/*
 * Shows banner, interstitial and native ads through static methods and static fields. loadBanner
 * places a banner in a container only when a connected network is reported. The two interstitial
 * loaders store their result for getInterstitialAd. Native ads take two steps: preloadNativeAd
 * requests an ad and caches it in nativeAd, and loadNativeAd then inflates a view, fills it
 * through populateNativeAdView and puts it in the layout, or sends its own request when nothing is
 * cached or no layout is given. The fields are written from asynchronous load callbacks, so they
 * hold the outcome of the latest load that completed, not the latest call.
 */
package ads;

import com.tech.filemanager.R;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.AdEventListener;
import app.ads.AdFailure;
import app.ads.AdRequest;
import app.ads.AdLoader;
import app.ads.AdSize;
import app.ads.BannerAdView;
import app.ads.NativeAdOptions;
import app.checks.Checks;

import interstitial.InterstitialAd;
import interstitial.LoadCallback;

import nativead.NativeAdSource;

import logging.AdLog;

import app.ads2.ImmutableRequestInfo;
import app.ads2.AdapterCreator;
import app.ads2.AdLoaderBuilder;
import app.ads2.AdEventListenerAdapter;
import app.ads2.NativeAdAssets;
import app.ads2.ParcelableFlags;
import app.ads2.UnifiedNativeAdLoadedCallback;
import app.ads2.StubAdLoader;
import app.ads2.StubCallback;
import app.ads2.AdLoaderBuilderCreator;
import app.ads2.AdManager;
import app.ads2.AppComponents;
import app.ads2.RequestInfoBuilder;
import app.ads2.AdRequestFactory2;

public class AdHelper {
    /**
     * Replaced on every loadBanner call. When offline it is still created, but it is hidden and
     * never attached or loaded.
     */
    public static BannerAdView adView;
    /**
     * Null until a preload succeeds. Later preloads replace it, and showing it in loadNativeAd
     * does not clear it, so the same ad can be shown again on later calls.
     */
    public static NativeAdSource nativeAd;
    /**
     * Starts true. In this class only the callbacks in preloadNativeAd write it: false on failure,
     * true when an ad loads.
     */
    public static boolean adLoadable = true;
    /**
     * Null until a load succeeds. A failed load leaves the earlier ad in place.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Requests an interstitial for the unit id in R.string.full using an empty request. The result
     * arrives later through the callback, so interstitialAd still holds its old value when this
     * method returns.
     */
    public static void loadInterstitialAd(Activity activity) {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(requestBuilder);
        InterstitialAd.load(activity, activity.getResources().getString(R.string.full), adRequest, new LoadCallback() {
            @Override
            public void onLoadSucceeded(Object ad) {
                // The callback delivers an Object, so it is cast before being stored for
                // getInterstitialAd.
                interstitialAd = (InterstitialAd) ad;
            }

            // Failures are ignored, so the field keeps its earlier ad, or null if none ever
            // loaded.
            @Override
            public void onLoadFailed(AdFailure loadAdError) {
            }
        });
    }

    /**
     * Builds a new banner on every call. Online, it configures the size and unit id, shows the
     * container, starts the load and swaps the banner into the container. Offline, it hides the
     * banner and the container and empties the container, so an offline call also removes a banner
     * shown earlier.
     */
    public static void loadBanner(final Activity activity, final LinearLayout container) {
        adView = new BannerAdView(activity);
        if (isNetworkAvailable(activity)) {
            adView.setVisibility(View.VISIBLE);
            adView.setEnabled(true);

            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(activity.getResources().getString(R.string.banner));
            try {
                container.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only success, open and close are logged, and no failure callback is overridden. The
            // container therefore stays visible whether or not an ad arrives.
            adView.setAdListener(new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    Log.i("Ads", "onAdLoaded");
                }

                @Override
                public void onAdOpened() {
                    Log.i("Ads", "onAdOpened");
                }

                @Override
                public void onAdClosed() {
                    Log.i("Ads", "onAdClosed");
                }

                @Override
                public void onAdClicked() {
                }
            });

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            // The load starts before the view is attached; the banner fills in place once the ad
            // arrives.
            adView.loadAd(new AdRequest(requestBuilder));

            // Clearing first leaves this banner as the container's only child, so repeated calls
            // replace banners instead of stacking them.
            container.removeAllViews();
            container.addView(adView);
        } else {
            // Each hide step has its own try, so a failure in one step still lets the others run.
            try {
                adView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                container.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                container.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works in two phases. First each child view, found by its IdRes id inside the inflated
     * layout, is registered with the NativeAdView. The getter calls later read back what was
     * registered here. Then each asset is read from the ad and written into its view, and views
     * whose asset is missing are hidden. nativeAd must be a NativeAdAssets: the cast before the
     * body step sits outside any try, so another type ends the method with a ClassCastException.
     */
    public static void populateNativeAdView(NativeAdSource nativeAd,
                                               NativeAdView adView) {
        try {
            adView.setMediaView((MediaView) adView.findViewById(IdRes.ad_media));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set other ad assets.
        try {
            adView.setHeadlineView(adView.findViewById(IdRes.ad_headline));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            adView.setBodyView(adView.findViewById(IdRes.ad_body));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            adView.setCallToActionView(adView.findViewById(IdRes.ad_call_to_action));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            adView.setIconView(adView.findViewById(IdRes.ad_app_icon));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            adView.setPriceView(adView.findViewById(IdRes.ad_price));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            adView.setStarRatingView(adView.findViewById(IdRes.ad_stars));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            adView.setStoreView(adView.findViewById(IdRes.ad_store));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            adView.setAdvertiserView(adView.findViewById(IdRes.ad_advertiser));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The headline view is never hidden. If the read fails, the view gets null text and stays
        // visible.
        try {
            TextView headlineView = (TextView) adView.getHeadlineView();
            NativeAdAssets headlineAd = (NativeAdAssets) nativeAd;
            String headline;
            try {
                headline = headlineAd.remote.getHeadline();
            } catch (RemoteException e) {
                AdLog.logError("", e);
                headline = null;
            }
            headlineView.setText(headline);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each asset is read from the ad service; a failed read counts as missing
        // and the matching view is hidden.
        NativeAdAssets adImpl = (NativeAdAssets) nativeAd;
        String body;
        try {
            body = adImpl.remote.getBody();
        } catch (RemoteException e) {
            AdLog.logError("", e);
            body = null;
        }
        // Missing text assets use INVISIBLE, which keeps their space in the layout, so the views
        // around a missing body do not shift.
        if (body == null) {
            try {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                adView.getBodyView().setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                TextView bodyView = (TextView) adView.getBodyView();
                String bodyText;
                try {
                    // The text shown comes from this second read, not from body. If this read
                    // fails, the view stays visible with null text.
                    bodyText = adImpl.remote.getBody();
                } catch (RemoteException e) {
                    AdLog.logError("", e);
                    bodyText = null;
                }
                bodyView.setText(bodyText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String callToAction;
        try {
            callToAction = adImpl.remote.getCallToAction();
        } catch (RemoteException e) {
            AdLog.logError("", e);
            callToAction = null;
        }
        // Same pattern as the body, but the view is cast to Button.
        if (callToAction == null) {
            try {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Button callToActionView = (Button) adView.getCallToActionView();
                String callToActionText;
                try {
                    callToActionText = adImpl.remote.getCallToAction();
                } catch (RemoteException e) {
                    AdLog.logError("", e);
                    callToActionText = null;
                }
                callToActionView.setText(callToActionText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The icon is tested through the icon field, not through a remote call. GONE, unlike the
        // INVISIBLE used elsewhere, frees the icon's space.
        if (adImpl.icon == null) {
            try {
                adView.getIconView().setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The drawable is set before the view is made visible, so the view never appears
            // empty.
            try {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        adImpl.icon.getDrawable());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                adView.getIconView().setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String price;
        try {
            price = adImpl.remote.getPrice();
        } catch (RemoteException e) {
            AdLog.logError("", e);
            price = null;
        }
        // Price follows the body pattern: hidden when the first read gives null, otherwise shown
        // with the text from a second read.
        if (price == null) {
            try {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                adView.getPriceView().setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                TextView priceView = (TextView) adView.getPriceView();
                String priceText;
                try {
                    priceText = adImpl.remote.getPrice();
                } catch (RemoteException e) {
                    AdLog.logError("", e);
                    priceText = null;
                }
                priceView.setText(priceText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String store;
        try {
            store = adImpl.remote.getStore();
        } catch (RemoteException e) {
            AdLog.logError("", e);
            store = null;
        }
        // Store follows the same two-read pattern as price.
        if (store == null) {
            try {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                adView.getStoreView().setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                TextView storeView = (TextView) adView.getStoreView();
                String storeText;
                try {
                    storeText = adImpl.remote.getStore();
                } catch (RemoteException e) {
                    AdLog.logError("", e);
                    storeText = null;
                }
                storeView.setText(storeText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null result from nativeAd.getStarRating() hides the star view; otherwise its floatValue() is
        // set on that view as a RatingBar.
        if (nativeAd.getStarRating() == null) {
            try {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // getStarRating() is called again here. Its floatValue() is set before the bar is made
            // visible.
            try {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String advertiser;
        try {
            advertiser = adImpl.remote.getAdvertiser();
        } catch (RemoteException e) {
            AdLog.logError("", e);
            advertiser = null;
        }
        // Unlike the other text assets, the advertiser text is set before the view is made
        // visible. advertiserText stays null if the second read fails.
        if (advertiser == null) {
            try {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                TextView advertiserView = (TextView) adView.getAdvertiserView();
                String advertiserText = null;
                try {
                    advertiserText = adImpl.remote.getAdvertiser();
                } catch (RemoteException e) {
                    AdLog.logError("", e);
                }
                advertiserView.setText(advertiserText);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
// This method tells the Google Mobile Ads SDK that you have finished
// populating your native ad view with this native ad.
        try {
            // Binding comes last, after every asset view has been registered and filled.
            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns true only when getActiveNetworkInfo gives a non-null network that reports itself
     * connected. With no active network the result is null, so the method returns false.
     */
    public static boolean isNetworkAvailable(final Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Either sends a new native ad request or shows the cached nativeAd in layout. The return
     * value is not the outcome of this call's request, which completes after this method returns.
     */
    public static boolean loadNativeAd(final Activity activity, final LinearLayout layout) {
        try {
            // A fresh request is sent whenever no layout is given or no ad is cached. The cached
            // nativeAd is used only when it exists and a layout is given.
            if (nativeAd == null || layout == null) {
                // The loader is set up in the same steps as preloadNativeAd; only the two
                // listeners differ.
                String adUnitId = activity.getResources().getString(R.string.nativeads);
                Checks.checkNotNull(activity, "context cannot be null");
                AdManager clientApi = AppComponents.components.adManager;
                AdapterCreator adapterCreator = new AdapterCreator();
                AdLoaderBuilder adLoaderService = (AdLoaderBuilder) new AdLoaderBuilderCreator(clientApi, activity, adUnitId, adapterCreator).create(activity, false);
                // layout may be null here, because this branch also runs when no layout is given.
                NativeAdLayoutListener loadedListener = new NativeAdLayoutListener(activity, layout);
                try {
                    adLoaderService.setUnifiedNativeAdLoadedListener(new UnifiedNativeAdLoadedCallback(loadedListener));
                } catch (RemoteException e) {
                    AdLog.logWarning("Failed to add google native ad listener", e);
                }
                LayoutAdListener adListener = new LayoutAdListener(layout);
                try {
                    adLoaderService.setAdListener(new AdEventListenerAdapter(adListener));
                } catch (RemoteException e) {
                    AdLog.logWarning("Failed to set AdListener.", e);
                }
                ParcelableFlags optionsBuilder = new ParcelableFlags(false, true, false);
                NativeAdOptions nativeAdOptions = new NativeAdOptions(optionsBuilder);
                try {
                    // Each builder setter is tried separately. A RemoteException from one is only
                    // logged, the other settings stay in place and the request is still sent.
                    adLoaderService.setMuteState(new ParcelableFlags(nativeAdOptions));
                } catch (RemoteException e) {
                    AdLog.logWarning("Failed to specify native ad options", e);
                }
                AdLoader adLoader;
                // If building the loader fails, one is built over a StubAdLoader wrapping a new StubCallback, so
                // adLoader is never null at the request step.
                try {
                    adLoader = new AdLoader(activity, adLoaderService.build(), AdRequestFactory2.instance);
                } catch (RemoteException e) {
                    AdLog.logError("Failed to build AdLoader.", e);
                    StubCallback fallbackService = new StubCallback();
                    adLoader = new AdLoader(activity, new StubAdLoader(fallbackService), AdRequestFactory2.instance);
                }
                RequestInfoBuilder requestBuilder = new RequestInfoBuilder();
                requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                ImmutableRequestInfo adRequest = new ImmutableRequestInfo(requestBuilder);
                try {
                    // A failure here is only logged; adLoadable is not changed by this method.
                    adLoader.adListener.sendRequest(adLoader.adLoaderBuilder.buildRequest(adLoader.context, adRequest));
                } catch (RemoteException e) {
                    AdLog.logError("Failed to load ad.", e);
                }
            }
            else {
                try {
                    // Inflated with no parent, so layout_ attributes on the root element of
                    // native_ad are not applied.
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad, null);
                    boolean isHardwareAccelerated = adView.isHardwareAccelerated();
                    populateNativeAdView(nativeAd, adView);
                    // Clearing the layout first leaves the ad view as its only child when this
                    // method is called again.
                    layout.removeAllViews();
                    layout.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This method does not write adLoadable itself; in this class only the callbacks in
        // preloadNativeAd do.
        return adLoadable;
    }

    /**
     * Returns null until an interstitial load has succeeded.
     */
    public static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    /**
     * Runs the same loading sequence as loadNativeAd but shows nothing. A loaded ad is only stored
     * in nativeAd, replacing (and destroying) any earlier one, for a later loadNativeAd call to use.
     */
    public static void preloadNativeAd(final Activity activity) {
        try {
            String adUnitId = activity.getResources().getString(R.string.nativeads);
            Checks.checkNotNull(activity, "context cannot be null");
            AdManager clientApi = AppComponents.components.adManager;
            AdapterCreator adapterCreator = new AdapterCreator();
            AdLoaderBuilder adLoaderService = (AdLoaderBuilder) new AdLoaderBuilderCreator(clientApi, activity, adUnitId, adapterCreator).create(activity, false);
            NativeAdSource.OnNativeAdLoadedListener loadedListener = new NativeAdSource.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAdSource nativeAd) {
                    // The previous cached ad is destroyed only if it is a NativeAdAssets and is a
                    // different object. If the same instance is delivered again, it is kept and
                    // not destroyed.
                    if (AdHelper.nativeAd instanceof NativeAdAssets && AdHelper.nativeAd != nativeAd) {
                        try {
                            ((NativeAdAssets) AdHelper.nativeAd).remote.destroy();
                        } catch (RemoteException e) {
                            AdLog.logError("", e);
                        }
                    }
                    // adLoadable returns to true even if an earlier preload had set it false.
                    AdHelper.nativeAd = nativeAd;
                    adLoadable = true;
                }
            };
            try {
                adLoaderService.setUnifiedNativeAdLoadedListener(new UnifiedNativeAdLoadedCallback(loadedListener));
            } catch (RemoteException e) {
                AdLog.logWarning("Failed to add google native ad listener", e);
            }
            // Only failure is handled here. It sets adLoadable to false but leaves nativeAd
            // untouched, so loadNativeAd can still show an older cached ad while returning false.
            AdEventListener adListener = new AdEventListener() {
                @Override
                public void onAdFailedToLoad(AdFailure adError) {
                    adLoadable = false;
                    Log.i("onAdFailedToLoad", "" + adError);
                }
            };
            try {
                adLoaderService.setAdListener(new AdEventListenerAdapter(adListener));
            } catch (RemoteException e) {
                AdLog.logWarning("Failed to set AdListener.", e);
            }
            ParcelableFlags optionsBuilder = new ParcelableFlags(false, true, false);
            NativeAdOptions nativeAdOptions = new NativeAdOptions(optionsBuilder);
            try {
                adLoaderService.setMuteState(new ParcelableFlags(nativeAdOptions));
            } catch (RemoteException e) {
                AdLog.logWarning("Failed to specify native ad options", e);
            }
            AdLoader adLoader;
            try {
                adLoader = new AdLoader(activity, adLoaderService.build(), AdRequestFactory2.instance);
            } catch (RemoteException e) {
                AdLog.logError("Failed to build AdLoader.", e);
                StubCallback fallbackService = new StubCallback();
                adLoader = new AdLoader(activity, new StubAdLoader(fallbackService), AdRequestFactory2.instance);
            }
            RequestInfoBuilder requestBuilder = new RequestInfoBuilder();
            requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
            ImmutableRequestInfo adRequest = new ImmutableRequestInfo(requestBuilder);
            try {
                adLoader.adListener.sendRequest(adLoader.adLoaderBuilder.buildRequest(adLoader.context, adRequest));
            } catch (RemoteException e) {
                AdLog.logError("Failed to load ad.", e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats loadInterstitialAd: a success replaces interstitialAd and a failure keeps the
     * previous ad.
     */
    public static void reloadInterstitialAd(Activity activity) {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(requestBuilder);
        InterstitialAd.load(activity,activity.getResources().getString(R.string.full), adRequest, new LoadCallback() {
            @Override
            public void onLoadSucceeded(Object ad) {
                AdHelper.interstitialAd = (InterstitialAd) ad;
            }
            @Override
            public void onLoadFailed(AdFailure loadAdError) {
            }
        });
    }
}
