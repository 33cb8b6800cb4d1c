/*
 * Performs the same list update, but reaches the list view through a ListOwner's outer
 * GetServiceRequest. The incoming value must be an ArrayList, or the cast throws
 * ClassCastException.
 */
package editor.crop;

import java.util.ArrayList;

import adapter.CropListAdapter;
import listener.Callback;

public class CropListCallbackInner implements Callback {
    public final GetServiceRequest.ListOwner owner;

    public CropListCallbackInner(GetServiceRequest.ListOwner inListOwner) {
        this.owner = inListOwner;
    }

    @Override
    public void accept(Object obj) {
        ArrayList tempItems = (ArrayList) obj;
        CropListAdapter cropListAdapter = (CropListAdapter) this.owner.outer.listView.getAdapter();
        if (cropListAdapter != null) {
            cropListAdapter.items = tempItems;
            cropListAdapter.notifyDataSetChanged();
            cropListAdapter.notifyDataSetChanged();
        }
    }
}
