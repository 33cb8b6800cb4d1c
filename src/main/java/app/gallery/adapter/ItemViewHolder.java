/*
 * Base recycler holder that forwards clicks on the whole item view to a settable click callback,
 * with the holder's adapter position.
 */
package app.gallery.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.RecyclerFragment;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

    public RecyclerFragment.ItemTouchHandler.ClickCallback clickListener;

    public ItemViewHolder(View itemView) {
        super(itemView);
        // The listener reads clickListener at click time, so a callback assigned after
        // construction, as DocumentViewHolder does, still receives clicks.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, getAdapterPosition());
                }
            }
        });
    }
}
