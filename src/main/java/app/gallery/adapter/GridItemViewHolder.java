package app.gallery.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.res.LayoutRes;
import app.ui.RecyclerFragment;

/**
 * A grid cell built from item_doc_grid. The click listener and adapter callback are passed through
 * unchanged.
 */
public class GridItemViewHolder extends DocumentItemViewHolder {

    public GridItemViewHolder(Context context, ViewGroup parent,
                              RecyclerFragment.ItemTouchHandler.ClickCallback clickListener,
                              DocumentAdapter.Callback callback) {
        super(context, parent, LayoutRes.item_doc_grid, clickListener, callback);
    }
}
