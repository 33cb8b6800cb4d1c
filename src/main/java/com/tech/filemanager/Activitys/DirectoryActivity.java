/*
 * Browses the file system from a root folder downward. onCreate picks the root and the start
 * folder from the intent, openDirectory fills the shared items list that DirectoryAdapter draws,
 * and goUp walks back until reaching the root closes the screen. A row tap goes to openItem, which
 * either descends into a folder or hands a file to another app through the FileProvider. A row's
 * popup routes through onPopupItemClick. Copy and cut only fill clipboard and cutMode and show the
 * paste button; paste then writes into currentDir. Every change ends with a ScanTask for the media
 * store and a reload of currentDir.
 */
package com.tech.filemanager.Activitys;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import app.callbacks.DirectoryMediaScanListener;
import app.callbacks.ThemedLaunchActivity;
import app.dialog.CreateFolderDialog2;
import app.dialog.FileInfoDialog;
import ui.StatusBarHelper;

/**
 * The folder browser. It opens at the path given as "getRootpath" (or, below it, at
 * "ShorcutPath"), lists folders before files, opens folders into their contents, and goes up one
 * folder on back until it is at the root again. Each row's popup menu opens, copies, cuts,
 * renames, deletes, shows the info of and shares its file.
 */
public class DirectoryActivity extends ThemedLaunchActivity implements View.OnClickListener {

    /**
     * Folder at which goUp closes the screen; it is compared by path through isSameFile, not by
     * object identity.
     */
    public File rootDir;
    /**
     * Folder whose contents items holds; reload, paste and goUp all act on it.
     */
    public File currentDir;
    /**
     * Children of currentDir in display order, shared with DirectoryAdapter, which reads position
     * i as items.get(i); change it only together with notifyDataSetChanged.
     */
    public final ArrayList<File> items = new ArrayList<File>();
    /**
     * Files waiting for a paste; copy or cut from the popup replaces its content with one file, so
     * as filled here it holds at most one entry.
     */
    public final ArrayList<File> clipboard = new ArrayList<File>();
    /** Whether a paste moves the clipboard's files instead of copying them. */
    public boolean cutMode;
    public RecyclerView recyclerView;
    public TextView pathView;
    public TextView pasteView;
    public TextView emptyView;
    public DirectoryAdapter adapter;
    /**
     * Row date format: day, full month name and four-digit year, in the device's default locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory);
        pathView = findViewById(R.id.tv_path);
        pasteView = findViewById(R.id.tv_paste);
        emptyView = findViewById(android.R.id.empty);
        recyclerView = findViewById(R.id.rv_directory);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DirectoryAdapter();
        recyclerView.setAdapter(adapter);
        // The back icon and the paste button share onClick, which tells them apart by view id.
        findViewById(R.id.iv_back).setOnClickListener(this);
        pasteView.setOnClickListener(this);

        // Without the extra, the root falls back to the primary external storage directory.
        String rootPath = getIntent().getStringExtra("getRootpath");
        rootDir = new File(rootPath != null ? rootPath : Environment.getExternalStorageDirectory().getAbsolutePath());
        // A shortcut (a folder found by the search screen) opens below the root; back then walks
        // up to the root.
        String shortcutPath = getIntent().getStringExtra("ShorcutPath");
        File start = shortcutPath != null ? new File(shortcutPath) : rootDir;
        // A start that is not an existing directory falls back to rootDir, which is opened even if
        // it is not one; listFiles then gives null and the empty view shows.
        openDirectory(start.isDirectory() ? start : rootDir);

        // System back is routed to goUp, so back steps up one folder at a time instead of closing
        // the screen at once; the callback is bound to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goUp();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            goUp();
        } else if (id == R.id.tv_paste) {
            paste();
        }
    }

    /**
     * Hidden files (names starting with a dot) are left out when the settings screen's hidden-files
     * entry is at "Hide Files." (the "showFiles" preference set to true).
     */
    public boolean hidesHiddenFiles() {
        // Mode 0 is MODE_PRIVATE; a missing preference reads as false, so hidden files are listed
        // by default.
        return getSharedPreferences("ShowFiles", 0).getBoolean("showFiles", false);
    }

    public void openDirectory(File dir) {
        // currentDir is set before listing, so reload, paste and goUp act on this folder even when
        // it cannot be listed.
        currentDir = dir;
        pathView.setText(dir.getAbsolutePath());
        items.clear();
        // listFiles gives null when dir is not a directory or cannot be read; the folder then
        // shows as empty.
        File[] files = dir.listFiles();
        if (files != null) {
            boolean hideHidden = hidesHiddenFiles();
            for (File file : files) {
                if (hideHidden && file.getName().startsWith(".")) continue;
                items.add(file);
            }
        }
        // Folders come before files, and names within each group are compared ignoring case: for
        // b.txt, A.txt and a folder z, the order is z, A.txt, b.txt.
        Collections.sort(items, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) return a.isDirectory() ? -1 : 1;
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        // The empty view also shows when hidden files were the only entries and were filtered out.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    public void reload() {
        // Lists currentDir again, which picks up changes on disk and the current hidden-files
        // preference.
        openDirectory(currentDir);
    }

    /**
     * Goes to the parent folder; at the root the screen closes.
     */
    public void goUp() {
        // A null parent means currentDir is a file-system root; the screen closes there too, even
        // if rootDir was never reached.
        File parent = currentDir.getParentFile();
        if (isSameFile(currentDir, rootDir) || parent == null) {
            finish();
        } else {
            openDirectory(parent);
        }
    }

    public static boolean isSameFile(File a, File b) {
        // Compares absolute paths with trailing slashes removed, so /sdcard/ and /sdcard match;
        // symbolic links and .. segments are not resolved.
        return a.getAbsolutePath().replaceAll("/+$", "").equals(b.getAbsolutePath().replaceAll("/+$", ""));
    }

    public void openItem(File file) {
        if (file.isDirectory()) {
            openDirectory(file);
            return;
        }
        // The authority must match the FileProvider the app declares, and the file must lie under
        // one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "com.tech.filemanager.provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(file));
        // The read grant lets the receiving app open the content URI without a storage permission
        // of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (Exception e) {
            // Reached when startActivity throws, for example when no installed app handles the
            // MIME type.
            Toast.makeText(getApplicationContext(), "No app can open this file.", Toast.LENGTH_SHORT).show();
        }
    }

    public static String getMimeType(File file) {
        String name = file.getName();
        // The extension is the text after the last dot, lower-cased in the root locale, so
        // photo.JPG gives jpg; a name with no dot is looked up whole, because lastIndexOf gives -1
        // and the substring starts at 0.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type != null ? type : "*/*";
    }

    public void showPopupMenu(View anchor, final File file) {
        PopupMenu popup = new PopupMenu(this, anchor);
        // The listener passes the chosen item id and this row's file to onPopupItemClick; file is
        // final so the row's own file is captured, not whatever the holder shows later.
        popup.getMenuInflater().inflate(R.menu.popup_directory, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onPopupItemClick(item.getItemId(), file);
            }
        });
        popup.show();
    }

    /**
     * Returns true for the menu's known items and false for any other id, so the popup treats that
     * click as unhandled.
     */
    public boolean onPopupItemClick(int id, final File file) {
        if (id == R.id.menu_open) {
            openItem(file);
        } else if (id == R.id.menu_copy || id == R.id.menu_cut) {
            // Copy and cut replace the clipboard instead of adding to it; cutMode decides at paste
            // time whether the source is deleted after it is copied.
            clipboard.clear();
            clipboard.add(file);
            cutMode = id == R.id.menu_cut;
            pasteView.setVisibility(View.VISIBLE);
        } else if (id == R.id.menu_rename) {
            new CreateFolderDialog2(new CreateFolderDialog2.Callback2() {
                @Override
                public void onConfirm(View view, Dialog dialog, String textVal) {
                    // The new name is placed in the same parent folder; an empty name, an existing
                    // target and a failed rename all end in the same toast.
                    File renamed = new File(file.getParentFile(), textVal);
                    if (!textVal.isEmpty() && !renamed.exists()
                            && storage.StatusBarHelper.renameFile(DirectoryActivity.this, file, textVal)) {
                        // Both the old and the new path are scanned, so the media store drops the
                        // old entry and indexes the new one.
                        new ScanTask(file.getAbsolutePath(), renamed.getAbsolutePath()).run();
                        reload();
                    } else {
                        Toast.makeText(getApplicationContext(), "Can't rename to " + textVal, Toast.LENGTH_SHORT).show();
                    }
                    // The dialog closes whether or not the rename worked.
                    dialog.dismiss();
                }

                @Override
                public void onCancel(View view, Dialog dialog, String textVal) {
                    dialog.dismiss();
                }
            }).show(getSupportFragmentManager(), "rename");
        } else if (id == R.id.menu_delete) {
            new AlertDialog.Builder(this)
                    .setMessage("Delete " + file.getName() + "?")
                    .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Runs only after the user confirms; the cancel button has no listener
                            // and only closes the dialog.
                            delete(file);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else if (id == R.id.menu_info) {
            new FileInfoDialog(file.getAbsolutePath()).show(getSupportFragmentManager(), "info");
        } else if (id == R.id.menu_share) {
            // Shares one file through a chooser, using the same provider authority and MIME guess
            // as openItem.
            Uri uri = FileProvider.getUriForFile(this, "com.tech.filemanager.provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(getMimeType(file));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share with"));
        } else {
            return false;
        }
        return true;
    }

    public void delete(File file) {
        // A failed delete shows a toast, but the scan and the reload still run, so the list shows
        // whatever is left on disk.
        if (!storage.StatusBarHelper.deleteFile(this, file)) {
            Toast.makeText(getApplicationContext(), "Can't delete " + file.getName(), Toast.LENGTH_SHORT).show();
        }
        new ScanTask(file.getAbsolutePath()).run();
        reload();
    }

    /**
     * Copies (or, after a cut, moves) the clipboard's files into the open folder. Nothing is
     * pasted into the folder it came from, and a folder never into itself or below itself.
     */
    public void paste() {
        // Collects every path that was created or removed, for a single media scan after the loop.
        ArrayList<String> changed = new ArrayList<String>();
        for (File source : clipboard) {
            String sourcePath = source.getAbsolutePath();
            String targetPath = currentDir.getAbsolutePath();
            // A file pasted into its own folder would be copied onto itself (and emptied).
            if (isSameFile(source.getParentFile(), currentDir)) continue;
            // A slash is appended to both paths so the prefix test matches whole path segments:
            // pasting /a/b into /a/bc is allowed, into /a/b/c it is not.
            if (source.isDirectory() && (targetPath + "/").startsWith(sourcePath + "/")) {
                Toast.makeText(getApplicationContext(), "Can't paste a folder into itself", Toast.LENGTH_SHORT).show();
                continue;
            }
            // The copy goes into currentDir under the source's own name; only a reported success
            // records it and, after a cut, deletes the source.
            if (storage.StatusBarHelper.copyFileTo(this, source, currentDir)) {
                changed.add(new File(currentDir, source.getName()).getAbsolutePath());
                if (cutMode) {
                    storage.StatusBarHelper.deleteFile(this, source);
                    // The source path is listed for scanning whatever the delete returned.
                    changed.add(sourcePath);
                }
            }
        }
        // Clipboard and cut state are cleared even for entries that were skipped or failed, so the
        // same paste cannot run twice.
        clipboard.clear();
        cutMode = false;
        pasteView.setVisibility(View.GONE);
        // One ScanTask covers all changes; with none, run returns without scanning.
        new ScanTask(changed.toArray(new String[0])).run();
        reload();
    }

    /**
     * Tells the media store about files that were added, moved or removed.
     */
    public class ScanTask implements Runnable {
        /**
         * Paths to scan, read only by run; the array may be empty.
         */
        public final String[] paths;

        public ScanTask(String... paths) {
            this.paths = paths;
        }

        @Override
        public void run() {
            if (paths.length == 0) return;
            // Passing null MIME types lets the scanner infer each type from the file; the listener
            // is given this task.
            MediaScannerConnection.scanFile(getApplicationContext(), paths, null, new DirectoryMediaScanListener(this));
        }
    }

    public class DirectoryAdapter extends RecyclerView.Adapter<DirectoryAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_directory, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Position indexes items directly, which is why every change to items must be followed
            // by a notify.
            final File file = items.get(position);
            holder.nameView.setText(file.getName());
            String date = dateFormat.format(file.lastModified());
            if (file.isDirectory()) {
                // Listing each folder on every bind gives its child count, hidden entries included
                // whatever the preference; an unreadable folder shows 0 items.
                File[] children = file.listFiles();
                int count = children != null ? children.length : 0;
                holder.sizeView.setText(count + " items, " + date);
                holder.iconView.setImageResource(R.drawable.folder_icon);
            } else {
                // Files show their size formatted by StatusBarHelper.formatSize, then the
                // modification date.
                holder.sizeView.setText(StatusBarHelper.formatSize(DirectoryActivity.this, file.length()) + ", " + date);
                holder.iconView.setImageResource(R.drawable.ic_default_file1);
            }
            // Listeners are set on every bind because holders are recycled across different files.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openItem(file);
                }
            });
            holder.popupButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupMenu(v, file);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Holds a row's views, found once per inflated row instead of on every bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public final ImageView iconView;
            public final TextView nameView;
            public final TextView sizeView;
            public final ImageView popupButton;

            public ViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.icon_thumb);
                nameView = itemView.findViewById(R.id.tv_name);
                sizeView = itemView.findViewById(R.id.size);
                popupButton = itemView.findViewById(R.id.button_popup);
            }
        }
    }
}
