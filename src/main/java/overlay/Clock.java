/*
 * launch takes one of two paths. When zzk is 4 and zzl is null, it reports a click to zzb and
 * passes zza to openTarget, which starts the target's own intent or builds a view intent from its
 * URL. Otherwise it starts AdActivity with the overlay info attached. Both paths add
 * FLAG_ACTIVITY_NEW_TASK when the context is not an activity.
 */
package overlay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import ads.overlay.AdActivity;
import ads.overlay.AdOverlayParcel;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/** Opens the overlay of an ad: the ad activity, or for a click-through the app it leads to. */
public final class Clock {

    /**
     * @param shouldCallOnOverlayOpened whether the overlay tells the ad's callbacks that it opened
     */
    public static void launch(Context context, AdOverlayInfoParcel info, boolean shouldCallOnOverlayOpened) {
        // The click is reported before the target is started, and openTarget's result is ignored,
        // so the click is reported even when nothing starts.
        if (info.zzk == 4 && info.zzl == null) {
            if (info.zzb != null) {
                info.zzb.onAdClicked();
            }
            openTarget(context, info.zza);
            return;
        }
        Intent intent = new Intent(context, AdActivity.class);
        intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
        AdOverlayInfoParcel.putInto(intent, info);
        // Android requires a new task when an activity is started from a context that is not an
        // activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Starts what a click-through names: its intent, else its URL (with MIME type and package). */
    static boolean openTarget(Context context, AdOverlayParcel target) {
        if (target == null) {
            Log.w("Ads", "No intent data for launcher overlay.");
            return false;
        }
        // An intent supplied by the target is used as it is, except that the task flag is added to
        // that same object.
        Intent intent = target.intent;
        if (intent == null) {
            if (TextUtils.isEmpty(target.url)) {
                Log.w("Ads", "Open GMSG did not contain a URL.");
                return false;
            }
            intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(target.url);
            // setData alone clears any type, so when a MIME type is given it is set together with
            // the URI.
            if (TextUtils.isEmpty(target.mimeType)) {
                intent.setData(uri);
            } else {
                intent.setDataAndType(uri, target.mimeType);
            }
            if (!TextUtils.isEmpty(target.packageName)) {
                intent.setPackage(target.packageName);
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Returns false instead of throwing when no installed app handles the intent.
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w("Ads", e.getMessage());
            return false;
        }
    }
}
