/*
 * Declares what an ad view must offer its callers: the Android context and activity, its size,
 * measured-size overrides and ad height, visibility, background colours and scroll position,
 * listener and web-view client wiring, message dispatch with a precache task, and lifecycle calls
 * such as reset, destroy and onBackground. Through the two interfaces it extends, any
 * implementation is also a view provider and an event sink, so one object can be handed to code
 * that expects either role.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import ads.signals.AdSession;

public interface AdView extends ViewProvider, EventSink
{
    void setLevel(final int z);

    void setCloseDelay(final boolean by, final long am);

    void setScrollPosition(int n);

    void destroy();

    Activity getActivity();

    SignalCache getSettings2();

    String getAdUnitId();

    int getWidth();

    AdSize2 getAdListener();

    void setAdClickListener(AdSize2 adSize);

    TouchEventListener getDisplayInfo();

    int getHeight();

    UnderlayController getUnderlay();

    Context getContext();

    Tick getTick();

    int getMeasuredWidthOverride();

    int getMeasuredHeightOverride();

    void setVisible(final boolean b);

    void setAdHeight(int n);

    PrecacheTask getPrecacheListener(final String s);

    VideoPlaybackController getAdWebViewClient();

    void reset();

    void dispatchMessage(final String s, final PrecacheTask precacheTask);

    void setWebViewClientBridge(final VideoPlaybackController videoPlaybackController);

    void setBackgroundColor(int n);

    AdConfig2 getAdVersion();

    int getAdIndex();

    AdSession getAdFormat();

    void setPlayerBackgroundColor(int n);

    String getUserAgent();

    int getAdHeight();

    int getRequestCode();

    void onBackground();
}
