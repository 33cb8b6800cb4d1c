/*
 * Reads a consent JSON object and hands a three-way decision, together with its timestamp, to the
 * holder's ad request.
 */
package app.ads2;

import org.json.JSONObject;

public final class ConsentParser implements JsonCallback {

  public final AdHolder2 settings;

  @Override
  public final void onJson(JSONObject json) {
    long ot = json.optLong("timestamp");
    boolean field = json.optBoolean("npa_reset");
    // npa_reset takes precedence: it gives -1 when set, otherwise the second flag gives 1 or 0;
    // absent keys read as false, and a missing timestamp reads as 0.
    int category;
    if (field) {
      category = -1;
    } else if (json.optBoolean("")) {
      category = 1;
    } else {
      category = 0;
    }
    this.settings.adRequest.applyNpaDecision(category, ot);
  }

  public ConsentParser(AdHolder2 settings) {
    this.settings = settings;
  }
}
