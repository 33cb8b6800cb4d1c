/*
 * Reports an SDK version to the reporter record. If the version is not already among the record's
 * reported versions, it builds ordered parameters, appends them to the report URL and sends the
 * request.
 */
package app.ads2;

import ads.signals.AdsComponents;
import java.util.LinkedHashMap;

public final class SdkVersionReporter implements Runnable {
   public final String versionName;

   public SdkVersionReporter(String versionName) {
      this.versionName = versionName;
   }

   @Override
   public final void run() {
      String value = this.versionName;
      int retryCount = AdWebViewClient.DEFAULT_RETRY_COUNT;
      AppRecord record = AdsComponents.instance.networkClient.getCsiReporter();
      if(!record.reportedVersions.contains(value)) {
         // LinkedHashMap keeps insertion order, so sdkVersion comes first among the appended
         // parameters.
         LinkedHashMap<String, String> params = new LinkedHashMap<>();
         params.put("sdkVersion", record.sdkVersion);
         params.put("", value);
         value = record.appendParams(record.reportUrl, params);
         record.send(value, (String)null);
      }

   }
}
