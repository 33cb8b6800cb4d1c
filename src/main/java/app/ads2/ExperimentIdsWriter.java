/*
 * Writes a comma-joined list of experiment ids into the JSONObject it receives.
 */
package app.ads2;

import android.text.TextUtils;

import app.common.CommonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExperimentIdsWriter implements Listener {
  public ExperimentIdsWriter(List<String> experimentIds) {
    this.experimentIds = experimentIds;
  }

  public final List<String> experimentIds;

  @Override
  public final void onValue(Object obj) {
    JSONObject jsonObject = (JSONObject) obj;
    try {
      // The ids are joined with commas, so an empty list writes an empty string.
      jsonObject.put("", TextUtils.join(",", this.experimentIds));
    } catch (JSONException ignored) {
      // On JSONException a warning is logged and the object is left without the value.
      CommonUtils.logWarning("Failed putting experiment ids.");
    }
  }
}
