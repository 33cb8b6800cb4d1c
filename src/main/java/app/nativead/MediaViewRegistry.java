package app.nativead;

import android.view.View;

import java.util.WeakHashMap;

/**
 * The native ad views registered so far, each with its registry entry; the views are held weakly.
 */
public final class MediaViewRegistry {
    public static final WeakHashMap<View, MediaViewRegistry> views = new WeakHashMap<>();
}
