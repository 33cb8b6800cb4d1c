/*
 * Contract for filling JSON from a View and extracting a View's data as JSON.
 */
package app.ads2;

import android.view.View;

import org.json.JSONObject;

public interface ViewDataCollector {
  void populate(
      View view, JSONObject jsonData, Marker5 argForEntity, boolean vacthedFlag);

  JSONObject extractViewData(View view);
}
