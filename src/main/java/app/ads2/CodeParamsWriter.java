/*
 * Writes a JSON member named params holding a firstline object with the numeric code, followed by
 * the stored map's entries. For example, code 404 yields "params":{"firstline":{"code":404},...}.
 */
package app.ads2;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class CodeParamsWriter implements JsonWritable {
    public final int code;
    public final Map params;

    @Override
    public final void writeJson(JsonWriter jsonWriter) throws IOException {
        int i = this.code;
        Map excludedParams = this.params;
        // The writer must already be inside an open object, because this starts by writing a name.
        jsonWriter.name("params").beginObject();
        jsonWriter.name("firstline").beginObject();
        jsonWriter.name("code").value(i);
        jsonWriter.endObject();
        JsonMaps.writeEntries(jsonWriter, excludedParams);
        jsonWriter.endObject();
    }

    public CodeParamsWriter(int i, Map map) {
        this.code = i;
        this.params = map;
    }
}
