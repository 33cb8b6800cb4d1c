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

import app.ads2.a0_2;
import app.ads2.ac_2;
import app.ads2.ef_2;
import app.ads2.ff_2;
import app.ads2.l0_2;
import app.ads2.m0_2;
import app.ads2.ss2;
import app.ads2.st2;
import app.ads2.u3_2;
import app.ads2.ut2;
import app.ads2.wt2;
import app.ads2.z_2;
import app.ads2.zs2;

import app.common.Checks;

/**
 * Loaded ads and the load-failure flag live in static fields, so every activity using this class
 * shares one banner, one native ad and one interstitial, and each new load overwrites them.
 */
public class AdHelper {
    public static b6.this__2 adView;
    public static o6.if_ nativeAd;
    /**
     * Starts true. In this class only the failure callback in preloadNativeAd writes it, and only
     * to false.
     */
    public static boolean adLoadable = true;
    public static k6.do_ interstitialAd;

    /**
     * The result arrives through the callback. On success the ad replaces interstitialAd; on
     * failure nothing changes, so an earlier ad or null stays in place.
     */
    public static void loadInterstitialAd(Activity activity) {
        b6.case__2.do_ requestBuilder = new b6.case__2.do_();
        b6.case__2 adRequest = new b6.case__2(requestBuilder);
        k6.do_.do__5(activity, activity.getResources().getString(R.string.full), adRequest, new k6.if_() {
            @Override
            public void if__3(Object ad) {
                interstitialAd = (k6.do_) ad;
            }

            @Override
            public void do__5(b6.const__2 loadAdError) {
            }
        });
    }

    /**
     * A new banner view is built and stored in adView on every call, even when offline. Offline,
     * the view and container are hidden and the container emptied, each step guarded on its own so
     * one failure does not skip the rest.
     */
    public static void loadBanner(final Activity activity, final LinearLayout container) {
        adView = new b6.this__2(activity);
        if (isNetworkAvailable(activity)) {
            adView.setVisibility(View.VISIBLE);
            adView.setEnabled(true);

            adView.setAdSize(b6.else__2.goto__4);
            adView.setAdUnitId(activity.getResources().getString(R.string.banner));
            try {
                // The container is shown before the request is sent, and none of the listener
                // callbacks below hide it again.
                container.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            adView.setAdListener(new b6.for_() {
                @Override
                public void else__3() {
                    Log.i("Ads", "onAdLoaded");
                }

                @Override
                public void goto__4() {
                    Log.i("Ads", "onAdOpened");
                }

                @Override
                public void if__3() {
                    Log.i("Ads", "onAdClosed");
                }

                @Override
                public void continue__3() {
                }
            });

            b6.case__2.do_ requestBuilder = new b6.case__2.do_();
            adView.do__5(new b6.case__2(requestBuilder));

            // Clearing first keeps a single banner in the container when this is called again.
            container.removeAllViews();
            container.addView(adView);
        } else {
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
     * Each view lookup and each asset write has its own catch, so a missing view or failed cast
     * skips only that asset and the rest are still filled in. Views are registered with adView
     * first because the code below reads them back through its getters.
     */
    public static void populateNativeAdView(o6.if_ nativeAd,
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
        // The headline is set without a null check, so a failed read leaves its text null and the
        // view visible.
        try {
            TextView headlineView = (TextView) adView.getHeadlineView();
            ef_2 headlineAd = (ef_2) nativeAd;
            String headline;
            try {
                headline = headlineAd.do__5.do__5();
            } catch (RemoteException e) {
                a7.case__2.H2("", e);
                headline = null;
            }
            headlineView.setText(headline);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each asset is read from the ad service; a failed read counts as missing
        // and the matching view is hidden.
        ef_2 adImpl = (ef_2) nativeAd;
        // Around the reads that decide visibility, only RemoteException is caught. Any other
        // exception from them, such as a ClassCastException from the cast above, reaches the
        // caller.
        String body;
        try {
            body = adImpl.do__5.try__4();
        } catch (RemoteException e) {
            a7.case__2.H2("", e);
            body = null;
        }
        // A missing text asset is made INVISIBLE, so its view keeps its space in the layout.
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
                    bodyText = adImpl.do__5.try__4();
                } catch (RemoteException e) {
                    a7.case__2.H2("", e);
                    bodyText = null;
                }
                bodyView.setText(bodyText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String callToAction;
        try {
            callToAction = adImpl.do__5.goto__4();
        } catch (RemoteException e) {
            a7.case__2.H2("", e);
            callToAction = null;
        }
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
                    callToActionText = adImpl.do__5.goto__4();
                } catch (RemoteException e) {
                    a7.case__2.H2("", e);
                    callToActionText = null;
                }
                callToActionView.setText(callToActionText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Unlike the text assets, a missing icon is GONE, so the layout closes the gap it would
        // take.
        if (adImpl.for__3 == null) {
            try {
                adView.getIconView().setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        adImpl.for__3.if__3);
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
            price = adImpl.do__5.class__3();
        } catch (RemoteException e) {
            a7.case__2.H2("", e);
            price = null;
        }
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
                    priceText = adImpl.do__5.class__3();
                } catch (RemoteException e) {
                    a7.case__2.H2("", e);
                    priceText = null;
                }
                priceView.setText(priceText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String store;
        try {
            store = adImpl.do__5.break__3();
        } catch (RemoteException e) {
            a7.case__2.H2("", e);
            store = null;
        }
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
                    storeText = adImpl.do__5.break__3();
                } catch (RemoteException e) {
                    a7.case__2.H2("", e);
                    storeText = null;
                }
                storeView.setText(storeText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null result from nativeAd.do__5() hides the star view; otherwise its floatValue() is
        // set on that view as a RatingBar.
        if (nativeAd.do__5() == null) {
            try {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.do__5().floatValue());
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
            advertiser = adImpl.do__5.case__4();
        } catch (RemoteException e) {
            a7.case__2.H2("", e);
            advertiser = null;
        }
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
                    advertiserText = adImpl.do__5.case__4();
                } catch (RemoteException e) {
                    a7.case__2.H2("", e);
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
            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then gives null,
     * and also when the active one is not connected.
     */
    public static boolean isNetworkAvailable(final Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Builds the loader, registers listeners and options, then sends the request. Each
     * registration step catches its own RemoteException so a failed one does not stop the request,
     * and the outer catch keeps any other exception from reaching the caller.
     */
    public static boolean loadNativeAd(final Activity activity, final LinearLayout layout) {
        try {
            // A fresh request is sent whenever a layout is given or no ad is cached. The cached
            // nativeAd is used only when it exists and layout is null.
            if (nativeAd == null || layout != null) {
                String adUnitId = activity.getResources().getString(R.string.nativeads);
                Checks.checkNotNull(activity, "context cannot be null");
                ut2 clientApi = wt2.else__3.if__3;
                ac_2 adapterCreator = new ac_2();
                f7.while__2 adLoaderService = (f7.while__2) new st2(clientApi, activity, adUnitId, adapterCreator).new__4(activity, false);
                NativeAdLayoutListener loadedListener = new NativeAdLayoutListener(activity, layout);
                try {
                    adLoaderService.O1(new ff_2(loadedListener));
                } catch (RemoteException e) {
                    a7.case__2.Y2("Failed to add google native ad listener", e);
                }
                LayoutAdListener adListener = new LayoutAdListener(layout);
                try {
                    adLoaderService.P(new ss2(adListener));
                } catch (RemoteException e) {
                    a7.case__2.Y2("Failed to set AdListener.", e);
                }
                e6.new_.do_ optionsBuilder = new e6.new_.do_();
                e6.new_ nativeAdOptions = new e6.new_(optionsBuilder);
                try {
                    adLoaderService.A2(new u3_2(nativeAdOptions));
                } catch (RemoteException e) {
                    a7.case__2.Y2("Failed to specify native ad options", e);
                }
                b6.try__2 adLoader;
                // If building the loader fails, one is built over l0_2 wrapping a new m0_2, so
                // adLoader is never null at the request step.
                try {
                    adLoader = new b6.try__2(activity, adLoaderService.do__5(), zs2.do__5);
                } catch (RemoteException e) {
                    a7.case__2.H2("Failed to build AdLoader.", e);
                    m0_2 fallbackService = new m0_2();
                    adLoader = new b6.try__2(activity, new l0_2(fallbackService), zs2.do__5);
                }
                z_2 requestBuilder = new z_2();
                requestBuilder.new__4.add("B3EEABB8EE11C2BE770B684D95219ECB");
                a0_2 adRequest = new a0_2(requestBuilder);
                try {
                    adLoader.for__3.r(adLoader.do__5.do__5(adLoader.if__3, adRequest));
                } catch (RemoteException e) {
                    a7.case__2.H2("Failed to load ad.", e);
                }
            }
            else {
                try {
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad, null);
                    boolean isHardwareAccelerated = adView.isHardwareAccelerated();
                    populateNativeAdView(nativeAd, adView);
                    layout.removeAllViews();
                    layout.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This method does not write adLoadable itself; in this class only the failure callback in
        // preloadNativeAd does.
        return adLoadable;
    }

    /**
     * Returns whatever interstitialAd holds, which starts out null.
     */
    public static k6.do_ getInterstitialAd() {
        return interstitialAd;
    }

    /**
     * Runs the same loading sequence as loadNativeAd but shows nothing. A loaded ad is only stored
     * in nativeAd, replacing any earlier one, for a later loadNativeAd call to use.
     */
    public static void preloadNativeAd(final Activity activity) {
        try {
            String adUnitId = activity.getResources().getString(R.string.nativeads);
            Checks.checkNotNull(activity, "context cannot be null");
            ut2 clientApi = wt2.else__3.if__3;
            ac_2 adapterCreator = new ac_2();
            f7.while__2 adLoaderService = (f7.while__2) new st2(clientApi, activity, adUnitId, adapterCreator).new__4(activity, false);
            o6.if_.for_ loadedListener = new o6.if_.for_() {
                @Override
                public void do__5(o6.if_ nativeAd) {
                    AdHelper.nativeAd = nativeAd;
                }
            };
            try {
                adLoaderService.O1(new ff_2(loadedListener));
            } catch (RemoteException e) {
                a7.case__2.Y2("Failed to add google native ad listener", e);
            }
            // Any load failure sets adLoadable to false, and loadNativeAd then returns that value.
            b6.for_ adListener = new b6.for_() {
                @Override
                public void for__3(b6.const__2 adError) {
                    adLoadable = false;
                    Log.i("onAdFailedToLoad", "" + adError);
                }
            };
            try {
                adLoaderService.P(new ss2(adListener));
            } catch (RemoteException e) {
                a7.case__2.Y2("Failed to set AdListener.", e);
            }
            e6.new_.do_ optionsBuilder = new e6.new_.do_();
            e6.new_ nativeAdOptions = new e6.new_(optionsBuilder);
            try {
                adLoaderService.A2(new u3_2(nativeAdOptions));
            } catch (RemoteException e) {
                a7.case__2.Y2("Failed to specify native ad options", e);
            }
            b6.try__2 adLoader;
            try {
                adLoader = new b6.try__2(activity, adLoaderService.do__5(), zs2.do__5);
            } catch (RemoteException e) {
                a7.case__2.H2("Failed to build AdLoader.", e);
                m0_2 fallbackService = new m0_2();
                adLoader = new b6.try__2(activity, new l0_2(fallbackService), zs2.do__5);
            }
            z_2 requestBuilder = new z_2();
            requestBuilder.new__4.add("B3EEABB8EE11C2BE770B684D95219ECB");
            a0_2 adRequest = new a0_2(requestBuilder);
            try {
                adLoader.for__3.r(adLoader.do__5.do__5(adLoader.if__3, adRequest));
            } catch (RemoteException e) {
                a7.case__2.H2("Failed to load ad.", e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same request as loadInterstitialAd. On success a new ad replaces interstitialAd;
     * on failure the current value, possibly null, stays in place.
     */
    public static void reloadInterstitialAd(Activity activity) {
        b6.case__2.do_ requestBuilder = new b6.case__2.do_();
        b6.case__2 adRequest = new b6.case__2(requestBuilder);
        k6.do_.do__5(activity,activity.getResources().getString(R.string.full), adRequest, new k6.if_() {
            @Override
            public void if__3(Object ad) {
                AdHelper.interstitialAd = (k6.do_) ad;
            }
            @Override
            public void do__5(b6.const__2 loadAdError) {
            }
        });
    }
}
