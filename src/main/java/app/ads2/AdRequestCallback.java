package app.ads2;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

/**
 * A native ad's view as the ad sees it: the ad view, its asset views by name (all, clickable and
 * not clickable), the container the ad's web view goes in, its visibility tracker, and the
 * touches and clicks on it.
 */
public interface AdRequestCallback extends View.OnTouchListener, View.OnClickListener {
    View getView();

    Map<String, WeakReference<View>> getViewMap();

    Map<String, WeakReference<View>> getOtherViewMap();

    Map<String, WeakReference<View>> getExtras();

    Task2 getVideoAd();

    ViewGroup getAdContainer();

    JSONObject getJsonData();
}
