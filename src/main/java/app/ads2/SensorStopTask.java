package app.ads2;

import android.os.Looper;

/**
 * Posted to the sensor thread's handler when tracking stops: ends that thread's loop.
 */
public final class SensorStopTask implements Runnable {
    @Override
    public final void run() {
        Looper looper = Looper.myLooper();
        if (looper != null) {
            looper.quit();
        }
    }
}
