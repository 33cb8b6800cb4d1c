/*
 * A RecyclerView adapter reads the fragment's items, type and activity fields directly. Because of
 * that, setItems only swaps the list reference and notifies the adapter. The layout and the icon
 * depend on type: type 0 uses a list with a fixed icon, and any other type uses a three-column
 * grid whose icons Glide loads from the file. A tap goes through openFile, which shares the file
 * as a content URI with a read grant, or shows a toast when no app can open it.
 */
package app.download;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tech.filemanager.R;

import java.util.ArrayList;

import app.ui.widget.FileUtils;
import qb.FileItem2;

/**
 * One tab of the downloads screen: the files of one kind found in the Download folder. Type 0
 * lists them with their size and date, type 1 (images) and 2 (videos) show them as thumbnails in
 * a grid. A tap opens the file in the app the system picks for its type.
 */
public class DownloadFragment extends Fragment {
    public ArrayList<FileItem2> items;
    public FragmentActivity activity;
    public int type;
    public RecyclerView recyclerView;
    public TextView emptyText;

    public DownloadFragment(ArrayList<FileItem2> items, FragmentActivity activity, int type) {
        this.items = items;
        this.activity = activity;
        this.type = type;
    }

    /**
     * Shows the given list in place of the current one; before the view exists it is kept for
     * onCreateView.
     */
    public void setItems(ArrayList<FileItem2> items) {
        this.items = items;
        // Before onCreateView the view fields are still null; the new list is then picked up when
        // the view is built.
        if (recyclerView != null) {
            // The adapter reads the items field, so notifying it is enough to show the new list.
            recyclerView.getAdapter().notifyDataSetChanged();
            emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download, container, false);
        recyclerView = view.findViewById(R.id.rv_download);
        emptyText = view.findViewById(R.id.tv_empty);
        // Only type 0 is a list; every other value, including 1 and 2, gets the three-column grid.
        recyclerView.setLayoutManager(type == 0 ? new LinearLayoutManager(activity) : new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(new FileAdapter());
        emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    public void openFile(FileItem2 item) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(item.file).toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        // The file is shared as a content URI from the FileProvider with this authority rather
        // than a file URI; the read-grant flag below lets the receiving app open it.
        Uri uri = FileProvider.getUriForFile(activity, "com.tech.filemanager.provider", item.file);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app found to open this file", Toast.LENGTH_SHORT).show();
        }
    }

    public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileHolder> {
        @Override
        public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false));
        }

        @Override
        public void onBindViewHolder(FileHolder holder, int position) {
            FileItem2 item = items.get(position);
            holder.nameText.setText(item.name);
            // Shows the formatted size, two spaces, then the date string as stored.
            holder.detailText.setText(FileUtils.formatFileSize(item.size) + "  " + item.date);
            if (type == 0) {
                // Lists use a fixed icon; grids load the file itself as the thumbnail.
                holder.iconView.setImageResource(R.drawable.ic_default_file1);
            } else {
                Glide.with(activity).load(item.file).into(holder.iconView);
            }
            // The listener is reset on every bind, so a recycled holder always opens the item it
            // currently shows.
            holder.itemView.setOnClickListener(v -> openFile(item));
        }

        @Override
        public int getItemCount() {
            // Counts the current list, so a list set by setItems takes effect on the next layout.
            return items.size();
        }

        public class FileHolder extends RecyclerView.ViewHolder {
            public ImageView iconView;
            public TextView nameText;
            public TextView detailText;

            public FileHolder(View itemView) {
                super(itemView);
                // The views are found once per holder and then reused on every bind.
                iconView = itemView.findViewById(R.id.iv_icon);
                nameText = itemView.findViewById(R.id.tv_name);
                detailText = itemView.findViewById(R.id.tv_detail);
            }
        }
    }
}
