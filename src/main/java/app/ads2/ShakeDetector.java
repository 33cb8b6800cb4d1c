package app.ads2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import adlogger.Preconditions;

/**
 * Listens to the accelerometer while the ad inspector's gesture is "shake": a few strong jolts in
 * a short time tell the inspector (its GestureListener) that the gesture was made.
 */
public final class ShakeDetector implements SensorEventListener {
    /** A jolt: acceleration above this many times gravity. */
    public static final float JOLT_G = 2.5f;
    public static final int JOLTS = 3;
    public static final long WINDOW_MS = 1500;
    /** Readings this close to the last jolt belong to the same jolt. */
    public static final long JOLT_GAP_MS = 150;

    public final Context context;
    public SensorManager sensorManager;
    public Sensor sensor;
    public boolean isListening;
    public GestureListener inspector;
    public int jolts;
    public long firstJoltMs;
    public long lastJoltMs;

    public ShakeDetector(Context context) {
        this.context = context;
    }

    public final synchronized void start() {
        if (isListening) {
            return;
        }
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager == null) {
                return;
            }
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (sensor == null) {
            return;
        }
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        jolts = 0;
        isListening = true;
        Preconditions.logDebug("Listening for shake gestures.");
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float gx = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gy = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gz = event.values[2] / SensorManager.GRAVITY_EARTH;
        if (Math.sqrt(gx * gx + gy * gy + gz * gz) < JOLT_G) {
            return;
        }
        long now = event.timestamp / 1000000L;
        if (jolts > 0 && now - lastJoltMs < JOLT_GAP_MS) {
            return;
        }
        if (jolts == 0 || now - firstJoltMs > WINDOW_MS) {
            jolts = 0;
            firstJoltMs = now;
        }
        lastJoltMs = now;
        if (++jolts >= JOLTS) {
            jolts = 0;
            if (inspector != null) {
                inspector.onGesture();
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
