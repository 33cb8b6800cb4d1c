/*
 * Binds each Preview in items to a square ImageView built in code, showing its thumbnail with its
 * name as the content description. A click hands that Preview to the listener given at
 * construction. items is a public list that callers fill or replace, and the adapter never
 * notifies itself of changes, so callers must call a notify method afterwards.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.crop.preview.PreviewTask;

/**
 * The editor's row of filter previews; a click hands the filter to the listener.
 */
public class CropListAdapter extends RecyclerView.Adapter<CropListAdapter.PreviewHolder> {

    public interface OnItemClickListener {
        void onItemClick(PreviewTask.Preview preview);
    }

    public ArrayList<PreviewTask.Preview> items = new ArrayList<>();
    public final OnItemClickListener listener;

    public CropListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // 72 dp converted to pixels and rounded: at density 2.0 the side is 144 px and the padding
        // 144 / 12 = 12 px.
        int size = Math.round(72 * parent.getResources().getDisplayMetrics().density);
        int padding = size / 12;
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setPadding(padding, padding, padding, padding);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PreviewHolder(image);
    }

    @Override
    public void onBindViewHolder(PreviewHolder holder, int position) {
        final PreviewTask.Preview preview = items.get(position);
        holder.image.setImageBitmap(preview.thumbnail);
        holder.image.setContentDescription(preview.name);
        // The lambda captures the Preview bound here, not the position; rebinding the holder
        // replaces the listener with one for the new item.
        holder.image.setOnClickListener(v -> listener.onItemClick(preview));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PreviewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        PreviewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
