package app.ads2;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Writes a map's entries into the JSON object the writer has open. */
public final class JsonMaps {
    private JsonMaps() {
    }

    /** Each entry as a name; a list value as an array of its items' strings, else the value's string. A null map writes nothing. */
    public static void writeEntries(JsonWriter writer, Map<?, ?> map) throws IOException {
        if (map == null) {
            return;
        }
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            writer.name(String.valueOf(entry.getKey()));
            Object value = entry.getValue();
            if (value instanceof List) {
                writer.beginArray();
                for (Object item : (List<?>) value) {
                    writer.value(String.valueOf(item));
                }
                writer.endArray();
            } else {
                writer.value(String.valueOf(value));
            }
        }
    }
}
