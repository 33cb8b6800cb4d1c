/*
 * Finds the distinct root views of all actively tracked views that are visible and orders them by
 * ascending Z. It then has the session populate the JSON from each root in turn, using the
 * delegate collector.
 */
package app.ads2;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

public final class ViewTreeTraverser implements ViewDataCollector {
    public final ViewDataCollector delegate;

    @Override
    public final void populate(View view, JSONObject jSONObject, Marker5 marker5, boolean z) {
        ArrayList arrayList = new ArrayList();
        PendingEvents pendingEvents = PendingEvents.INSTANCE;
        if (pendingEvents != null) {
            Collection<WebRequest> activeTrackers = pendingEvents.getActive();
            // The identity map dedupes roots by reference; its size hint is twice the tracker
            // count plus three.
            IdentityHashMap identityHashMap = new IdentityHashMap((activeTrackers.size() * 2) + 3);
            outer:
            for (WebRequest webRequest : activeTrackers) {
                View trackedView = webRequest.getTrackedView();
                // A tracked view counts only if it is attached and shown, and neither it nor any
                // ancestor has alpha zero.
                if (trackedView != null && trackedView.isAttachedToWindow() && trackedView.isShown()) {
                    // Skip views hidden by a fully transparent ancestor.
                    View view2 = trackedView;
                    while (view2 != null) {
                        if (view2.getAlpha() == 0.0f) {
                            continue outer;
                        }
                        ViewParent parent = view2.getParent();
                        view2 = parent instanceof View ? (View) parent : null;
                    }
                    View rootView = trackedView.getRootView();
                    if (rootView != null && !identityHashMap.containsKey(rootView)) {
                        identityHashMap.put(rootView, rootView);
                        float z2 = rootView.getZ();
                        int size = arrayList.size();
                        // Insertion sort: each root goes after every root with equal or lower Z.
                        // Example: with roots at Z 0 and 2, a root at Z 1 lands between them, and
                        // a second Z 1 root lands after the first.
                        while (size > 0 && ((View) arrayList.get(size - 1)).getZ() > z2) {
                            size--;
                        }
                        arrayList.add(size, rootView);
                    }
                }
            }
        }
        // With no PendingEvents instance, the list stays empty and nothing is populated.
        int size2 = arrayList.size();
        for (int i = 0; i < size2; i++) {
            ((TaskSession) marker5).populate((View) arrayList.get(i), this.delegate, jSONObject);
        }
    }

    @Override
    public final JSONObject extractViewData(View view) {
        throw null;
    }

    public ViewTreeTraverser(ViewDataCollector viewDataCollector) {
        this.delegate = viewDataCollector;
    }
}
