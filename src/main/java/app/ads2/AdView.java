package app.ads2;

import android.app.Activity;
import android.content.Context;

import ads.signals.AdSession;

public interface AdView extends ViewProvider, EventSink
{
    void setLayer(final int z);

    void setTimeout(final boolean by, final long am);

    void setMode(int n);

    void destroy();

    Activity getActivity();

    SignalCache getCache();

    String getAdUnitId();

    int getWidth();

    AdSize2 getAdSize();

    int getHeight();

    UnderlayController getUnderlay();

    Context getContext();

    Tick getTick();

    int getOffsetX();

    int getOffsetY();

    void setVisible(final boolean b);

    void setPadding(int n);

    PrecacheTask precache(final String s);

    VideoPlaybackController getPlaybackController();

    void reset();

    void addPrecache(final String s, final PrecacheTask precacheTask);

    void setPlaybackController(final VideoPlaybackController videoPlaybackController);

    void setBackgroundColor(int n);

    AdConfig2 getConfig();

    int getAdIndex();

    AdSession getSession();

    void setSpacing(int n);

    String getName();
}
