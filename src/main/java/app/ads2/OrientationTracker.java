package app.ads2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import javax.annotation.concurrent.GuardedBy;

/**
 * Updates the orientation matrix with the latest sensor data.
 */
public final class OrientationTracker implements SensorEventListener {
    /**
     * Fields are read without locking except latestMatrix, which is guarded by lock.
     */
    public final Display display;
    /**
     * Scratch buffers written only inside onSensorChanged and never handed out; callers get copies
     * of latestMatrix instead.
     */
    public final float rawMatrix[];
    public final float remappedMatrix[];
    public final Object lock;
    public final SensorManager sensorManager;
    public Marker2 listener;
    public Handler handler;

    @GuardedBy("sensorThreadLock")
    public float[] latestMatrix;

    /**
     * Creates a new OrientationTracker.
     */
    public OrientationTracker(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        this.rawMatrix = new float[9];
        this.remappedMatrix = new float[9];
        this.lock = new Object();
    }

    /**
     * Stops receiving sensor events.
     */
    public final void stop() {
        // A null handler means tracking is not running, so a second stop() returns here.
        if (this.handler == null) {
            return;
        }
        // Unregister and post a stop task to the sensor handler.
        this.sensorManager.unregisterListener(this);
        this.handler.post(new SensorStopTask());
        this.handler = null;
    }

    /**
     * Copies the latest matrix into {@code matrix}, if available. Returns true if there is a
     * rotation matrix available.
     */
    public final boolean getLatestMatrix(float[] matrix) {
        synchronized (this.lock) {
            if (this.latestMatrix == null) {
                return false;
            }
            // The caller's array must hold at least 9 floats, or arraycopy throws.
            System.arraycopy(this.latestMatrix, 0, matrix, 0, 9);
            return true;
        }
    }

    /**
     * Updates the current rotation matrix.
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Do we have a rotation vector?
        float[] values = event.values;
        // An all-zero rotation vector is ignored, so latestMatrix stays null until the first
        // non-zero reading.
        if (values[0] != 0 || values[1] != 0 || values[2] != 0) {
            synchronized (lock) {
                // Create the latest matrix if it didn't exist.
                if (this.latestMatrix == null) {
                    // Allocated once and reused for every later event.
                    this.latestMatrix = new float[9];
                }
            }

            // Transform from a 3D rotation vector into a 3x3 rotation matrix.
            SensorManager.getRotationMatrixFromVector(this.rawMatrix, values);

            // Remap the matrix based on the device's current rotation.
            switch (this.display.getRotation()) {
                // Remap so the matrix follows the screen's current rotation rather than the
                // device's natural axes.
                case Surface.ROTATION_90:
                    SensorManager.remapCoordinateSystem(this.rawMatrix,
                            SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, this.remappedMatrix);
                    break;
                case Surface.ROTATION_180:
                    SensorManager.remapCoordinateSystem(this.rawMatrix,
                            SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, this.remappedMatrix);
                    break;
                case Surface.ROTATION_270:
                    SensorManager.remapCoordinateSystem(this.rawMatrix,
                            SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, this.remappedMatrix);
                    break;
                // ROTATION_0 needs no remap, but the copy keeps remappedMatrix as the single input
                // to the transpose below.
                default:
                    System.arraycopy(this.rawMatrix, 0, this.remappedMatrix, 0, 9);
                    break;
            }

            // Transpose the matrix.
            float swap1 = this.remappedMatrix[1];
            // Row-major 3x3: swap the off-diagonal pairs (1,3), (2,6) and (5,7) and leave 0, 4 and
            // 8 in place. For a rotation matrix the transpose is its inverse.
            this.remappedMatrix[1] = this.remappedMatrix[3];
            this.remappedMatrix[3] = swap1;
            float swap2 = this.remappedMatrix[2];
            this.remappedMatrix[2] = this.remappedMatrix[6];
            this.remappedMatrix[6] = swap2;
            float swap3 = this.remappedMatrix[5];
            this.remappedMatrix[5] = this.remappedMatrix[7];
            this.remappedMatrix[7] = swap3;

            // Copy into the latest matrix.
            synchronized (lock) {
                // Readers copy under the same lock, so they never see a half-written matrix.
                System.arraycopy(this.remappedMatrix, 0, this.latestMatrix, 0, 9);
            }
            // Wake up anything waiting on the listener for a new orientation.
            Marker2 listener = this.listener;
            // Read once into a local so a concurrent change to the field cannot swap the object
            // between the check and the use. Any listener set here must be a
            // SphericalVideoProcessor or the cast throws.
            if (listener != null) {
                SphericalVideoProcessor processor = (SphericalVideoProcessor) listener;
                // notifyAll requires holding the monitor of the object notified.
                synchronized (processor.lock) {
                    processor.lock.notifyAll();
                }
            }
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
