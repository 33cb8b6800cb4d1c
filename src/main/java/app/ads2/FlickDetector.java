package app.ads2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import adlogger.Preconditions;

/**
 * Listens to the gyroscope while the ad inspector's gesture is "flick": a fast turn of the wrist one
 * way and straight back tells the inspector (its GestureListener) that the gesture was made.
 */
public final class FlickDetector implements SensorEventListener {
    /** A turn: rotation about the long axis faster than this many radians per second. */
    public static final float TURN_RAD_S = 5f;
    /** The turn back must follow within this time. */
    public static final long WINDOW_MS = 500;

    public final Context context;
    public SensorManager sensorManager;
    public Sensor sensor;
    public boolean isListening;
    public GestureListener inspector;
    /** Sign of the first turn (1 or -1); 0 while none is pending. */
    public int firstTurn;
    public long firstTurnMs;

    public FlickDetector(Context context) {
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
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        }
        if (sensor == null) {
            return;
        }
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        firstTurn = 0;
        isListening = true;
        Preconditions.logDebug("Listening for flick gestures.");
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float speed = event.values[1];
        if (Math.abs(speed) < TURN_RAD_S) {
            return;
        }
        int turn = speed > 0 ? 1 : -1;
        long now = event.timestamp / 1000000L;
        if (firstTurn == 0 || now - firstTurnMs > WINDOW_MS) {
            firstTurn = turn;
            firstTurnMs = now;
            return;
        }
        if (turn == firstTurn) {
            return;
        }
        firstTurn = 0;
        if (inspector != null) {
            inspector.onGesture();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
