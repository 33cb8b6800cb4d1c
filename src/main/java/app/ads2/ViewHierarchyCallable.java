/*
 * Walks up from the provider's view and records one Bundle per ancestor with the parent's class
 * name and the child's index in it. It then returns a ViewHierarchySignal with the context, the ad
 * size and that list, ordered from the nearest parent outward. For example, a view at index 2 of a
 * LinearLayout yields a first entry with that class name and index 2.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ViewHierarchyCallable implements Callable {
    public final ViewTaskProvider provider;

    public ViewHierarchyCallable(ViewTaskProvider viewTaskProvider) {
        this.provider = viewTaskProvider;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ViewTaskProvider viewTaskProvider = this.provider;
        Context context = viewTaskProvider.context;
        AdLayoutParams adLayoutParams = viewTaskProvider.config.adSize;
        ArrayList<Parcelable> arrayList = new ArrayList<>();
        View view = viewTaskProvider.view;
        while (view != null) {
            ViewParent parent = view.getParent();
            if (parent == null) {
                break;
            }
            // Parents that are not ViewGroups have no child index, so -1 is stored; indexOfChild
            // also gives -1 if the view is not found.
            int indexOfChild = parent instanceof ViewGroup ? ((ViewGroup) parent).indexOfChild(view) : -1;
            Bundle bundle = new Bundle();
            bundle.putString("type", parent.getClass().getName());
            bundle.putInt("index_of_child", indexOfChild);
            arrayList.add(bundle);
            // A parent that is not a View is still recorded before the walk ends, since the climb
            // cannot go past it.
            if (!(parent instanceof View)) {
                break;
            }
            view = (View) parent;
        }
        return new ViewHierarchySignal(context, adLayoutParams, arrayList);
    }
}
