package app.ads2;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners that PreferenceChangeListener2 passes each preference change to; guarded by this
 * object's monitor.
 */
public final class PrefListeners {
    public final List<PrefChangeListener> items = new ArrayList<>();
}
