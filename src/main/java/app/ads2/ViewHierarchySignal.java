package app.ads2;

import android.content.Context;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The ad view's parent chain as ViewHierarchyCallable records it (one bundle per parent, nearest
 * first: its class name and the child's index), with the context and the ad's size.
 */
public final class ViewHierarchySignal {
    public final Context context;
    public final AdLayoutParams adSize;
    public final ArrayList<Parcelable> parents;

    public ViewHierarchySignal(Context context, AdLayoutParams adSize, ArrayList<Parcelable> parents) {
        this.context = context;
        this.adSize = adSize;
        this.parents = parents;
    }
}
