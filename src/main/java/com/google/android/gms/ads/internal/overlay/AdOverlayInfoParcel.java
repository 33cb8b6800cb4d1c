package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import ads.overlay.AdOverlayParcel;
import ads.overlay.OverlayCallbacks;
import ads.overlay.OverlayDismissListener;
import app.ads2.ActionStore;
import app.ads2.AdConfig2;
import app.ads2.AdWebView2;
import app.ads2.BundleCallback;
import app.ads2.Continuable;
import app.ads2.RequestConfig;
import app.ads2.ResponseProvider;
import app.ads2.StringPairListener;
import core.OverlayConfig;

/**
 * What the ad overlay activity is to show, and whom it reports to. It travels in the Intent that
 * starts the activity, as a binder that stays in this process.
 *
 * <p>Overlay types (zzk): 1 shows the ad's own WebView full screen (interstitial, app open);
 * 2 expands that WebView in place; 3 opens a new WebView for the ad's URL or HTML; 4 is a click
 * that leaves the app through {@link #zza}; 5 is a dialog of the ad without a WebView.
 */
public final class AdOverlayInfoParcel {
    public static final String EXTRA = "com.google.android.gms.ads.inernal.overlay.AdOverlayInfo";

    /** Where a click-through (type 4) goes. */
    public final AdOverlayParcel zza;
    /** Told of the click that opened the overlay (types other than 1). */
    public final Continuable zzb;
    /** Told when the overlay opens, shows the ad, pauses, resumes and closes. */
    public final OverlayCallbacks zzc;
    /** The ad's WebView. */
    public final AdWebView2 zzd;
    public final StringPairListener zze;
    /** Base URL of {@link #zzh}. */
    public final String zzf;
    /** Whether the ad draws its own close button. */
    public final boolean zzg;
    /** HTML to load when there is no {@link #zzl}. */
    public final String zzh;
    public final OverlayDismissListener zzi;
    /** Requested orientation of the activity; -1 for none. */
    public final int zzj;
    /** Overlay type, see above. */
    public final int zzk;
    /** URL to load in a new WebView (type 3). */
    public final String zzl;
    /** The SDK version (versionCode, versionString) of the ad. */
    public final AdConfig2 zzm;
    /** The debug dialog of the ad. */
    public final String zzn;
    public final OverlayConfig zzo;
    public final BundleCallback zzp;
    /** Type 5: the dialog's message. */
    public String zzq;
    /** Type 5: the action the dialog's button records. */
    public String zzr;
    /** Type 5: the request config the button's click event is sent with. */
    public RequestConfig zzs;
    /** Type 5: the signals the button's click event is sent with. */
    public ResponseProvider zzt;
    /** Type 5: where the button's action is recorded. */
    public ActionStore zzu;
    /** Type 5: seconds until the dialog closes itself; 0 for never. */
    public int zzv;
    /** The ad unit. */
    public final String zzw;

    /** A click in the ad that leaves the app (type 4). */
    public AdOverlayInfoParcel(AdOverlayParcel target, Continuable clickListener, OverlayCallbacks callbacks,
            OverlayDismissListener dismissListener, AdConfig2 version, AdWebView2 webView) {
        this(target, clickListener, callbacks, webView, null, null, false, null, dismissListener, -1, 4,
                null, version, null, null, null, null);
    }

    /** A full-screen ad shown in its own WebView (type 1). */
    public AdOverlayInfoParcel(OverlayCallbacks callbacks, AdWebView2 webView, int orientation, AdConfig2 version,
            String debugDialog, OverlayConfig config, String baseUrl, String html, String adUnit) {
        this(null, null, callbacks, webView, null, baseUrl, false, html, null, orientation, 1, null, version,
                debugDialog, config, null, adUnit);
    }

    public AdOverlayInfoParcel(AdOverlayParcel zza, Continuable zzb, OverlayCallbacks zzc, AdWebView2 zzd,
            StringPairListener zze, String zzf, boolean zzg, String zzh, OverlayDismissListener zzi, int zzj,
            int zzk, String zzl, AdConfig2 zzm, String zzn, OverlayConfig zzo, BundleCallback zzp, String zzw) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
        this.zzd = zzd;
        this.zze = zze;
        this.zzf = zzf;
        this.zzg = zzg;
        this.zzh = zzh;
        this.zzi = zzi;
        this.zzj = zzj;
        this.zzk = zzk;
        this.zzl = zzl;
        this.zzm = zzm;
        this.zzn = zzn;
        this.zzo = zzo;
        this.zzp = zzp;
        this.zzw = zzw;
    }

    /** Carries the info inside the process; the activity gets the same object back. */
    static final class Holder extends Binder {
        final AdOverlayInfoParcel info;

        Holder(AdOverlayInfoParcel info) {
            this.info = info;
        }
    }

    public static void putInto(Intent intent, AdOverlayInfoParcel info) {
        Bundle bundle = new Bundle(1);
        bundle.putBinder("info", new Holder(info));
        intent.putExtra(EXTRA, bundle);
    }

    /** The info that {@link #putInto} put in the intent, or null when it holds none. */
    public static AdOverlayInfoParcel fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        try {
            Bundle bundle = intent.getBundleExtra(EXTRA);
            if (bundle == null) {
                return null;
            }
            bundle.setClassLoader(AdOverlayInfoParcel.class.getClassLoader());
            IBinder binder = bundle.getBinder("info");
            return binder instanceof Holder ? ((Holder) binder).info : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
