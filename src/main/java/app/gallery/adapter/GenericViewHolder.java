/*
 * Concrete holder that either wraps a given item view or inflates a layout into the parent without
 * attaching it. Its bindText and bindCursor are empty defaults that do nothing unless overridden.
 */
package app.gallery.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GenericViewHolder extends ItemViewHolder {

    public GenericViewHolder(View itemView) {
        super(itemView);
    }

    public GenericViewHolder(Context context, ViewGroup parent, int layoutID) {
        super(LayoutInflater.from(context).inflate(layoutID, parent, false));
    }

    public void bindText(String summary, int position) { }

    public void bindCursor(Cursor cursor, int type) { }
}
