/*
 * Provides two static lookups. getGoogleAppId passes the "google_app_id" resource name, the
 * context's resources, and a fallback to ValueHelper.readStringResource. The fallback is appId,
 * or, when appId is null or empty, ValueHelper.readDefaultAppId(context).
 */
package app.measurement;

import android.content.Context;
import android.text.TextUtils;

import app.common.Preconditions;
import app.measurement.ValueHelper;

public final class ResourceUtils {

    public static String getGoogleAppId(Context context, String key, String appId) {
        Preconditions.checkNotNull(context);
        return ValueHelper.readStringResource("google_app_id", context.getResources(), TextUtils.isEmpty(appId) ? ValueHelper.readDefaultAppId(context) : appId);
    }

    public static String findMatchingValue(String key, String[] keys, String[] values) {
        Preconditions.checkNotNull(keys);
        Preconditions.checkNotNull(values);
        int minLength = Math.min(keys.length, values.length);

        for(int i = 0; i < minLength; ++i) {
            String value = keys[i];
            // A null key matches a null entry. Only indices below the shorter array's length are
            // checked, so with keys {"a","b"} and values {"x"} "b" is never found.
            if (key == null && value == null || (key != null && key.equals(value))) {
                return values[i];
            }
        }
        return null;
    }
}
