package app.ads2;

import android.os.Bundle;

/**
 * Gives the signals bundle that AdSignalsTask adds to a request.
 */
public interface BundleSource {
    Bundle getBundle();
}
