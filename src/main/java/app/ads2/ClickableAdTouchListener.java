package app.ads2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Relays touch events to the ad and turns them into a click on the container.
 */
public final class ClickableAdTouchListener implements TouchEventListener {
  public final AdRequestCallback ad;
  public final ViewGroup container;

  public ClickableAdTouchListener(AdRequestCallback ad, ViewGroup container) {
    this.ad = ad;
    this.container = container;
  }


  @Override
  public final void recordTouch(MotionEvent event) {
    // No source view is passed, only the motion event.
    this.ad.onTouch((View) null, event);
  }

  @Override
  public final JSONObject getTouchData() {
    return this.ad.getJsonData();
  }

  // Clicks the container if one of the known clickable view names is registered on the ad.
  @Override
  public final void reset() {
    // The container is clicked at most once, on the first registered name. A null view map or no
    // matching name means no click.
    AdRequestCallback ad = this.ad;
    List<String> customizedViews = ClickTrackingNames.overlay;

    Map<String, WeakReference<View>> interactionRegistryMap = ad.getOtherViewMap();
    if (interactionRegistryMap != null) {
      for (String clickableViewKey : customizedViews) {
        if (interactionRegistryMap.get(clickableViewKey) != null) {
          this.ad.onClick(this.container);
          return;
        }
      }
    }
  }
}
