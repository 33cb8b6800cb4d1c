/*
 * Shows a folder's cursor as rows. swapResult sets the cursor, getItem moves that one shared
 * cursor to a position, and onBindViewHolder reads the row's columns from it. The screen's display
 * state, from Environment, decides whether file and folder sizes are shown. Folder sizes come
 * later from a SizeTask, which is kept in the size view's tag. Clicks report the holder's current
 * adapter position to the callback.
 */
package adapter;

import android.database.Cursor;
import android.provider.DocumentsContract.Document;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.R;

import ads.BaseActivity;
import app.ui.RecyclerFragment.ItemTouchHandler;
import model.DirectoryResult;
import model.DocumentInfo;
import ui.StatusBarHelper;

/**
 * The rows of a folder list, one per cursor row: icon, name, size and date, and the popup
 * button. A tap on a row goes to onItemClick; a tap on its popup button to onItemSelected.
 */
public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.ViewHolder> {

    /**
     * Gives the adapter the display state of its screen.
     */
    public interface Environment {
        BaseActivity.State getDisplayState();
    }

    public final ItemTouchHandler.ClickCallback listener;
    public final Environment environment;
    public Cursor cursor;

    public DocumentsAdapter(ItemTouchHandler.ClickCallback listener, Environment environment) {
        this.listener = listener;
        this.environment = environment;
    }

    /**
     * Shows the result's rows; null (or a failed load) shows none.
     */
    public void swapResult(DirectoryResult result) {
        cursor = result != null ? result.cursor : null;
        // Every row is rebound, because rows of the old and new cursors are not matched up.
        notifyDataSetChanged();
    }

    /**
     * The cursor moved to the row, or null when there is no such row.
     */
    public Cursor getItem(int position) {
        // moveToPosition returns false past the end, so any position at or beyond getCount gives
        // null.
        if (cursor == null || position < 0 || !cursor.moveToPosition(position)) {
            return null;
        }
        // This is the shared cursor itself, so its values must be read before the next getItem
        // call moves it.
        return cursor;
    }

    @Override
    public int getItemCount() {
        return cursor != null ? cursor.getCount() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Cursor cursor = getItem(position);
        // Null comes from a cursor swapped to null or an out-of-range position; the holder then
        // keeps what it showed before.
        if (cursor == null) return;
        final BaseActivity.State state = environment.getDisplayState();
        final String mimeType = DocumentInfo.getCursorString(cursor, Document.COLUMN_MIME_TYPE);
        final boolean isDirectory = Document.MIME_TYPE_DIR.equals(mimeType);
        final long size = DocumentInfo.getCursorLong(cursor, Document.COLUMN_SIZE);
        final long modified = DocumentInfo.getCursorLong(cursor, Document.COLUMN_LAST_MODIFIED);

        holder.title.setText(DocumentInfo.getCursorString(cursor, Document.COLUMN_DISPLAY_NAME));
        holder.icon.setImageResource(isDirectory ? R.drawable.folder_icon : R.drawable.ic_default_file1);
        // A last-modified of 0 or less shows no date; otherwise it shows a two-digit day, short
        // month name and four-digit year.
        holder.date.setText(modified > 0 ? DateFormat.format("dd MMM yyyy", modified) : "");

        // A recycled holder may still carry a SizeTask from the row it showed before. SizeTask
        // writes its total only while it is still the view's tag, so clearing the tag as well as
        // cancelling keeps that older total out of this row.
        final SizeTask pending = (SizeTask) holder.size.getTag();
        if (pending != null) {
            pending.cancelTask();
            holder.size.setTag(null);
        }
        if (isDirectory) {
            holder.size.setText("");
            if (state.showFolderSize) {
                // The SizeTask constructor puts the task in the view's tag, which is what the
                // check above finds on the next bind.
                new SizeTask(holder.size, DocumentInfo.getCursorString(cursor, "android:authority"),
                        DocumentInfo.getCursorString(cursor, Document.COLUMN_DOCUMENT_ID))
                        .executeOnExecutor(SizeTask.DEFAULT_EXECUTOR);
            }
        } else {
            // Files show a formatted size only when showSize is on and the size is not negative;
            // otherwise the text is blank.
            holder.size.setText(state.showSize && size >= 0 ? StatusBarHelper.formatSize(holder.size.getContext(), size) : "");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, so it follows moves of the row;
                // during removal it can be RecyclerView.NO_POSITION (-1).
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.popupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(v, holder.getAdapterPosition());
            }
        });
    }

    /**
     * The views of the item_document layout are looked up once here, not on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView size;
        public final TextView date;
        public final View popupButton;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_thumb);
            title = itemView.findViewById(android.R.id.title);
            size = itemView.findViewById(R.id.size);
            date = itemView.findViewById(R.id.date);
            popupButton = itemView.findViewById(R.id.button_popup);
        }
    }
}
