/*
 * Writes a "params" JSON object describing a request body. Bodies under 10000 bytes are written
 * inline as Base64 text; larger ones get only a digest of that text. The raw byte length is
 * written in every case, and data must be non-null.
 */
package app.ads2;

import android.util.Base64;
import android.util.JsonWriter;

import app.parcel.PlayServicesCore;

import java.io.IOException;

public final class RequestBodyWriter implements JsonWritable {
  public final byte[] data;

  public RequestBodyWriter(byte[] data) {
    this.data = data;
  }

  @Override
  public final void writeJson(JsonWriter writer) throws IOException {
    int version = PlayServicesCore.version;
    writer.name("params").beginObject();
    int length = data.length;
    String data = Base64.encodeToString(this.data, 0);
    // The threshold compares the raw byte count, not the encoded length; for example, 9999 bytes
    // are inlined and 10000 bytes are not.
    if (length < 10000) {
      writer.name("body").value(data);
    } else {
      // The digest is taken over the Base64 string, not the raw bytes; if it comes back null,
      // neither body nor digest is written and only the length remains.
      String hash = Utils.md5(data);
      if (hash != null) {
        writer.name("bodydigest").value(hash);
      }
    }
    writer.name("bodylength").value(length).endObject();
  }
}
