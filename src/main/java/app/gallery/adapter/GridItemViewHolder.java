/*
 * Document holder for the grid layout: it only passes item_doc_grid to DocumentViewHolder, which
 * inflates it and wires the popup button, the thumbnail loader and the click callback.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.ViewGroup;

import adapter.DocumentsAdapter;

import com.tech.filemanager.R;
import app.ui.RecyclerFragment;

public class GridItemViewHolder extends DocumentViewHolder {

    public GridItemViewHolder(Context context, ViewGroup parent,
                              RecyclerFragment.ItemTouchHandler.ClickCallback clickListener,
                              DocumentsAdapter.Environment callback) {
        super(context, parent, R.layout.item_doc_grid, clickListener, callback);
    }
}
