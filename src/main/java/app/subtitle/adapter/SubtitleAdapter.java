/*
 * Feeds a RecyclerView with the subtitle files found. Each row is inflated from
 * adapter_subtitle_item and handed the same owner, and binding gives the holder the entry at that
 * position. The list is kept by reference, so the row count and contents follow whatever the list
 * holds when the view asks.
 */
package app.subtitle.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.R;

import java.util.List;

import app.subtitle.language.LanguageEntry;

public class SubtitleAdapter extends RecyclerView.Adapter<SubtitleItemHolder> {
    public final List<LanguageEntry> items;
    public final SubtitleItemHolder.SubtitleOwner owner;

    public SubtitleAdapter(List<LanguageEntry> items, SubtitleItemHolder.SubtitleOwner owner) {
        this.items = items;
        this.owner = owner;
    }

    @Override
    public SubtitleItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new SubtitleItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_subtitle_item, parent, false), owner);
    }

    @Override
    public void onBindViewHolder(SubtitleItemHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
