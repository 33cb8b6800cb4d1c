/*
 * Reads JSON from an Android JsonReader into org.json JSONObject and JSONArray trees, and turns
 * arrays into string lists. readObject and readJsonArray each consume one whole object or array
 * and pass every member to readValue, which peeks at the next token and calls back into them for
 * nested containers. The reader must therefore sit on the matching begin token when either is
 * called.
 */
package jsonutil;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads JSON values from a JsonReader into org.json objects and string lists. */
public final class JsonHelper {
    private JsonHelper() {
    }

    public static JSONObject readObject(JsonReader reader) throws IOException, JSONException {
        JSONObject object = new JSONObject();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            object.put(name, readValue(reader));
        }
        reader.endObject();
        return object;
    }

    public static JSONArray readJsonArray(JsonReader reader) throws IOException, JSONException {
        JSONArray array = new JSONArray();
        reader.beginArray();
        while (reader.hasNext()) {
            array.put(readValue(reader));
        }
        reader.endArray();
        return array;
    }

    /** An array of strings; each element is read as a string. */
    public static List<String> readStringList(JsonReader reader) throws IOException {
        List<String> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            // A number element is taken as its text; a nested object, array, boolean or null makes
            // nextString throw.
            list.add(reader.nextString());
        }
        reader.endArray();
        return list;
    }

    /** The array's elements as strings, or defaultList when the array is null. */
    public static List<String> toStringList(JSONArray array, List<String> defaultList) {
        if (array == null) {
            return defaultList;
        }
        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // optString turns non-string elements, such as numbers, into their text.
            list.add(array.optString(i));
        }
        return list;
    }

    private static Object readValue(JsonReader reader) throws IOException, JSONException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT:
                return readObject(reader);
            case BEGIN_ARRAY:
                return readJsonArray(reader);
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                // Numbers are read as text so integral ones become Long and the rest Double: "12"
                // gives 12L, while "1.5", "1e3" and values past Long's range fail parseLong and
                // become Double.
                String number = reader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            case NULL:
                reader.nextNull();
                // JSONObject.NULL keeps the member present, whereas a Java null passed to
                // JSONObject.put would remove the key.
                return JSONObject.NULL;
            case STRING:
                return reader.nextString();
            default:
                throw new IllegalStateException("Unexpected JSON token: " + token);
        }
    }
}
