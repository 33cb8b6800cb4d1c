/*
 * Keeps a response's adLoadUrls list reference with an impression recorder. loaded starts false
 * and is not changed here.
 */
package app.ads2;

import java.util.List;

public final class ListHolder {
  public final List<String> labels;
  
  public final ImpressionRecorder recorder;
  
  public boolean loaded;
  
  public ListHolder(AdResponse response, ImpressionRecorder recorder) {
    this.labels = response.adLoadUrls;
    this.recorder = recorder;
  }
}
