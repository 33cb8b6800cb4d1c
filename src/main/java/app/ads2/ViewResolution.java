package app.ads2;

import android.content.pm.ResolveInfo;
import android.os.Bundle;

/**
 * Stand-in: the activity that a VIEW intent resolved to, as one group of signals. The signal keys
 * it is written under are not in the tree, so it writes nothing into the bundle.
 */
public final class ViewResolution implements Listener<Bundle> {
    /** The resolved activity; null when nothing was resolved. */
    public final ResolveInfo resolveInfo;

    public ViewResolution(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    @Override
    public void onValue(Bundle bundle) {
    }
}
