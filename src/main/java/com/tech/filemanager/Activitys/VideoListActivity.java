/*
 * Lists the videos of one folder from MediaStore and runs file operations on a user selection of
 * them. A CursorLoader with id 7 queries every video in the chosen sort order, and onLoadFinished
 * keeps only rows whose parent folder matches folderPath, inserting a null ad entry when there are
 * enough items. VideoAdapter draws that list, and a long press turns on selection mode, in which
 * taps toggle items instead of playing them. The click handlers read the selection from the
 * adapter and put it into the shared MyApplication fields; copy runs through PasteTask, rename
 * through RenameTask, and cut, delete and compress run inline. Every operation gathers the paths
 * it touched in changedPaths for rescanning, and the loader is destroyed and started again so the
 * list shows the result.
 */
package com.tech.filemanager.Activitys;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;
import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2;

import ui.StatusBarHelper;

import ads.AdHelper;
import ads.DeviceUtils;

import app.callbacks.ThemedLaunchActivity;
import app.callbacks.VideoListLoaderRetry;
import app.callbacks.VideoListLoaderStarter;
import app.callbacks.VideoListScanListener;
import app.callbacks.VideoListSecondaryScanListener;

import app.dialog.CreateFolderDialog;
import app.dialog.DeleteDialog;
import app.dialog.FileInfoDialog;
import app.dialog.FileManagerDialog;
import app.dialog.FolderInfoDialog;
import app.dialog.ProgressDialog2;
import app.dialog.SortDialog;

import app.ui.widget.MediaScanQueue;
import app.ui.widget.ScanCallback;

import app.ui.widget.SpaceItemDecoration;
import com.bumptech.glide.Glide;

import model.FileEntry;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * This screen lists the MediaStore videos of one folder, folderPath, and supports selection, copy,
 * cut, delete, rename, share and compress. The shared operation state lives in
 * MyApplication.counter and MyApplication.selectedPaths.
 */
public class VideoListActivity extends ThemedLaunchActivity implements LoaderManager.LoaderCallbacks, View.OnClickListener {
    /**
     * Taken from the "ShorcutPath" intent extra. onLoadFinished compares it, ignoring case, with
     * each video's parent folder, so only files directly inside this folder are listed and videos
     * in its subfolders are left out.
     */
    public String folderPath;
    /**
     * Turned on by a long press. It is turned off by resetSelection, by the select-all toggle, by
     * deselecting the last item and by both tasks when they finish. Binding reads it to show or
     * hide the checkboxes, and a tap reads it to choose between playing and toggling.
     */
    public boolean isSelectionMode = false;
    /**
     * Collects the source and destination paths an operation touches so they can be handed to
     * mediaStoreUpdater.scanFiles. It is replaced with a new empty list each time the loader is
     * torn down, so paths from an earlier operation do not pile up.
     */
    public ArrayList<String> changedPaths = new ArrayList<>();
    /**
     * Backs the adapter directly, and onLoadFinished replaces the whole list on each reload. A
     * null entry marks the ad slot, so any loop over it has to allow for null. Most loops here do
     * that by catching the exception that reading a field of null throws.
     */
    public ArrayList<FileEntry> videoItems = new ArrayList<>();
    /**
     * Filled by collectFilePaths for the share action. It is reset before each share, and
     * directories are expanded into the files they contain.
     */
    public ArrayList<String> collectedPaths = new ArrayList<>();
    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    public TextView titleText;
    public ImageView sortButton, selectAllButton, backButton;
    public LinearLayout renameButton, moreButton, copyButton, cutButton, deleteButton, selectionMenu;
    /**
     * Receives changed paths through scanFiles. Its onBatchScanned callback, set up in onCreate,
     * reloads the list, which is how delete, cut and the tasks get their changes onto the screen.
     */
    public MediaScanQueue mediaStoreUpdater;
    /**
     * Set from DeviceUtils.isTablet. When true, a one-column grid with the item_videos1 layout and
     * a visible file name is used; when false, a three-column grid with item_videos is used.
     */
    public boolean isCompactLayout;

    /**
     * A back press in selection mode only clears the selection and leaves the screen open. The
     * next back press is passed to the dispatcher as usual.
     */
    @Override
    public void onBackPressed() {
        if (isSelectionMode) {
            resetSelection();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Handles the toolbar and selection-menu buttons, which onCreate registers on this activity.
     * Each action reads the current selection through adapter.getSelectedPaths, so the list must
     * not be reloaded between the selection and the action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                onBackPressed();
                break;
            }
            case R.id.iv_sortby: {
                // After a new sort is applied, the loader is destroyed and started again, so
                // onCreateLoader runs once more and reads the new value from
                // MyApplication.getSorting.
                new SortDialog(new SortDialog.SortListener() {
                    @Override
                    public void onSortApplied(Dialog dialog) {
                        // initLoader with an id that is still active would reuse the existing
                        // loader and its old sort order. Destroying it first forces a new query.
                        getLoaderManager().destroyLoader(7);
                        changedPaths = new ArrayList<>();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getLoaderManager().initLoader(7, null, VideoListActivity.this);
                            }
                        });
                    }
                }).show(getSupportFragmentManager(), "");
                break;
            }

            case R.id.iv_selection_all: {
                int count = videoItems.size();
                // countSelected skips the null ad entry, so at most size - 1 items can be
                // selected. For 6 videos plus the ad (7 entries), a full selection counts 6, which
                // is why the target drops by one whenever the list holds the ad entry.
                if (videoItems.contains(null)) {
                    count = videoItems.size() - 1;
                }
                // When every video is already selected, the button acts as "unselect all": it
                // clears the selection and leaves selection mode entirely, hiding the select-all
                // button and the menu.
                if (adapter.countSelected() == count) {
                    adapter.clearSelection();
                    isSelectionMode = false;
                    adapter.notifyDataSetChanged();
                    selectAllButton.setVisibility(View.GONE);
                    selectionMenu.setVisibility(View.GONE);
                    sortButton.setVisibility(View.VISIBLE);
                } else {
                    // This also reaches the null ad entry. Writing its field throws, and the catch
                    // skips it, so only videos end up selected.
                    for (int i = 0; i < videoItems.size(); i++) {
                        try {
                            videoItems.get(i).selected = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Once everything is selected, the icon switches to the unselect form, which
                    // matches what the per-item click handler shows for a full selection.
                    selectAllButton.setImageResource(R.drawable.ic_unselect_all);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case R.id.lv_copy: {

                // counter 1 tells PasteTask to copy, and counter 2 tells it to move. selectedPaths is
                // replaced, not appended to, so paths from an earlier operation are dropped.
                MyApplication.counter = 1;
                MyApplication.selectedPaths = new ArrayList<>();
                MyApplication.selectedPaths.addAll(adapter.getSelectedPaths());
                // The source paths go into changedPaths so the rescan after PasteTask covers them
                // as well as the new copies.
                changedPaths.addAll(MyApplication.selectedPaths);
                // The dialog only chooses the destination folder. The copy runs in PasteTask,
                // which reads the sources from MyApplication.selectedPaths and the mode from
                // counter 1.
                FileManagerDialog fileManagerDialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                    @Override
                    public void onSelect(Dialog dialog, String path, int type) {
                        new PasteTask(path).execute();
                        dialog.dismiss();
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                fileManagerDialog.setArguments(bundle);
                fileManagerDialog.setCancelable(false);
                fileManagerDialog.show(getSupportFragmentManager(), "");
                break;
            }
            case R.id.lv_cut: {
                // Counter 2 and the shared path list are set as for a move, but the move itself is
                // done right here in onSelect with File.renameTo on the calling thread, not
                // through PasteTask.
                MyApplication.counter = 2;
                MyApplication.selectedPaths = new ArrayList<>();
                MyApplication.selectedPaths.addAll(adapter.getSelectedPaths());
                changedPaths.addAll(MyApplication.selectedPaths);
                FileManagerDialog fileManagerDialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                    @Override
                    public void onSelect(Dialog dialog, String path, int type) {
                        try {
                            File folder = new File(path);
                            boolean exist = false;
                            for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                                try {
                                    File newFile = new File(MyApplication.selectedPaths.get(i));
                                    File file = new File(folder, newFile.getName());
                                    // A source is skipped when it is the chosen folder itself, or
                                    // when it already sits in that folder under the same name. For
                                    // example, /sd/a/v.mp4 moved to /sd/a gives /sd/a/v.mp4 again
                                    // and is left alone.
                                    if (!newFile.getAbsolutePath().equalsIgnoreCase(path) && !newFile.getAbsolutePath().equalsIgnoreCase(file.getAbsolutePath())) {
                                        try {
                                            // exist is set once a move has succeeded. It
                                            // gates the scan, the reset of the shared state and
                                            // the toast.
                                            if (newFile.renameTo(file)) {
                                                exist = true;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // The destination path is queued for rescanning whether or
                                        // not renameTo succeeded. The source path was already
                                        // added before the dialog opened.
                                        changedPaths.add(file.getAbsolutePath());

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (exist) {
                                try {
                                    // Scanning the changed paths leads to onBatchScanned, which
                                    // reloads the list. The shared state is cleared only after at
                                    // least one move succeeded.
                                    mediaStoreUpdater.scanFiles(changedPaths);

                                    MyApplication.counter = 0;
                                    MyApplication.selectedPaths = new ArrayList<>();
                                    Toast.makeText(getApplicationContext(), "Paste Sucessfully", Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            // The selection is reset even if nothing moved, so the screen always
                            // leaves selection mode after a destination is picked.
                            resetSelection();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                fileManagerDialog.setArguments(bundle);
                fileManagerDialog.setCancelable(false);
                fileManagerDialog.show(getSupportFragmentManager(), "");
                break;
            }
            case R.id.lv_delete: {
                // Deletion runs only after confirmation in onDelete, and cancelling just closes
                // the dialog.
                DeleteDialog deleteDialog = new DeleteDialog(new DeleteDialog.DeleteListener() {
                    @Override
                    public void onDelete(Dialog dialog) {
                        ArrayList<String> selectedPaths = adapter.getSelectedPaths();
                        selectedPaths.addAll(adapter.getSelectedPaths());
                        // File.delete's result is not checked. Each path is queued for rescanning
                        // either way, and the rescan callback then reloads the list.
                        for (String path : selectedPaths) {
                            File file = new File(path);
                            file.delete();
                            changedPaths.add(file.getAbsolutePath());
                        }
                        // Selection and shared state are cleared right after the rescan is queued.
                        // The list reload happens later, through the scan callback.
                        mediaStoreUpdater.scanFiles(changedPaths);
                        resetSelection();
                        MyApplication.counter = 0;
                        MyApplication.selectedPaths = new ArrayList<>();
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                deleteDialog.show(getSupportFragmentManager(), "");
                break;
            }
            case R.id.lv_rename: {
                ArrayList<String> selectedPaths = adapter.getSelectedPaths();
                // Rename works on exactly one file; any other count, zero included, shows a toast
                // and does nothing.
                if (selectedPaths.size() == 1) {
                    final File original_file = new File(selectedPaths.get(0));
                    final File originalFile = new File(original_file.getAbsolutePath());
                    // RenameTask loops over MyApplication.selectedPaths, so the one selected path
                    // is put there before the dialog opens. The old path also goes into
                    // changedPaths.
                    MyApplication.selectedPaths = new ArrayList<>();
                    MyApplication.selectedPaths.addAll(selectedPaths);
                    changedPaths.addAll(MyApplication.selectedPaths);
                    CreateFolderDialog folderDialog = new CreateFolderDialog(new CreateFolderDialog.CreateFolderListener() {
                        @Override
                        public void onConfirm(View v, Dialog dialog, String name) {
                            // The extension is taken from the last dot of the full path and added
                            // to the typed name. For example, /sd/a/clip.mp4 with the name "trip"
                            // becomes /sd/a/trip.mp4. Without a dot, the name is used as typed.
                            int dotIndex = originalFile.getAbsolutePath().lastIndexOf(".");
                            String extension = dotIndex >= 0 ? originalFile.getAbsolutePath().substring(dotIndex) : "";
                            String finalPath = name + "" + extension;
                            File file = new File(originalFile.getParentFile(), finalPath);
                            // Another file of that name is kept: the dialog stays.
                            if (file.exists() && !file.getAbsolutePath().equalsIgnoreCase(originalFile.getAbsolutePath())) {
                                Toast.makeText(getApplicationContext(), "File already exists", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // RenameTask is given the new full path, and it copies the selected
                            // file there.
                            new RenameTask(file.getAbsolutePath()).execute();
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel(View v, Dialog dialog, String name) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    Bundle bundle = new Bundle();
                    String originalName;
                    try {
                        // Fills the dialog with the current name minus its extension, so
                        // "clip.mp4" becomes "clip". For a name with no dot, lastIndexOf gives -1,
                        // substring throws, and the catch uses the whole name.
                        originalName = original_file.getName().substring(0, original_file.getName().lastIndexOf("."));
                    } catch (Exception e) {
                        originalName = original_file.getName();
                    }
                    bundle.putString("Name", originalName);
                    folderDialog.setArguments(bundle);
                    try {
                        // Any exception from showing the dialog is swallowed, so the rename then
                        // does nothing.
                        folderDialog.show(getSupportFragmentManager(), "");
                    } catch (Exception e) {

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "please select only single item!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.lv_more: {
                try {
                    PopupMenu popup;

                    popup = new PopupMenu(VideoListActivity.this, v); // create a popup menu
                    MenuInflater inflater = popup.getMenuInflater(); // move the menu items to the popup view.
                    inflater.inflate(R.menu.other_options, popup.getMenu());
                    // PopupMenu.setForceShowIcon exists from API 29 onward, so older devices show
                    // the menu without icons.
                    if (android.os.Build.VERSION.SDK_INT >= 29) {
                        popup.setForceShowIcon(true);
                    }
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.info: {
                                    // With one path the single-file info dialog is shown. With any
                                    // other number, the list goes to FolderInfoDialog.
                                    ArrayList<String> selectedPaths = adapter.getSelectedPaths();
                                    if (selectedPaths.size() == 1) {
                                        new FileInfoDialog(selectedPaths.get(0)).show(getSupportFragmentManager(), "");
                                    } else {
                                        new FolderInfoDialog(selectedPaths).show(getSupportFragmentManager(), "");
                                    }
                                    return true;
                                }
                                case R.id.share: {
                                    // collectedPaths is reset first, because collectFilePaths
                                    // appends to it. Each selected path is then expanded, so a
                                    // directory contributes every file in its tree.
                                    collectedPaths = new ArrayList<>();
                                    ArrayList<String> selectedPaths = adapter.getSelectedPaths();
                                    for (int i = 0; i < selectedPaths.size(); i++) {
                                        collectFilePaths(new File(selectedPaths.get(i)));
                                    }

                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                                    shareIntent.setType("video/*");
                                    ArrayList<Uri> files = new ArrayList<>();

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        for (int i = 0; i < collectedPaths.size(); i++) {
                                            File file = new File(collectedPaths.get(i));
                                            Uri contentUri = FileProvider.getUriForFile(VideoListActivity.this, "com.tech.filemanager.provider", file);
                                            files.add(contentUri);
                                        }
                                    } else {
                                        for (int i = 0; i < collectedPaths.size(); i++) {
                                            File file = new File(collectedPaths.get(i));
                                            Uri contentUri = Uri.fromFile(file);
                                            files.add(contentUri);
                                        }
                                    }
                                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                                    startActivity(shareIntent);
                                    return true;
                                }
                                case R.id.compress: {
                                    // Counter 0 marks no pending paste. The selection is copied
                                    // into the shared list, which the onSelect callback below
                                    // reads after the folder is picked.
                                    MyApplication.counter = 0;
                                    MyApplication.selectedPaths = new ArrayList<>();
                                    MyApplication.selectedPaths.addAll(adapter.getSelectedPaths());
                                    FileManagerDialog fileManagerDialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                                        @Override
                                        public void onSelect(Dialog dialog, String path, int type) {
                                            try {
                                                File folder = new File(path);
                                                // The archive goes into the chosen folder and is
                                                // named after the current epoch milliseconds plus
                                                // ".zip", so two compressions a millisecond or more
                                                // apart get different names.
                                                String zipFilePath = folder + "/" + new Date().getTime() + ".zip";
                                                boolean exist = false;
                                                try {
                                                    final int BUFFER_SIZE = 1024;
                                                    FileOutputStream fos = new FileOutputStream(zipFilePath);
                                                    ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(fos));
                                                    byte data[] = new byte[BUFFER_SIZE];
                                                    int count;
                                                    for (int d = 0; d < MyApplication.selectedPaths.size(); d++) {
                                                        try {
                                                            File newFile = new File(MyApplication.selectedPaths.get(d));
                                                            File file = new File(folder, newFile.getName());
                                                            // A path equal to the chosen folder itself is
                                                            // left out of the archive. If every file is left
                                                            // out, exist stays false and no scan runs, but the
                                                            // toast still shows the zip path.
                                                            if (!newFile.getAbsolutePath().equalsIgnoreCase(path)) {
                                                                Log.v("Compress", "Adding: " + MyApplication.selectedPaths.get(d));
                                                                FileInputStream fi = new FileInputStream(MyApplication.selectedPaths.get(d));
                                                                BufferedInputStream origin = new BufferedInputStream(fi, BUFFER_SIZE);

                                                                // The entry name is only the part after the last
                                                                // slash, so the archive is flat. For example,
                                                                // /sd/a/b.mp4 is stored as b.mp4.
                                                                ZipEntry entry = new ZipEntry(MyApplication.selectedPaths.get(d).substring(MyApplication.selectedPaths.get(d).lastIndexOf("/") + 1));
                                                                zos.putNextEntry(entry);

                                                                // Copies the file into the current entry in
                                                                // 1024-byte chunks until read returns -1, then
                                                                // closes the input. exist is set only after a file
                                                                // has been fully written.
                                                                while ((count = origin.read(data, 0, BUFFER_SIZE)) != -1) {
                                                                    zos.write(data, 0, count);
                                                                }
                                                                origin.close();
                                                                exist = true;
                                                            }
                                                        } catch (IOException ioe) {
                                                            ioe.printStackTrace();
                                                        }
                                                    }
                                                    // Closing the ZipOutputStream writes the archive's
                                                    // central directory. If an exception escapes the
                                                    // loop, this line is skipped.
                                                    zos.close();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // The zip path is queued for rescanning, and shared
                                                // state is cleared, only when at least one file was
                                                // added.
                                                if (exist) {
                                                    try {
                                                        changedPaths.add(zipFilePath);
                                                        mediaStoreUpdater.scanFiles(changedPaths);
                                                        MyApplication.counter = 0;
                                                        MyApplication.selectedPaths = new ArrayList<>();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                                // The toast shows the zip path even when nothing was
                                                // added, and the selection is reset either way.
                                                Toast.makeText(getApplicationContext(), "" + zipFilePath, Toast.LENGTH_SHORT).show();
                                                resetSelection();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            dialog.dismiss();
                                        }
                                    });
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 2);
                                    fileManagerDialog.setArguments(bundle);
                                    fileManagerDialog.setCancelable(false);
                                    fileManagerDialog.show(getSupportFragmentManager(), "");
                                    return true;
                                }

                            }
                            return false;
                        }
                    });
                    popup.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Sets up the views, chooses the grid shape, starts the first load and registers this activity
     * as click handler. The ad entry layout and span lookup rely on videoItems, which is filled
     * later by onLoadFinished.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shorcute);
        StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));

        folderPath = getIntent().getStringExtra("ShorcutPath");
        recyclerView = findViewById(R.id.rv_shorcute);
        titleText = findViewById(R.id.tv_title);
        sortButton = findViewById(R.id.iv_sortby);
        selectAllButton = findViewById(R.id.iv_selection_all);
        // Uses the "Foldername" extra as the title when it is present and not empty; otherwise the
        // title reads "Recent".
        if (getIntent().getStringExtra("Foldername") != null && !getIntent().getStringExtra("Foldername").equalsIgnoreCase("")) {
            titleText.setText(getIntent().getStringExtra("Foldername"));
        } else {

            titleText.setText("Recent");
        }
        backButton = findViewById(R.id.iv_back);


        adapter = new VideoAdapter();
        recyclerView.setHasFixedSize(true);
        isCompactLayout = DeviceUtils.isTablet(this);

        // When AdHelper.adLoadable is false, a native ad is preloaded. onLoadFinished reads the
        // same flag to decide whether to insert the ad slot.
        if (!AdHelper.adLoadable) {
            AdHelper.preloadNativeAd(this);
        }

        // One column in compact layout, three otherwise. The span lookup below is attached only to
        // the three-column grid, because a single column is already full width.
        if (isCompactLayout) {
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
            recyclerView.addItemDecoration(new SpaceItemDecoration(4));
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            // the ad row (a null entry) spans the full width
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    try {
                        // A null entry takes all three spans. An index the list does not have
                        // throws, and the catch falls back to a single span.
                        if (videoItems.get(position) == null) {
                            return 3;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 1;
                    }
                    return 1;
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(new SpaceItemDecoration(8));
        }
        recyclerView.setAdapter(adapter);
        selectionMenu = findViewById(R.id.lv_selectionMenu);
        backButton = findViewById(R.id.iv_back);

        // Starts the first query. onCreateLoader builds the CursorLoader and onLoadFinished fills
        // videoItems.
        getLoaderManager().initLoader(7, null, this);

        mediaStoreUpdater = new MediaScanQueue(this, new ScanCallback() {
            @Override
            public void onBatchScanned(String[] paths) {
                // Every finished scan batch throws away the current loader and the collected
                // paths, then starts a new query, so the list matches the files on disk.
                getLoaderManager().destroyLoader(7);
                changedPaths = new ArrayList<>();

                // runOnUiThread keeps initLoader on the main thread, whichever thread delivers the
                // scan callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getLoaderManager().initLoader(7, null, VideoListActivity.this);
                    }
                });
            }

            @Override
            public void onFileScanned(String path, Uri uri) {
                // Logs each scanned path to standard output; nothing else reacts to single files.
                System.out.println("====>>>> MediaScan ===>>> " + path);
            }
        });
        copyButton = findViewById(R.id.lv_copy);
        cutButton = findViewById(R.id.lv_cut);
        deleteButton = findViewById(R.id.lv_delete);
        renameButton = findViewById(R.id.lv_rename);
        moreButton = findViewById(R.id.lv_more);
        backButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        cutButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        renameButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);


    }

    /**
     * Sorting values 0 to 5 choose title, date added or size, each in ascending then descending
     * order. Any other value, or any other loader id, gives the same query with no sort order.
     * Every query asks for all videos on external storage and leaves folder filtering to
     * onLoadFinished.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        if (id == 7) {
            int sorting = MyApplication.getSorting(this);

            if (sorting == 0) {
                return new CursorLoader(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.VideoColumns.TITLE + " ASC");

            } else if (sorting == 1) {
                return new CursorLoader(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.VideoColumns.TITLE + " DESC");

            } else if (sorting == 2) {
                return new CursorLoader(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.VideoColumns.DATE_ADDED + " ASC");
            } else if (sorting == 3) {
                return new CursorLoader(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.VideoColumns.DATE_ADDED + " DESC");
            } else if (sorting == 4) {
                return new CursorLoader(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.VideoColumns.SIZE + " ASC");
            } else if (sorting == 5) {
                return new CursorLoader(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.VideoColumns.SIZE + " DESC");

            }
        }
        return new CursorLoader(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
    }

    /**
     * Builds a new videoItems from the cursor for loader 7 and refreshes the adapter. Results for
     * other loader ids are ignored.
     */
    @Override
    public void onLoadFinished(Loader loader, Object data) {

        Cursor videoCursor = (Cursor) data;

        if (loader.getId() == 7) {
            try {
                videoItems = new ArrayList<>();
                try {
                    // On an empty cursor moveToFirst returns false, but the loop still runs once.
                    // getString then throws, the catch drops that row, and moveToNext returns
                    // false, so the list ends up empty.
                    videoCursor.moveToFirst();
                    while (true) {
                        try {
                            String path = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                            // Keeps a row only when the file's parent folder equals folderPath,
                            // ignoring case. If folderPath is null, this throws for each row and
                            // every row is dropped.
                            boolean add = folderPath.equalsIgnoreCase(new File(path).getParentFile().getAbsolutePath());
                            if (add) {
                                // Get details
                                videoCursor.getLong(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                                // The duration is stored in milliseconds; onBindViewHolder turns
                                // it into the displayed time.
                                long duration = videoCursor.getLong(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                                FileEntry entry = new FileEntry();
                                entry.path = path;
                                entry.duration = duration;
                                videoItems.add(entry);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!videoCursor.moveToNext()) {
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // a null entry marks the native ad slot
                if (AdHelper.adLoadable && videoItems.size() >= 4) {
                    // The ad becomes the fourth item. For example, five videos give six entries:
                    // videos at positions 0 to 2, the ad at 3, and videos at 4 and 5. With three
                    // or fewer videos no ad is inserted.
                    videoItems.add(3, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Called even when reading failed, so the adapter always redraws from whatever list
            // was built.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Reads videoItems from the outer activity instead of holding its own copy, so any replacement
     * of that list needs a notify call. A null entry is drawn as a native ad, and any other entry
     * as a video tile.
     */
    public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View type numbers returned by getItemViewType and checked in onCreateViewHolder and
         * onBindViewHolder.
         */
        public int viewTypeVideo = 0;
        public int viewTypeAd = 1;

        /**
         * Sets selected to false on every entry. The null ad entry throws and is skipped. The
         * caller has to redraw.
         */
        public void clearSelection() {
            try {
                for (int i = 0; i < videoItems.size(); i++) {
                    try {
                        videoItems.get(i).selected = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // STEP 2: Inflate your views in onCreateViewHolder.
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The ad type gets the native ad layout. Videos use item_videos1 in compact layout and
            // item_videos otherwise, matching the column count chosen in onCreate.
            if (viewType == viewTypeAd) {
                View nativeAD = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_google_native, parent, false);
                return new NativeAdViewHolder(nativeAD);
            } else {
                View v;
                if (isCompactLayout) {
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videos1, parent, false);

                } else {
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videos, parent, false);
                }
                return new VideoViewHolder(v);
            }
        }

        // STEP 3: Bind your views in onBindViewHolder.
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The type is looked up again here so the holder can be cast to the class
            // onCreateViewHolder made for that position.
            int viewType = getItemViewType(position);

            if (viewType == viewTypeVideo) {

                VideoViewHolder itemHolder = (VideoViewHolder) holder;
                FileEntry item = videoItems.get(position);

                // Glide loads the thumbnail from the file path into the image view, using the
                // application context.
                Glide.with(getApplicationContext()).load(item.path).into(itemHolder.thumbnail);

                // The duration is shown as minutes:seconds under one hour and
                // hours:minutes:seconds from one hour up, with no zero padding. For example,
                // 125000 ms shows "2:5" and 3725000 ms shows "1:2:5".
                if (TimeUnit.MILLISECONDS.toHours(item.duration) == 0) {
                    itemHolder.durationText.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(item.duration),
                            TimeUnit.MILLISECONDS.toSeconds(item.duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(item.duration))));
                } else {
                    itemHolder.durationText.setText(String.format("%d:%d:%d", TimeUnit.MILLISECONDS.toHours(item.duration),

                            TimeUnit.MILLISECONDS.toMinutes(item.duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(item.duration)),

                            TimeUnit.MILLISECONDS.toSeconds(item.duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(item.duration))));
                }

                // The checkbox is shown only in selection mode, and its image follows the item's
                // selected flag.
                if (isSelectionMode) {
                    if (item.selected) {
                        itemHolder.selectionIcon.setImageResource(R.drawable.ic_cb_select1);
                    } else {
                        itemHolder.selectionIcon.setImageResource(R.drawable.ic_cb_unselect1);
                    }
                    itemHolder.selectionIcon.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.selectionIcon.setVisibility(View.GONE);
                }
                // nameText exists only in the compact layout, so the file name is set only there.
                if (isCompactLayout) {
                    File file = new File(item.path);
                    itemHolder.nameText.setText(file.getName());
                }

                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Outside selection mode a tap opens the player. Both API branches pass
                        // the tapped path and every non-null path in list order.
                        if (!isSelectionMode) {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                ArrayList<String> list = new ArrayList<>();
                                for (int i = 0; i < videoItems.size(); i++) {
                                    try {
                                        if (videoItems.get(i) != null) {
                                            try {
                                                list.add(videoItems.get(i).path);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    Intent t = new Intent(getApplicationContext(), ZoomablePlayerScreenActivity2.class);
                                    t.putExtra("path", item.path);
                                    t.putExtra("list", list);
                                    startActivity(t);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("Tag", "Ex--" + e.getMessage());
                                }

                            } else {
                                ArrayList<String> list = new ArrayList<>();
                                for (int i = 0; i < videoItems.size(); i++) {
                                    try {
                                        if (videoItems.get(i) != null) {
                                            try {
                                                list.add(videoItems.get(i).path);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    Intent t = new Intent(getApplicationContext(), ZoomablePlayerScreenActivity2.class);
                                    t.putExtra("path", item.path);
                                    t.putExtra("list", list);
                                    startActivity(t);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("Tag", "Ex--" + e.getMessage());
                                }
                            }
                        } else {
                            try {
                                // In selection mode a tap flips the item's flag, then the selected
                                // count decides the toolbar state.
                                if (item.selected) {
                                    item.selected = false;
                                } else {
                                    item.selected = true;
                                }
                                // No selection leaves selection mode. A full selection shows the
                                // unselect-all icon, and a partial one shows the empty icon. For
                                // example, with 6 videos plus the ad, a count of 6 is treated as
                                // full.
                                int count = countSelected();
                                if (count == 0) {
                                    isSelectionMode = false;
                                    selectAllButton.setVisibility(View.GONE);
                                    sortButton.setVisibility(View.VISIBLE);
                                    selectionMenu.setVisibility(View.GONE);
                                } else if (count == videoItems.size() - (videoItems.contains(null) ? 1 : 0)) {
                                    selectAllButton.setImageResource(R.drawable.ic_unselect_all);
                                    selectionMenu.setVisibility(View.VISIBLE);
                                } else {
                                    selectAllButton.setImageResource(R.drawable.ic_select_empty);
                                    selectionMenu.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The whole list is redrawn so every checkbox reflects the new state.
                            VideoAdapter.this.notifyDataSetChanged();
                        }
                    }
                });
                itemHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // A long press switches to selection mode and shows the selection toolbar
                        // before any item is marked.
                        isSelectionMode = true;
                        sortButton.setVisibility(View.GONE);
                        selectAllButton.setVisibility(View.VISIBLE);
                        selectionMenu.setVisibility(View.VISIBLE);
                        // performClick runs the tap handler above, which is now in selection mode,
                        // so the pressed item becomes the first one selected.
                        v.performClick();
                        return true;
                    }
                });

            } else if (viewType == viewTypeAd) {
                NativeAdViewHolder adViewHolder = (NativeAdViewHolder) holder;
                // Asks AdHelper to fill the ad container each time this row is bound.
                AdHelper.loadNativeAd(VideoListActivity.this, adViewHolder.adContainer);
            }

        }

        /**
         * Holds the container that AdHelper.loadNativeAd fills for the ad row.
         */
        public class NativeAdViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout adContainer;
            public RelativeLayout nativeAdLayout;

            public NativeAdViewHolder(View v) {
                super(v);
                adContainer = (LinearLayout) v.findViewById(R.id.lv_nativeads);
                nativeAdLayout = (RelativeLayout) v.findViewById(R.id.google_native_lv);
            }
        }

        /**
         * Holds the thumbnail, duration and checkbox views of a video tile, plus the name view in
         * compact layout.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public TextView durationText;
            public TextView nameText;
            public ImageView thumbnail;
            public ImageView selectionIcon;

            public VideoViewHolder(View v) {
                super(v);
                selectionIcon = (ImageView) v.findViewById(R.id.iv_selection);
                thumbnail = (ImageView) v.findViewById(R.id.iv_image);
                durationText = (TextView) v.findViewById(R.id.tv_duration);
                // Outside compact layout nameText stays null, and onBindViewHolder does not touch
                // it in that case.
                if (isCompactLayout) {
                    nameText = (TextView) v.findViewById(R.id.tv_videoname);
                }
            }
        }

        /**
         * A null entry is the ad slot; every other entry is a video.
         */
        @Override
        public int getItemViewType(int position) {

            if (videoItems.get(position) == null) {
                return viewTypeAd;
            }
            return viewTypeVideo;
        }

        /**
         * Returns the paths of the selected entries in list order, skipping the null ad entry
         * through the catch. Many actions call it, so the list has to be the same one the user
         * selected from.
         */
        public ArrayList<String> getSelectedPaths() {
            ArrayList<String> list = new ArrayList<>();
            try {
                for (int i = 0; i < videoItems.size(); i++) {
                    try {
                        if (videoItems.get(i).selected) {
                            try {
                                list.add(videoItems.get(i).path);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return list;
        }


        /**
         * The count includes the ad entry, which is why selection totals elsewhere take one off
         * when a null is present.
         */
        @Override
        public int getItemCount() {
            return videoItems.size();
        }

        /**
         * Counts selected entries, skipping the null ad entry through the catch, so the largest
         * possible result is the number of videos.
         */
        public int countSelected() {
            int count = 0;
            for (int i = 0; i < videoItems.size(); i++) {
                try {
                    if (videoItems.get(i).selected) {
                        count++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return count;
        }
    }

    /**
     * Clears every selection flag, leaves selection mode, restores the sort button and redraws.
     * Cut, delete, compress and back use it after their work.
     */
    public void resetSelection() {
        adapter.clearSelection();
        isSelectionMode = false;
        selectionMenu.setVisibility(View.GONE);
        selectAllButton.setVisibility(View.GONE);
        sortButton.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends every file below selectedFile to collectedPaths, recursing into subdirectories, or
     * appends the file itself when it is not a directory. It returns the shared field, so callers
     * must reset that field first.
     */
    public ArrayList<String> collectFilePaths(File selectedFile) {
        if (selectedFile.isDirectory()) {
            try {
                // listFiles returns null when the folder cannot be listed. Reading its length then
                // throws, the catch logs it, and nothing is added.
                File[] files = selectedFile.listFiles();
                try {
                    for (int i = 0; i < files.length; i++) {
                        try {
                            if (files[i].isDirectory()) {
                                collectFilePaths(files[i]);
                            } else {
                                collectedPaths.add(files[i].getAbsolutePath());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            collectedPaths.add(selectedFile.getAbsolutePath());
        }
        return collectedPaths;
    }

    /**
     * Closes the stream if it is not null and logs any IOException. Closeable's contract makes a
     * second close of an already closed stream do nothing, which is why it can run in finally
     * after an explicit close.
     */
    private static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does the copy (counter 1) or move (counter 2) of MyApplication.selectedPaths into targetPath
     * off the main thread, showing a progress dialog. onPostExecute then clears the shared state,
     * reports the result and tears down the loader.
     */
    @SuppressLint("StaticFieldLeak")
    public class PasteTask extends AsyncTask<String, Integer, String> {
        public final VideoListActivity activity = VideoListActivity.this;
        /**
         * Index of the file being processed, read by onProgressUpdate to show which item the
         * percentage belongs to.
         */
        public int currentIndex = 0;
        public ProgressDialog2 progressDialog;
        public String targetPath;
        /**
         * Name of a file whose move failed. It is overwritten on each failure, so only the last
         * one is reported.
         */
        public String failed;

        public PasteTask(String path) {
            targetPath = path;
        }

        @Override
        public String doInBackground(String... params) {
            try {
                File folder = new File(targetPath).getAbsoluteFile();
                boolean videoHide = true;
                ArrayList<String> list = new ArrayList<>();
                // Reports 0 before any work, so the dialog shows a starting value right away.
                publishProgress(0);
                // Counter 1 copies byte by byte; counter 2 moves with renameTo. Any other counter
                // value skips both loops.
                if (MyApplication.counter == 1) {
                    for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                        try {
                            File file = new File(MyApplication.selectedPaths.get(i));
                            File newFile = new File(folder, file.getName());
                            currentIndex = i;

                            // A source is skipped when it is the destination folder itself, or
                            // when its copy would be the same file, for example copying
                            // /sd/a/v.mp4 into /sd/a.
                            if (!file.getAbsolutePath().equalsIgnoreCase(folder.getAbsolutePath())) {
                                if (!file.getAbsolutePath().equalsIgnoreCase(newFile.getAbsolutePath())) {
                                    System.out.println(" Target Location is Copy === >> " + newFile.getAbsolutePath());
                                    FileInputStream in = null;
                                    OutputStream writer = null;
                                    try {
                                        int count;
                                        // Missing parent folders are created, and an empty target
                                        // file is created before the stream opens it.
                                        if (!newFile.getParentFile().exists()) {
                                            newFile.getParentFile().mkdirs();
                                        }
                                        if (!newFile.exists()) {
                                            newFile.createNewFile();
                                        }
                                        in = new FileInputStream(file);
                                        writer = new FileOutputStream(newFile);
                                        byte[] buffer = new byte[10240];
                                        long total = 0;
                                        long fileLength = file.length();
                                        while ((count = in.read(buffer)) != -1) {
                                            total += count;
                                            // The percentage uses long arithmetic so large files
                                            // do not overflow. For example, a 1,000,000-byte file
                                            // reports 1 after the first 10240-byte read. A
                                            // zero-length file never enters the loop, so there is
                                            // no division by zero.
                                            publishProgress((int) ((total * 100) / fileLength));
                                            writer.write(buffer, 0, count);
                                        }
                                        in.close();
                                        writer.flush();
                                        writer.close();

                                    } catch (IOException ioe) {
                                        ioe.printStackTrace();
                                    } finally {
                                        // The finally closes both streams again, which covers an
                                        // IOException thrown before the explicit close calls.
                                        closeQuietly(in);
                                        closeQuietly(writer);
                                    }
                                    // The new path is queued for rescanning even if the copy threw
                                    // part way.
                                    changedPaths.add(newFile.getAbsolutePath());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (i == MyApplication.selectedPaths.size() - 1) {
                            videoHide = false;
                        } else {
                            videoHide = true;
                        }
                    }
                } else if (MyApplication.counter == 2) {
                    for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                        try {
                            File file = new File(MyApplication.selectedPaths.get(i));
                            File newFile = new File(folder, file.getName());
                            currentIndex = i;
                            if (!file.getAbsolutePath().equalsIgnoreCase(folder.getAbsolutePath())) {
                                if (!file.getAbsolutePath().equalsIgnoreCase(newFile.getAbsolutePath())) {
                                    try {
                                        // When renameTo returns false, the file name is kept for
                                        // the failure toast. Old and new paths are still recorded
                                        // below.
                                        if (!file.renameTo(newFile)) {
                                            failed = file.getName();
                                        }
                                        System.out.println(" Target Location is Move === >> " + newFile.getAbsolutePath());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        changedPaths.add(newFile.getAbsolutePath());
                                        // Old locations of moved files are collected so
                                        // MediaScannerConnection can scan them after the move.
                                        list.add(file.getAbsolutePath());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (i == MyApplication.selectedPaths.size() - 1) {
                            videoHide = false;
                        } else {
                            videoHide = true;
                        }
                    }
                }

                while (videoHide) {
                }
                try {
                    // Queues all destination paths for a rescan from the background thread.
                    mediaStoreUpdater.scanFiles(changedPaths);
                    boolean videoUnhide = false;
                    if (list.size() != 0) {
                        videoUnhide = true;
                        for (int i = 0; i < list.size(); i++) {

                            MediaScannerConnection.scanFile(getApplicationContext(), list.toArray(new String[list.size()]), null, new VideoListScanListener(VideoListActivity.PasteTask.this));

                            if (i == list.size() - 1) {
                                videoUnhide = false;
                            }
                        }
                    }
                    while (videoUnhide) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        public void onPostExecute(String feed) {
            // Runs on the main thread after the background work. It clears the shared operation
            // state, rescans, shows the result, closes the dialog, leaves selection mode and
            // destroys the loader.
            super.onPostExecute(feed);

            try {
                MyApplication.counter = 0;
                MyApplication.selectedPaths.clear();
                MyApplication.selectedPaths = new ArrayList<>();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                mediaStoreUpdater.scanFiles(changedPaths);
                MyApplication.counter = 0;
                MyApplication.selectedPaths = new ArrayList<>();
                // Names the failed file if a move failed; otherwise it reports success.
                Toast.makeText(getApplicationContext(), failed != null ? "Can't paste " + failed : "Paste Sucessfully", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The dialog is dismissed only if it is still added to the fragment manager.
                if (progressDialog != null && progressDialog.isAdded()) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                isSelectionMode = false;
                selectionMenu.setVisibility(View.GONE);
                selectAllButton.setVisibility(View.GONE);
                sortButton.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The loader is destroyed and the collected paths dropped. A
                // VideoListLoaderStarter built from this task is then posted to run one second
                // later.
                getLoaderManager().destroyLoader(7);
                changedPaths = new ArrayList<>();
            } catch (Exception e) {
                e.printStackTrace();
            }
            new Handler().postDelayed(new VideoListLoaderStarter(this), 1000);
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog2();
            Bundle bundle = new Bundle(); bundle.putInt("type", 2);
            progressDialog.setArguments(bundle);
            progressDialog.show(getSupportFragmentManager(), "");
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            try {
                // Passes the current file index, the percentage, the total number of files and the
                // counter mode to the dialog.
                progressDialog.updateProgress(currentIndex, values[0], MyApplication.selectedPaths.size(), MyApplication.counter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class RenameTask extends AsyncTask<String, Integer, String> {
        public final VideoListActivity activity = VideoListActivity.this;
        public int currentIndex = 0;
        public ProgressDialog2 progressDialog;
        /**
         * Holds the new full path built by the rename dialog, that is, where the file is copied
         * to.
         */
        public String sourcePath;

        public RenameTask(String sourcePath) {
            this.sourcePath = sourcePath;
        }

        @Override
        public String doInBackground(String... params) {
            try {
                File targetFile = new File(sourcePath);
                ArrayList<String> mediaScanPaths = new ArrayList<>();
                boolean afterFinish = true;
                for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                    try {
                        File source = new File(MyApplication.selectedPaths.get(i));
                        File targetLocalFile = new File(targetFile.getAbsolutePath());
                        // Both checks compare the source with the new path, ignoring case. A name
                        // that differs only in letter case counts as the same, and the file is
                        // left untouched.
                        if (!source.getAbsolutePath().equalsIgnoreCase(targetFile.getAbsolutePath())) {
                            if (!source.getAbsolutePath().equalsIgnoreCase(targetLocalFile.getAbsolutePath())) {
                                currentIndex = i;
                                try {
                                    FileInputStream in = null;
                                    OutputStream writer = null;
                                    try {
                                        int count;
                                        in = new FileInputStream(source.getParentFile().getAbsolutePath() + "/" + source.getName());
                                        writer = new FileOutputStream(targetFile.getAbsolutePath());
                                        byte[] buffer = new byte[10240];
                                        long total = 0;
                                        long fileLength = source.length();
                                        while ((count = in.read(buffer)) != -1) {
                                            total += count;
                                            // Same percentage rule as PasteTask. For example, a
                                            // 25600-byte file reports 40, 80 and then 100 over
                                            // three reads of up to 10240 bytes.
                                            publishProgress((int) ((total * 100) / fileLength));
                                            writer.write(buffer, 0, count);
                                        }
                                        in.close();
                                        writer.flush();
                                        writer.close();
                                        // The source is deleted only after the whole copy was
                                        // written and both streams were closed without an
                                        // exception.
                                        if (source.delete()) {
                                            source.deleteOnExit();
                                        }

                                    } catch (FileNotFoundException fe) {
                                        Log.e("tag", fe.getMessage());
                                    } catch (Exception ee) {
                                        Log.e("tag", ee.getMessage());
                                    } finally {
                                        closeQuietly(in);
                                        closeQuietly(writer);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The old path goes to MediaScannerConnection below, and the new
                                // path to mediaStoreUpdater at the end.
                                mediaScanPaths.add(source.getAbsolutePath());
                                changedPaths.add(targetLocalFile.getAbsolutePath());
                            }
                        }
                        if (i == MyApplication.selectedPaths.size() - 1) {
                            afterFinish = false;
                        } else {
                            afterFinish = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                while (afterFinish) {
                }
                boolean videoUnhide = false;
                if (mediaScanPaths.size() != 0) {
                    videoUnhide = true;
                    for (int i = 0; i < mediaScanPaths.size(); i++) {
                        try {
                            MediaScannerConnection.scanFile(getApplicationContext(), mediaScanPaths.toArray(new String[mediaScanPaths.size()]), null, new VideoListSecondaryScanListener(VideoListActivity.RenameTask.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (i == mediaScanPaths.size() - 1) {
                            videoUnhide = false;
                        }
                    }
                }
                while (videoUnhide) {
                }
                // Queues the new paths for rescanning from the background thread, after the scans
                // of the old paths were started.
                mediaStoreUpdater.scanFiles(changedPaths);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String feed) {

            // Clears the shared paths and changedPaths, leaves selection mode, destroys the
            // loader, posts a VideoListLoaderRetry built from this task to run one second later,
            // and dismisses the dialog.
            super.onPostExecute(feed);

            try {
                MyApplication.selectedPaths.clear();
                MyApplication.selectedPaths = new ArrayList<>();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                changedPaths.clear();
                changedPaths = new ArrayList<>();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                adapter.clearSelection();
                isSelectionMode = false;
                selectAllButton.setVisibility(View.GONE);
                sortButton.setVisibility(View.VISIBLE);
                selectionMenu.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                getLoaderManager().destroyLoader(7);
                changedPaths = new ArrayList<>();
            } catch (Exception e) {
                e.printStackTrace();
            }
            new Handler().postDelayed(new VideoListLoaderRetry(this), 1000);
            try {
                if (progressDialog != null && progressDialog.isAdded()) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog2();
            Bundle b = new Bundle(); b.putInt("type", 2);
            progressDialog.setArguments(b);
            progressDialog.show(getSupportFragmentManager(), "");
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            try {
                // Sends the file index, the percentage and the number of shared paths, with the
                // fixed value 5 where PasteTask passes its counter mode.
                progressDialog.updateProgress(currentIndex, values[0], MyApplication.selectedPaths.size(), 5);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
