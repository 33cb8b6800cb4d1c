/*
 * Plain holder of the maps and sets that link views to ids, names and states, plus a tracking flag
 * that starts false. It has no methods.
 */
package app.ads2;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;

public final class ViewTracker {
    /**
     * These two maps record the same view-id link in opposite directions. Nothing in this class
     * keeps them consistent, so callers must update both.
     */
    public final HashMap<String, View> idToView = new HashMap<>();
    public final HashSet<String> ignoredNames = new HashSet<>();
    public final HashSet<String> names = new HashSet<>();
    public final HashMap<String, String> renamed = new HashMap<>();
    public boolean tracking = false;
    public final HashMap<View, String> viewToId = new HashMap<>();
    public final HashMap<View, ViewInfo> viewToState = new HashMap<>();
    public final HashSet<View> visibleViews = new HashSet<>();
}
