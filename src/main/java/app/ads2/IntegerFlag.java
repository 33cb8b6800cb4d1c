/*
 * Integer-valued flag that reads its value from a Bundle, a JSON object or SharedPreferences, and
 * writes it to a preferences editor. Bundle lookups add a fixed prefix to the key, while JSON and
 * preferences use the bare key. Each of the three reads falls back to the stored default when the
 * key is absent.
 */
package app.ads2;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class IntegerFlag extends Flag {
  public IntegerFlag(String key, Integer defaultValue) {
    super(1, key, defaultValue);
  }

  @Override
  public final Object fromBundle(Bundle bundle) {
    Integer flag;
    String key;

    String keyName = this.key;
    // An empty key gives the bare prefix, so the lookup still uses a well-defined name; the same
    // prefixed name is rebuilt below for getInt.
    if (bundle.containsKey(
          keyName.length() != 0 ? "com.google.android.gms.ads.flag.".concat(keyName)
                        : new String("com.google.android.gms.ads.flag.")
    ))
    {
      keyName = this.key;
      key = keyName.length() != 0 ? "com.google.android.gms.ads.flag.".concat(keyName)
              : new String("com.google.android.gms.ads.flag.");
      flag = bundle.getInt(key);
    } else {
      flag = (Integer) this.defaultValue;
    }

    return flag;
  }

  @Override
  public final Object fromJson(JSONObject jsonObject) {
    // optInt also returns the default when the value is present but cannot be read as a number.
    Object obj = jsonObject.optInt(this.key, (int) this.defaultValue);
    return obj;
  }

  @Override
  public final void writeToEditor(SharedPreferences.Editor editor, Object obj) {
    editor.putInt(
        this.key,
        ((Integer) obj
        ).intValue());
  }

  @Override
  public final Object fromPrefs(SharedPreferences sharedPreferences) {
    Integer value = Integer.valueOf(
                sharedPreferences.getInt(
                this.key, (int) this.defaultValue
            ));
    return value;
  }
}
