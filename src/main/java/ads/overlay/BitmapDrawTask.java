/*
 * Looks up a cached bitmap keyed by the overlay's background mode and builds a drawable from it
 * using the overlay's blur and radius. It then posts a BackgroundRunnable to apply that drawable.
 */
package ads.overlay;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import ads.display.ConfigManager;
import ads.display.DeferredTask;
import ads.signals.AdsComponents;

public final class BitmapDrawTask extends DeferredTask {

  public final AdOverlay overlay;

  public BitmapDrawTask(AdOverlay overlay) {
    this.overlay = overlay;
  }

  @Override
  public final void run() {
    Bitmap bitmap = AdsComponents.instance.clientContext.bitmaps.get(overlay.overlayInfo.zzo.backgroundMode);
    // With no bitmap under that key, nothing is posted and the window background stays unchanged.
    if (bitmap != null) {
      Drawable drawable = AdsComponents.instance.platformInfo.createDrawable(overlay.activity, bitmap,
          overlay.overlayInfo.zzo.blur, overlay.overlayInfo.zzo.radius);
      ConfigManager.handler.post(new BackgroundRunnable(this, drawable));
    }
  }

} // end of BitmapDrawTask class
