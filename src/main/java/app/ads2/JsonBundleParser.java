/*
 * Builds a SharedPrefsWriter from the shared-preference keys listed in a flag holding a JSON
 * array. The array and the owner's context are passed to PrefsBundleSource.readPrefsBundle to fill
 * a Bundle, which is then wrapped.
 */
package app.ads2;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;

import app.parse.FunctionArgs;

public final class JsonBundleParser implements Callable {
  public final PrefsBundleSource owner;

  public JsonBundleParser(PrefsBundleSource owner) {
    this.owner = owner;
  }

  @Override
  public final Object call() {
    PrefsBundleSource owner = this.owner;
    SharedPrefsWriter result = null;
    if (owner != null) {
      String json = FlagsHolder.instance.flags.get(Flags2.prefsBundleKeys);
      // If the flag value is null or empty, null is returned without touching preferences.
      if (!TextUtils.isEmpty(json)) {
        JSONArray array;
        try {
          array = new JSONArray(json);
        } catch (JSONException e) {
          FunctionArgs.logError("JSON parsing error", e);
          return result;
        }
        Bundle bundle = PrefsBundleSource.readPrefsBundle(owner.context, array);
        result = new SharedPrefsWriter(bundle);
      }
      return result;
    }
    // A null owner ends in a NullPointerException.
    throw null;
  }
}
