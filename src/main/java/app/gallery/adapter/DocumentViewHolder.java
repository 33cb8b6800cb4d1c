/*
 * Base holder for one document row or cell in a recycler list. The constructor inflates the given
 * layout and finds the icon, text and popup views by id. It shows the popup button, routes its
 * clicks to onClick, and takes the thumbnail loader from the directory fragment behind the adapter
 * environment. Clicks on the whole item go through ItemViewHolder to onItemClick. Popup clicks
 * call onItemSelected with the same adapter position. Subclasses pass the layout to inflate.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.files.selection.SelectionState;
import util.ThumbnailLoader;
import adapter.DocumentsAdapter;
import app.files.ui.DirectoryFragment;
import ads.IdRes;
import app.ui.RecyclerFragment;

public abstract class DocumentViewHolder extends GenericViewHolder implements View.OnClickListener {

    public final Context context;
    public final ImageView iconThumb;
    public final ImageView iconMime;
    public final View iconMimeBackground;
    public final TextView titleView;
    public final ImageView secondaryIcon;
    public final TextView summaryView;
    public final TextView dateView;
    public final TextView sizeView;
    public final View popupButton;
    public final View line1View;
    public final View line2View;
    public final View iconView;

    public DocumentsAdapter.Environment callback;
    public ThumbnailLoader thumbnailLoader;
    public SelectionState selectionState;

    public DocumentViewHolder(Context context, ViewGroup parent, int layout,
                              RecyclerFragment.ItemTouchHandler.ClickCallback clickCallback,
                              DocumentsAdapter.Environment adapterCallback) {
        // Every view below is looked up inside this inflated item; the popup button is used
        // without a null check, so the layout must contain button_popup.
        super(LayoutInflater.from(context).inflate(layout, parent, false));
        this.context = context;
        iconMime = itemView.findViewById(IdRes.icon_mime);
        iconThumb = itemView.findViewById(IdRes.icon_thumb);
        iconMimeBackground = itemView.findViewById(IdRes.icon_mime_background);
        titleView = itemView.findViewById(android.R.id.title);
        secondaryIcon = itemView.findViewById(android.R.id.icon2);
        summaryView = itemView.findViewById(android.R.id.summary);
        dateView = itemView.findViewById(IdRes.date);
        sizeView = itemView.findViewById(IdRes.size);
        popupButton = itemView.findViewById(IdRes.button_popup);
        line1View = itemView.findViewById(IdRes.line1);
        line2View = itemView.findViewById(IdRes.line2);
        iconView = itemView.findViewById(android.R.id.icon);

        // Menu popup: show the button and listen for clicks on it
        popupButton.setOnClickListener(this);
        popupButton.setVisibility(View.VISIBLE);

        this.callback = adapterCallback;
        // The adapter callback must be a DirectoryFragment.ModelProvider, or this cast throws.
        // The thumbnail loader is shared with that fragment.
        thumbnailLoader = ((DirectoryFragment.ModelProvider) adapterCallback).fragment.thumbnailLoader;
        // Each holder starts with its own new SelectionState.
        selectionState = new SelectionState();
        // clickListener is the field inherited from ItemViewHolder, so this one callback serves
        // both whole-item clicks and popup clicks.
        clickListener = clickCallback;
    }

    /**
     * Enables or disables a view and, for view groups, every descendant reached; a null view is
     * ignored.
     */
    public static void setEnabledRecursive(View view, boolean enabled) {
        if (view == null) return;

        // skip recursion if state already matches
        if (view.isEnabled() == enabled) return;

        // Because of the early return above, the children of a view already in the requested state
        // are left as they are, even if they differ.
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            // Children are visited from last to first.
            for (int index = viewGroup.getChildCount() - 1; index >= 0; index--) {
                setEnabledRecursive(viewGroup.getChildAt(index), enabled);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Passes the clicked view, the popup button, with the holder's current adapter position.
        if (clickListener != null) clickListener.onItemSelected(v, getAdapterPosition());
    }
}
