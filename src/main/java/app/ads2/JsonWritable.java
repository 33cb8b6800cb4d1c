/*
 * Declares a method that writes the implementing object to a given JsonWriter.
 */
package app.ads2;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeJson(JsonWriter jsonWriter) throws IOException;
}
