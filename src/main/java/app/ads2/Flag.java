/*
 * Typed configuration flag with an id, a key and a default value. It can be read from a Bundle, a
 * JSON object or SharedPreferences, and written back to a preferences editor. Each constructed
 * flag adds itself to the global flags list, and the static factories create the concrete typed
 * subclasses.
 */
package app.ads2;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public abstract class Flag<T> {
    public final int id;
    public final String key;
    public final T defaultValue;

    public abstract T fromBundle(Bundle bundle);

    public abstract T fromJson(JSONObject jSONObject);

    public abstract T fromPrefs(SharedPreferences sharedPreferences);

    public abstract void writeToEditor(SharedPreferences.Editor editor, T t);

    public Flag(int i, String str, Object obj) {
        this.id = i;
        this.key = str;
        // This is an unchecked cast, so a default of the wrong type is not caught here and fails
        // later where T is used.
        this.defaultValue = (T) obj;
        // Because registration happens in the constructor, creating a flag always changes the
        // global list, and FlagsHolder.instance must already exist.
        FlagsHolder.instance.flags.allFlags.add(this);
    }

    public static Flag<Integer> ofInt(int i, String str, int i2) {
        return new IntegerFlag(str, i2);
    }

    public static Flag<Long> ofLong(int i, String str, long j) {
        return new LongFlag(str, j);
    }

    public static Flag<Float> ofFloat(int i, String str, float f) {
        return new FloatFlag(str, f);
    }

    public static Flag<String> ofString(int i, String str, String str2) {
        return new StringFlag(str, str2);
    }

    public static Flag<Boolean> ofBoolean(int i, String str, Boolean bool) {
        return new BoolFlag(i, str, bool);
    }

    public static Flag forExperimentId(int i) {
        // Each call creates a new flag under this same fixed key, with a null default.
        StringFlag forExperimentId = new StringFlag("gads:sdk_core_constants:experiment_id", null);
        // Tracked in the experiment list as well as the list of all flags.
        FlagsHolder.instance.flags.experimentFlags.add(forExperimentId);
        return forExperimentId;
    }
}
