/*
 * Writes a fetched JSON object of flag values into the flags preferences, choosing each entry's
 * preference type from its Java type. It then stamps the wall-clock time of the update in the
 * holder's meta preferences, which it opens lazily under the holder's lock. A null fetch skips the
 * flag write but still records the time.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.Iterator;

import ads.signals.AdsComponents;

/**
 * Saves the fetched JS flags: each entry of the fetched JSON goes into the flags preferences
 * ("google_ads_flags", which FlagsHolder.Store reads), and the time of this update into the meta
 * preferences under "js_last_update" (which FlagsLoaderTask checks).
 */
public final class FlagsCallback implements AsyncFunction<Object, Object> {
    public final JsFlagsHolder holder;

    public FlagsCallback(JsFlagsHolder holder) {
        this.holder = holder;
    }

    @Override
    public final ExecutingFuture<Object> apply(Object fetched) {
        JSONObject flags = (JSONObject) fetched;
        if (flags != null) {
            SharedPreferences.Editor editor =
                    holder.context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE).edit();
            Iterator<String> keys = flags.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = flags.opt(key);
                // Integer and Long are tested before the general Number case, so only other
                // numbers reach putFloat; a Double such as 1.5 is stored narrowed to 1.5f.
                if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(key, (Long) value);
                } else if (value instanceof Number) {
                    editor.putFloat(key, ((Number) value).floatValue());
                } else if (value != null && value != JSONObject.NULL) {
                    editor.putString(key, value.toString());
                }
            }
            // Every entry goes out in one asynchronous commit.
            editor.apply();
        }
        synchronized (holder.lock) {
            if (holder.preferences == null) {
                holder.preferences = holder.context.getSharedPreferences("google_ads_flags_meta", 0);
            }
        }
        holder.preferences.edit()
                .putLong("js_last_update", AdsComponents.instance.appExecutor.wallTimeMillis())
                .apply();
        return Preconditions.ensure(null);
    }
}
