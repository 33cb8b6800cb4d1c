/*
 * Immutable pair of a query string and its JSON payload.
 */
package app.ads2;

import org.json.JSONObject;

public final class AdResponseData {
  public final String query;
  public final JSONObject payload;

  public AdResponseData(String query, JSONObject payload) {
    this.query = query;
    this.payload = payload;
  }
}
