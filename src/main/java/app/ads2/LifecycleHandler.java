package app.ads2;

import android.content.Context;

/**
 * Receives resume, pause and destroy events, each with the Context involved.
 */
public interface LifecycleHandler {
    void onResume(Context context);

    void onDestroy(Context context);

    void onPause(Context context);
}
