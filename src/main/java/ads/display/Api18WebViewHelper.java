/*
 * Reports free storage on the data partition in kilobytes and supplies a fixed flag value for API
 * 18 and above.
 */
package ads.display;

import android.annotation.TargetApi;
import android.os.Environment;
import android.os.StatFs;

/**
 * Helper methods for WebView for API 18 and above.
 */
@TargetApi(18)
public abstract class Api18WebViewHelper extends WebViewHelper {
  @Override
  public final long getTime() {
    StatFs fs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
    // Integer division truncates, so 2,097,500 available bytes gives 2048.
    return fs.getAvailableBytes() / 1024;
  }

  @Override
  public final int getFlags() {
    return 14;
  }
}
