package app.ads2;

import android.content.Context;

/**
 * Each lifecycle callback is passed the Context it applies to.
 */
public interface LifecycleHandler {
    void onCreate(Context context);

    void onPause(Context context);

    void onResume(Context context);
}
