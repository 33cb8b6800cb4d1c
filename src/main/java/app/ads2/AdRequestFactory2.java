/*
 * Builds the LocationRecord for one ad request from an ImmutableRequestInfo, the shared
 * ContentRatingConfig and the calling context. The timestamp becomes epoch milliseconds. A flag is
 * set when the device id hash appears in either of two id lists. The current stack is scanned to
 * find which class called loadAd on one of the known ad classes. Child-directed and under-age tags
 * are merged with the global settings, and a publisher id is chosen. The class has no per-call
 * state, so the single shared instance can build any number of requests.
 */
package app.ads2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import app.ads.ContentRatingConfig;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public final class AdRequestFactory2 {
    public static final AdRequestFactory2 instance = new AdRequestFactory2();

    public final LocationRecord buildRequest(Context context, ImmutableRequestInfo requestInfo) {
        Utils threads;
        Date date = requestInfo.timestamp;
        // -1 stands for a missing timestamp.
        long time = date != null ? date.getTime() : -1;
        String str = requestInfo.contentUrl;
        int i = requestInfo.priority;
        Set set = requestInfo.deviceIds;
        // An empty set is passed on as null rather than as an empty list; otherwise a read-only
        // copy in the set's iteration order is used.
        List unmodifiableList = !set.isEmpty() ? Collections.unmodifiableList(new ArrayList(set)) : null;
        ContentRatingConfig contentRatingConfig = SingletonHolder2.getInstance().settings;
        threads = AppComponents.components.utils;
        String deviceIdHash = Utils.getDeviceIdHash(context);
        // z ends true when the device hash is in excludedIds or, failing that, in the config's
        // contentRatingLevels, and false only when both lists miss it.
        boolean z = true;
        if (!requestInfo.excludedIds.contains(deviceIdHash)) {
            // The config is only read when excludedIds misses the hash; if it is absent then, the
            // call ends with a NullPointerException.
            if (contentRatingConfig == null) {
                throw null;
            } else if (!new ArrayList(contentRatingConfig.contentRatingLevels).contains(deviceIdHash)) {
                z = false;
            }
        }
        Location location = requestInfo.location;
        // Only the extras stored under the AdMobAdapter class name are taken, and the result is
        // null when that key is absent.
        Bundle bundle = requestInfo.extras.getBundle(AdMobAdapter.class.getName());
        String str2 = requestInfo.appVersion;
        Context applicationContext = context.getApplicationContext();
        String str3;
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            Utils threads2 = AppComponents.components.utils;
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int i2 = 0;
            // Find the class that called loadAd on one of the known ad classes.
            while (true) {
                // The scan stops one frame short of the end because a match needs the next frame
                // as the caller; with no match, str3 stays null.
                int i3 = i2 + 1;
                if (i3 >= stackTrace.length) {
                    str3 = null;
                    break;
                }
                StackTraceElement stackTraceElement = stackTrace[i2];
                String className = stackTraceElement.getClassName();
                if ("loadAd".equalsIgnoreCase(stackTraceElement.getMethodName())
                        && (Utils.adActivityName.equalsIgnoreCase(className)
                        || Utils.adOverlayName.equalsIgnoreCase(className)
                        || Utils.interstitialName.equalsIgnoreCase(className)
                        || Utils.rewardedName.equalsIgnoreCase(className)
                        || Utils.inAppName.equalsIgnoreCase(className)
                        || Utils.browserName.equalsIgnoreCase(className))) {
                    // The next frame down is the method that invoked loadAd.
                    str3 = stackTrace[i3].getClassName();
                    break;
                }
                i2 = i3;
            }
            if (packageName != null) {
                // Shorten the package name to at most its first three parts.
                StringTokenizer stringTokenizer = new StringTokenizer(packageName, ".");
                StringBuilder stringBuilder = new StringBuilder();
                if (stringTokenizer.hasMoreElements()) {
                    stringBuilder.append(stringTokenizer.nextToken());
                    // i4 counts the extra tokens still allowed: for com.example.app.feature, "com"
                    // is taken, then ".example" (i4 2 to 1) and ".app" (1 to 0), and the loop
                    // stops, giving com.example.app.
                    int i4 = 2;
                    while (true) {
                        int i5 = i4 - 1;
                        if (i4 <= 0 || !stringTokenizer.hasMoreElements()) {
                            break;
                        }
                        stringBuilder.append(".");
                        stringBuilder.append(stringTokenizer.nextToken());
                        i4 = i5;
                    }
                    packageName = stringBuilder.toString();
                }
                // A caller whose class name contains the shortened package is dropped, so only
                // callers outside that prefix are reported.
                if (str3 == null || str3.contains(packageName)) {
                    str3 = null;
                }
            } else {
                str3 = null;
            }
        } else {
            str3 = null;
        }
        boolean z2 = requestInfo.isTestMode;
        ContentRatingConfig contentRatingConfig2 = SingletonHolder2.getInstance().settings;
        // The larger value wins; for example, request 0 and config 1 give 1.
        int max = Math.max(requestInfo.tagForChild, contentRatingConfig2.tagForChildDirected);
        // Keeps the global under-age tag at -1 or above.
        int max2 = Math.max(-1, contentRatingConfig2.tagForUnderAge);
        // The result is the larger of a null entry and the publisher id under StringOrder.ORDER,
        // so that comparator must accept null; a missing publisher id becomes an empty string.
        String[] strArr = new String[2];
        strArr[0] = null;
        String publisherId = contentRatingConfig2.publisherId;
        strArr[1] = publisherId == null ? "" : publisherId;
        String maxPublisherId = Collections.max(Arrays.asList(strArr), StringOrder.ORDER);
        ArrayList keywords = new ArrayList(requestInfo.keywords);
        // Arguments are positional and must match LocationRecord's constructor order; the constant
        // 8, false and the null arguments are the same for every request built here.
        return new LocationRecord(8, time, bundle, i, unmodifiableList, z, max, false, str2, null, location, str, requestInfo.extras, requestInfo.networkExtras, Collections.unmodifiableList(new ArrayList(requestInfo.contentKeywords)), requestInfo.packageName, str3, z2, null, max2, maxPublisherId, keywords, requestInfo.version);
    }
}
