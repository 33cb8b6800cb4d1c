/*
 * Builds a Bundle from SharedPreferences values picked by a JSON list of entries, and hands work
 * to a background executor. Each entry names the bundle key (bk), the preference key (sk) and the
 * expected type. readPrefsBundle is static and needs only a Context. get submits a
 * JsonBundleParser built from this source to taskExecutor.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PrefsBundleSource implements Producer2<Listener<Bundle>> {
    public final Context context;
    public final ListenableExecutorService taskExecutor;

    public PrefsBundleSource(ListenableExecutorService listenableExecutorService, Context context) {
        this.taskExecutor = listenableExecutorService;
        this.context = context;
    }

    public static Bundle readPrefsBundle(Context context, JSONArray entries) {
        int valueType;
        Bundle bundle = new Bundle();
        int index = 0;
        while (index < entries.length()) {
            JSONObject entry = entries.optJSONObject(index);
            String bundleKey = entry.optString("bk");
            String prefKey = entry.optString("sk");
            // A missing type falls back to -1, which maps to valueType 0, so the entry is skipped.
            int type = entry.optInt("type", -1);
            // type 0: string, 1: number, 2: boolean
            if (type == 0) {
                // Shifts type 0, 1, 2 to valueType 1, 2, 3 so that 0 can mean unknown; for example
                // type 2 becomes 3 and ends in the boolean branch.
                valueType = 1;
            } else {
                valueType = type == 1 ? 2 : type == 2 ? 3 : 0;
            }
            // Entries with an empty bk or sk, or an unknown type, add nothing.
            if (!TextUtils.isEmpty(bundleKey) && !TextUtils.isEmpty(prefKey) && valueType != 0) {
                Object obj = null;
                // sk is either a key in the default preferences or file/key for a named file, so
                // "prefs/token" reads token from the prefs file. Two or more slashes leave obj
                // null, and an sk of only slashes splits to an empty array; both skip the entry.
                String[] parts = prefKey.split("/");
                if (parts.length <= 2 && parts.length != 0) {
                    SharedPreferences sharedPreferences;
                    String name;
                    if (parts.length == 1) {
                        name = parts[0];
                        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    } else {
                        name = parts[1];
                        // Mode 0 is Context.MODE_PRIVATE.
                        sharedPreferences = context.getSharedPreferences(parts[0], 0);
                    }
                    // getAll returns each value with its stored type, and a key that is not
                    // present gives null, which skips the entry.
                    obj = sharedPreferences.getAll().get(name);
                }
                if (obj != null) {
                    // valueType - 1 gives 0 for string, 1 for number and 2 for boolean.
                    switch (valueType - 1) {
                        case 0:
                            // A value whose runtime type doesn't match the requested kind is
                            // dropped; a String stored under a number entry adds nothing.
                            if (obj instanceof String) {
                                bundle.putString(bundleKey, (String) obj);
                            }
                            break;
                        case 1:
                            // Numbers keep their stored width: Integer, Long and Float each go to
                            // the matching put.
                            if (obj instanceof Integer) {
                                bundle.putInt(bundleKey, ((Integer) obj).intValue());
                            } else if (obj instanceof Long) {
                                bundle.putLong(bundleKey, ((Long) obj).longValue());
                            } else if (obj instanceof Float) {
                                bundle.putFloat(bundleKey, ((Float) obj).floatValue());
                            }
                            break;
                        default:
                            if (obj instanceof Boolean) {
                                bundle.putBoolean(bundleKey, ((Boolean) obj).booleanValue());
                            }
                            break;
                    }
                }
            }
            index++;
        }
        return bundle;
    }

    @Override // app.ads2.Producer2
    public final ExecutingFuture<Listener<Bundle>> get() {
        // Returns the submitted task's future at once without waiting for it.
        return this.taskExecutor.submitListenable(new JsonBundleParser(this));
    }
}
