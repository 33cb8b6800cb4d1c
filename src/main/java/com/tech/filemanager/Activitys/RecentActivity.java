/*
 * Shows the device's media-store images whose parent directory is the folder passed in the intent,
 * newest first, and lets the user select them to copy, move, delete, rename, compress, share or
 * inspect. Loader 5 queries every external image; onLoadFinished keeps the matching ones in items
 * and may insert one null entry that FileAdapter draws as an ad row. Selection lives in each
 * FileItem's selected flag, and selectionMode switches taps between opening the viewer and
 * toggling selection. Copy and move run in PasteTask, which reads the operation and sources from
 * MyApplication.counter and MyApplication.selectedPaths. File changes gather in changedPaths and
 * go to the MediaScanQueue, whose batch callback reloads the list.
 */
package com.tech.filemanager.Activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import app.ads.AdCallback;
import app.ads.AdError;

import app.callbacks.RecentLoaderStarter;
import app.callbacks.RecentPageScanListener;
import app.callbacks.RecentScanListener;
import app.callbacks.ThemedLaunchActivity;

import app.dialog.CreateFolderDialog;
import app.dialog.DeleteDialog;
import app.dialog.FileInfoDialog;
import app.dialog.FileManagerDialog;
import app.dialog.FolderInfoDialog;
import app.dialog.ProgressDialog2;
import app.dialog.SortDialog;

import app.ui.widget.FileUtils;
import app.ui.widget.MediaScanQueue;
import app.ui.widget.ScanCallback;

import ads.AdHelper;
import ads.DeviceUtils;

import interstitial.InterstitialAd;

import storage.StatusBarHelper;
import model.FileItem;

import com.bumptech.glide.Glide;

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Acts as its own raw LoaderCallbacks for loader id 5 and as the single click listener for the
 * toolbar and the selection menu, with onClick branching on the view id.
 */
public class RecentActivity extends ThemedLaunchActivity  implements LoaderManager.LoaderCallbacks, View.OnClickListener {
    public FileAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Backing list for FileAdapter, replaced by a new list on each load. It may hold one null
     * entry for the ad row, so loops that read the selected flag catch the exception that this
     * entry throws.
     */
    public ArrayList<FileItem> items = new ArrayList<>();

    /**
     * While true, rows show checkboxes, a tap toggles selection instead of opening the viewer, and
     * the selection menu and select-all button are visible.
     */
    public boolean selectionMode = false;

    public TextView titleText;
    /**
     * Read from the "ShorcutPath" extra. onLoadFinished keeps an image only if its direct parent
     * directory equals this path, ignoring case.
     */
    public String folderPath;
    /**
     * Batch media scanner; when a batch completes, its callback reloads loader 5 and empties
     * changedPaths.
     */
    public MediaScanQueue scanner;

    public LinearLayout selectionMenu;
    public ImageView backButton;
    public ImageView sortButton;
    public ImageView selectAllButton;
    public LinearLayout copyButton;
    public LinearLayout cutButton;
    public LinearLayout deleteButton;
    public LinearLayout renameButton;
    public LinearLayout moreButton;
    /**
     * Paths created, removed or renamed since the last reload: sources of copy and move, deleted
     * files, rename old and new paths, new archives and paste targets. Each is passed to
     * scanner.scanFiles. The list is replaced with a new one whenever loader 5 is restarted.
     */
    public ArrayList<String> changedPaths = new ArrayList<>();
    /**
     * Flat list of file paths built by collectFiles for the share action; reset before each share.
     */
    public ArrayList<String> sharePaths = new ArrayList<>();
    /**
     * Two-digit day, full month name and four-digit year, used for the modified date in the
     * detailed row layout.
     */
    public SimpleDateFormat dateFormat;

    /**
     * True when DeviceUtils.isTablet reports a tablet. Then the list uses one column of detailed
     * rows (item_folder1 with name, size and date); otherwise it uses a three-column grid of
     * thumbnail-only cells (item_folder).
     */
    public boolean gridMode;

    public RecentActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shorcute);
        ui.StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));

        // If this extra is absent, folderPath is null, and each row in onLoadFinished throws
        // inside its own try, so no images are listed.
        folderPath = getIntent().getStringExtra("ShorcutPath");
        recyclerView = findViewById(R.id.rv_shorcute);
        titleText = findViewById(R.id.tv_title);
        dateFormat = new SimpleDateFormat("dd MMMM yyyy");
        // The "Foldername" extra becomes the title only when present and not empty; otherwise the
        // title is "Recent".
        if (getIntent().getStringExtra("Foldername") != null && !getIntent().getStringExtra("Foldername").equalsIgnoreCase("")) {
            titleText.setText(getIntent().getStringExtra("Foldername"));
        } else {
            titleText.setText("Recent");
        }
        selectionMenu = findViewById(R.id.lv_selectionMenu);
        backButton = findViewById(R.id.iv_back);
        sortButton = findViewById(R.id.iv_sortby);
        selectAllButton = findViewById(R.id.iv_selection_all);

        recyclerView.setHasFixedSize(true);
        gridMode = DeviceUtils.isTablet(this);
        if (gridMode) {
            // A span count of 1 makes every entry, including the ad row, a full-width row, so no
            // span lookup is needed here.
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));

            recyclerView.setItemViewCacheSize(8);

        } else {
            // Three cells per row. The lookup below gives the null ad entry all 3 spans, so it
            // sits alone on its row while images take one cell each.
            GridLayoutManager glm = new GridLayoutManager(getApplicationContext(), 3);
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public int getSpanSize(int position) {
                    FileItem fileItem;
                    // A position outside items throws here and is treated as an ordinary one-cell
                    // entry.
                    try {
                        fileItem = items.get(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 1;
                    }

                    // The ad placeholder spans the whole row
                    if (fileItem == null) {
                        return 3;
                    }
                    return 1;
                }
            });

            recyclerView.setItemViewCacheSize(8);
            recyclerView.setLayoutManager(glm);

        }

        // The adapter reads the outer items field on every call, so assigning a new list and
        // calling notifyDataSetChanged is enough to refresh it.
        adapter = new FileAdapter();
        recyclerView.setAdapter(adapter);


        // onFileScanned only logs. onBatchScanned reloads the list once a whole batch passed to
        // scanFiles has been scanned.
        scanner = new MediaScanQueue(this, new ScanCallback() {
            @Override
            public void onFileScanned(String path, Uri uri) {
                System.out.println("====>>>> MediaScan ===>>> " + path);
            }

            public void onBatchScanned(String[] path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The loader calls and the reset are posted to the UI thread because this
                        // callback is not guaranteed to run on it.
                        RecentActivity.this.getLoaderManager().destroyLoader(5);
                        changedPaths = new ArrayList<>();
                        RecentActivity.this.getLoaderManager().initLoader(5, null, RecentActivity.this);
                    }
                });
            }
        });

        copyButton = findViewById(R.id.lv_copy);
        cutButton = findViewById(R.id.lv_cut);
        deleteButton = findViewById(R.id.lv_delete);
        renameButton = findViewById(R.id.lv_rename);
        moreButton = findViewById(R.id.lv_more);

        // Every button routes to onClick, which tells them apart by view id.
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
     * The first resume starts loader 5. Later resumes find it already running and receive its
     * current data again without a new query. Failures are only logged.
     */
    public void onResume() {
        super.onResume();
        try {
            getLoaderManager().initLoader(5, null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The selection is cleared before the flag is reset. notifyDataSetChanged then rebinds every
     * row, and onBindViewHolder hides the checkboxes because selectionMode is false.
     */
    public void exitSelectionMode() {
        adapter.clearSelection();
        selectionMode = false;
        selectAllButton.setVisibility(View.GONE);
        sortButton.setVisibility(View.VISIBLE);
        selectionMenu.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // While selecting, back only leaves selection mode; the activity closes only on the next
        // back press.
        if (selectionMode) {
            exitSelectionMode();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // All columns of all external images, sorted by DATE_MODIFIED newest first, with no
        // selection clause. The folder filter is applied row by row in onLoadFinished, so the
        // order survives filtering.
        CursorLoader cursorLoader = new CursorLoader(
                this,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        );
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object cursorData) {
        Cursor mImageCursor = (Cursor) cursorData;

        // Only loader 5 is ever started in this activity.
        if (loader.getId() == 5) {

            try {
                // A fresh list, not a cleared one, so the old entries stay intact until
                // notifyDataSetChanged below switches the adapter over.
                items = new ArrayList<>();
                try {
                    // The result of moveToFirst is not checked. On an empty cursor, getString
                    // throws inside the per-row try, moveToNext returns false, and the list stays
                    // empty.
                    mImageCursor.moveToFirst();
                    do {
                        try {

                            File file = new File(mImageCursor.getString(mImageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                            // Only the direct parent is compared, so images in subfolders are
                            // excluded. With folderPath "/sdcard/DCIM", "/sdcard/DCIM/a.jpg" is
                            // kept and "/sdcard/DCIM/Camera/b.jpg" is not.
                            if (folderPath.equalsIgnoreCase(file.getParentFile().getAbsolutePath())) {
                                // Each entry keeps the media-store _ID, the file name and the
                                // absolute path that the adapter loads and the file actions use.
                                FileItem fileItem = new FileItem(mImageCursor.getLong(mImageCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)), file.getName(), file.getAbsolutePath());
                                items.add(fileItem);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } while (mImageCursor.moveToNext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With ads available and at least four images, a null goes in at index 3, so the
                // ad is the fourth entry. For example, 5 images become 6 entries: images at 0 to
                // 2, the ad at 3, and images at 4 and 5.
                if (AdHelper.adLoadable) {
                    if (items.size() >= 4) {
                        items.add(3, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when reading the cursor failed part way, so the adapter shows whatever was
            // gathered.
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Adds every regular file under the given path to sharePaths, recursing into subdirectories; a
     * plain file adds only itself. It appends without clearing, so callers reset sharePaths first.
     * If listFiles returns null, reading files.length throws, the exception is logged, and that
     * directory adds nothing.
     */
    public void collectFiles(File file) {
        if (!file.isDirectory()) {
            sharePaths.add(file.getAbsolutePath());
            return;
        }
        try {
            File[] files = file.listFiles();
            try {
                for (int i = 0; i < files.length; i++) {
                    try {
                        if (files[i].isDirectory()) {
                            collectFiles(files[i]);
                        } else {
                            sharePaths.add(files[i].getAbsolutePath());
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
    }

    /**
     * Nothing is released here; items keeps the last loaded entries.
     */
    public void onLoaderReset(Loader loader) {
    }

    @Override
    public void onClick(View v) {
        // Each case returns after its action, and the rename case is last, so no case falls
        // through into another.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                return;
            case R.id.iv_selection_all:
                int counter = items.size();
                if (items.contains(null)) {
                    // This count leaves out the ad placeholder. For example, 6 images plus the
                    // placeholder gives 7 entries and a counter of 6, so "all selected" means
                    // every image.
                    counter = items.size() - 1;
                }

                // Tapping select-all when everything is already selected clears the selection and
                // leaves selection mode. Otherwise it marks every entry and switches the icon to
                // unselect-all.
                if (adapter.getSelectedCount() == counter) {
                    adapter.clearSelection();
                    selectionMode = false;
                    adapter.notifyDataSetChanged();
                    selectAllButton.setVisibility(View.GONE);
                    selectionMenu.setVisibility(View.GONE);

                    sortButton.setVisibility(View.VISIBLE);

                } else {
                    for (int i = 0; i < items.size(); i++) {
                        try {
                            // The null ad entry throws here; the exception is caught so the loop
                            // goes on to the remaining images.
                            items.get(i).selected = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    selectAllButton.setImageResource(R.drawable.ic_unselect_all);
                    adapter.notifyDataSetChanged();
                }
                return;
            case R.id.iv_sortby:
                try {

                    // Applying a sort clears changedPaths and restarts loader 5. Destroy and reset
                    // happen at once, and initLoader is posted to the UI thread.
                    new SortDialog(new SortDialog.SortListener() {
                        public void onSortApplied(Dialog dialog) {
                            RecentActivity.this.getLoaderManager().destroyLoader(5);
                            changedPaths = new ArrayList<>();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                            RecentActivity.this.getLoaderManager().initLoader(5, null, RecentActivity.this);
                                }
                            });

                        }
                    }).show(getSupportFragmentManager(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            case R.id.lv_copy:
                // Counter 1 tells PasteTask to copy. selectedPaths is a fresh snapshot of the
                // current selection, and the sources go into changedPaths so they are rescanned
                // with the results.
                MyApplication.counter = 1;
                MyApplication.selectedPaths = new ArrayList<>();

                MyApplication.selectedPaths.addAll(adapter.getSelectedPaths());
                changedPaths.addAll(MyApplication.selectedPaths);

                try {
                    // Dialog type 0 asks for a destination folder. The chosen path becomes
                    // PasteTask's target, and the dialog closes once the task has been started.
                    // The type1 argument is not used.
                    FileManagerDialog fileManagerDialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                        @Override
                        public void onSelect(Dialog dialog, String path, int type1) {
                            // The task takes its inputs from MyApplication.counter and
                            // selectedPaths, not from execute's arguments, so an empty array is
                            // passed.
                            new PasteTask(path).execute(new String[0]);
                            dialog.dismiss();
                        }
                    });
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    fileManagerDialog.setArguments(bundle);
                    fileManagerDialog.setCancelable(false);
                    fileManagerDialog.show(getSupportFragmentManager(), "");
                } catch (Exception e2) {
                    e2.printStackTrace();
                }


                return;
            case R.id.lv_cut:
                // Counter 2 tells PasteTask to move; otherwise this case follows the copy case,
                // with dialog type 1.
                MyApplication.counter = 2;
                MyApplication.selectedPaths = new ArrayList<>();
                MyApplication.selectedPaths.addAll(adapter.getSelectedPaths());
                changedPaths.addAll(MyApplication.selectedPaths);

                try {
                    FileManagerDialog fileManagerDialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                        @Override
                        public void onSelect(Dialog dialog, String path, int type1) {
                            new PasteTask(path).execute(new String[0]);
                            dialog.dismiss();
                        }
                    });
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    fileManagerDialog.setArguments(bundle);
                    fileManagerDialog.setCancelable(false);
                    fileManagerDialog.show(getSupportFragmentManager(), "");
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                return;
            case R.id.lv_delete:
                try {
                    // After confirmation, the paths that FileUtils.deleteFiles returns are queued
                    // for a scan, selection mode ends, and the shared copy/move state is reset.
                    // Dismissal has its own try so the dialog closes even if deleting throws.
                    new DeleteDialog(new DeleteDialog.DeleteListener() {
                        public void onDelete(Dialog dialog) {
                            try {
                                ArrayList<String> selectedPaths = adapter.getSelectedPaths();
                                ArrayList<String> deletedPaths = FileUtils.deleteFiles(getApplicationContext(), selectedPaths);
                                changedPaths.addAll(deletedPaths);
                                scanner.scanFiles(changedPaths);
                                exitSelectionMode();
                                MyApplication.counter = 0;
                                MyApplication.selectedPaths = new ArrayList<>();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                dialog.dismiss();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }

                        public void onCancel(Dialog dialog) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).show(getSupportFragmentManager(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case R.id.lv_more:
                try {
                    // setForceShowIcon exists only from API 29 (Q), hence the version check.
                    PopupMenu popup = new PopupMenu(this, v);
                    popup.getMenuInflater().inflate(R.menu.other_options, popup.getMenu());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        popup.setForceShowIcon(true);
                    }
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.compress:
                                    // Counter 0 means no copy or move is pending.
                                    // MyApplication.selectedPaths is reused here as the list of files
                                    // to compress.
                                    MyApplication.counter = 0;
                                    MyApplication.selectedPaths = new ArrayList<>();
                                    MyApplication.selectedPaths.addAll(adapter.getSelectedPaths());

                                    try {
                                        FileManagerDialog fileManagerDialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                                            @Override
                                            public void onSelect(Dialog dialog, String path, int type1) {
                                                // The archive is written on a plain background
                                                // thread. Every view update, toast and dialog
                                                // dismissal is posted back with runOnUiThread.
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                try {
                                                    boolean zip = false, failed = false;
                                                    File OutputFolder = new File(path);
                                                    // The archive is named after the current time in
                                                    // milliseconds inside the chosen folder; a clock
                                                    // value of 1234 gives path + "/1234.zip".
                                                    String zipPath = OutputFolder + "/" + new Date().getTime() + ".zip";
                                                    FileOutputStream fileOutputStream = null;
                                                    try {
                                                        fileOutputStream = new FileOutputStream(zipPath);
                                                        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(fileOutputStream));
                                                        // Shared 1 KB copy buffer, reused for each entry.
                                                        byte[] bArr = new byte[1024];
                                                        for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                                                            try {
                                                                File srcPath = new File(MyApplication.selectedPaths.get(i));
                                                                // A source is skipped when it is the chosen folder
                                                                // itself.
                                                                if (!srcPath.getAbsolutePath().equalsIgnoreCase(path)) {
                                                                    Log.v("Compress", "Adding: " + MyApplication.selectedPaths.get(i));
                                                                    BufferedInputStream origin = new BufferedInputStream(new FileInputStream(MyApplication.selectedPaths.get(i)), 1024);
                                                                    try {
                                                                    // Each entry is named after the text following the
                                                                    // source's last slash, so the archive is flat. A
                                                                    // second source with the same name makes
                                                                    // putNextEntry throw a ZipException, an IOException,
                                                                    // so only that file is skipped.
                                                                    out.putNextEntry(new ZipEntry(MyApplication.selectedPaths.get(i).substring(MyApplication.selectedPaths.get(i).lastIndexOf("/") + 1)));
                                                                    while (true) {
                                                                        int count = origin.read(bArr, 0, 1024);
                                                                        if (count != -1) {
                                                                            out.write(bArr, 0, count);
                                                                        } else {
                                                                            break;
                                                                        }
                                                                    }
                                                                    } finally {
                                                                        origin.close();
                                                                    }
                                                                    // Set once any entry has been written; it decides
                                                                    // below whether the archive is scanned.
                                                                    zip = true;
                                                                }
                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        // close writes the archive's central directory;
                                                        // without it the zip cannot be read.
                                                        out.close();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        zip = false;
                                                        failed = true;
                                                        if (fileOutputStream != null) {
                                                            try {
                                                                fileOutputStream.close();
                                                            } catch (IOException e3) {
                                                                e3.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                    // Final copies of the flags, so the UI runnable
                                                    // below can read them.
                                                    final boolean created = zip, error = failed;
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                    // Only an archive with at least one entry is scanned
                                                    // and resets the shared selection. The toast shows
                                                    // the archive path on success, or "Can't create"
                                                    // plus its name on failure.
                                                    if (created) {
                                                        try {
                                                            changedPaths.add(zipPath);
                                                            scanner.scanFiles(changedPaths);
                                                            MyApplication.counter = 0;
                                                            MyApplication.selectedPaths = new ArrayList<>();
                                                        } catch (Exception e2) {
                                                            e2.printStackTrace();
                                                        }
                                                    }

                                                    Toast.makeText(getApplicationContext(), error ? "Can't create " + new File(zipPath).getName() : "" + zipPath, Toast.LENGTH_SHORT).show();
                                                    exitSelectionMode();
                                                    dialog.dismiss();
                                                        }
                                                    });
                                                } catch (Exception e2) {
                                                    e2.printStackTrace();
                                                }
                                                    }
                                                }).start();
                                            }
                                        });
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", 2);
                                        fileManagerDialog.setArguments(bundle);
                                        fileManagerDialog.setCancelable(false);
                                        fileManagerDialog.show(getSupportFragmentManager(), "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    return true;
                                case R.id.info:
                                    // One selected path opens the single-file info dialog; any
                                    // other count opens the multi-item dialog with the whole list.
                                    ArrayList<String> selectedPaths = adapter.getSelectedPaths();
                                    if (selectedPaths.size() == 1) {
                                        try {
                                            new FileInfoDialog(selectedPaths.get(0)).show(getSupportFragmentManager(), "");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            new FolderInfoDialog(selectedPaths).show(getSupportFragmentManager(), "");
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }
                                    }
                                    return true;
                                case R.id.share:
                                    sharePaths = new ArrayList<>();
                                    ArrayList<String> selectedPaths1 = adapter.getSelectedPaths();
                                    for (int i2 = 0; i2 < selectedPaths1.size(); i2++) {
                                        collectFiles(new File(selectedPaths1.get(i2)));
                                    }
                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                                    shareIntent.setType("image/*");
                                    ArrayList<Uri> files = new ArrayList<>();
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        for (int i3 = 0; i3 < sharePaths.size(); i3++) {
                                            files.add(FileProvider.getUriForFile(RecentActivity.this, "com.tech.filemanager.provider", new File(sharePaths.get(i3))));
                                        }
                                    } else {
                                        for (int i4 = 0; i4 < sharePaths.size(); i4++) {
                                            files.add(Uri.fromFile(new File(sharePaths.get(i4))));
                                        }
                                    }
                                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);

                                    startActivity(shareIntent);
                                    return true;
                                default:
                                    return false;
                            }
                        }
                    });
                    popup.show();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return;

            case R.id.lv_rename:
                // Renaming works on exactly one selected path; any other count only shows a toast.
                ArrayList<String> arrayList = adapter.getSelectedPaths();
                if (arrayList.size() == 1) {
                    final File OutputFolder = new File(arrayList.get(0));
                    final File rootfile = new File(OutputFolder.getAbsolutePath());
                    CreateFolderDialog createFolderDialog2;
                    try {
                        createFolderDialog2 = new CreateFolderDialog(new CreateFolderDialog.CreateFolderListener() {
                            public void onCancel(View view, Dialog dialog, String str) {
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            public void onConfirm(View view, Dialog dialog, String str) {
                                // The extension is the text from the last "." in the full path and
                                // is kept on the new name. For example, ".../IMG_1.jpg" renamed to
                                // "beach" becomes ".../beach.jpg". Without a dot, substring(-1)
                                // throws and no extension is added.
                                String format = rootfile.getAbsolutePath();
                                try {
                                    format = format.substring(format.lastIndexOf("."));
                                } catch (Exception e2) {
                                    // No extension to keep
                                    format = "";
                                }
                                File destFile = new File(rootfile.getParentFile(), str + format);
                                // A different file already at the destination blocks the rename. A
                                // destination equal to the current path, compared ignoring case,
                                // is allowed, so a change of letter case goes ahead.
                                if (destFile.exists() && !destFile.getAbsolutePath().equalsIgnoreCase(rootfile.getAbsolutePath())) {
                                    Toast.makeText(getApplicationContext(), "File already exists", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The old path is queued before renaming so the scan can update
                                // the media store for the vanished file.
                                changedPaths.add(OutputFolder.getAbsolutePath());
                                // File.renameTo is tried first. If it returns false,
                                // StatusBarHelper.renameFile is used, and the destination path is
                                // queued for scanning in both cases.
                                if (OutputFolder.renameTo(destFile)) {
                                    changedPaths.add(destFile.getAbsolutePath());
                                } else {
                                    StatusBarHelper.renameFile(getApplicationContext(), rootfile, str + format);
                                    changedPaths.add(destFile.getAbsolutePath());
                                }
                                scanner.scanFiles(changedPaths);
                                exitSelectionMode();
                                try {
                                    dialog.dismiss();
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                            }
                        });
                        Bundle bundle2 = new Bundle();
                        // The dialog is pre-filled with the name minus its extension, so
                        // "IMG_1.jpg" shows "IMG_1". With no dot, substring(0, -1) throws and the
                        // full name stays.
                        String str = OutputFolder.getName();
                        try {
                            str = OutputFolder.getName().substring(0, OutputFolder.getName().lastIndexOf("."));
                        } catch (Exception e5) {
                        }
                        bundle2.putString("Name", str);
                        createFolderDialog2.setArguments(bundle2);
                    } catch (Exception e6) {
                        e6.printStackTrace();
                        // If the dialog can't be built, nothing is shown and the selection stays
                        // as it was.
                        return;
                    }

                    try {
                        createFolderDialog2.show(getSupportFragmentManager(), "");
                    } catch (Exception e7) {
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "please select only single item!", Toast.LENGTH_SHORT).show();
                }


        }
    }

    /**
     * Renders items. A null entry gets the ad view type, and every other entry gets a file row
     * whose look depends on gridMode. It also holds the selection helpers that read and write each
     * FileItem's selected flag.
     */
    public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View type codes returned by getItemViewType and checked in onCreateViewHolder and
         * onBindViewHolder.
         */
        public int fileViewType = 0, adViewType = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == adViewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_google_native, parent, false);
                return new AdViewHolder(view);
            }

            // gridMode true inflates the detailed row layout, and false inflates the thumbnail
            // cell. FileViewHolder hides different parts in each.
            if (gridMode) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder1, parent, false);
                return new FileViewHolder(view);
            }

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
            return new FileViewHolder(view);

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {

            // A null entry is the ad placeholder that onLoadFinished may insert at index 3.
            if (items.get(position) == null) {
                return adViewType;
            }

            return fileViewType;
        }

        /**
         * Collects paths of selected entries in display order. The null ad entry throws on the
         * flag read, the exception is caught, and the entry is skipped.
         */
        public ArrayList<String> getSelectedPaths() {
            ArrayList<String> result = new ArrayList<>();
            try {
                for (int i = 0; i < items.size(); i++) {
                    try {
                        if (items.get(i).selected) {
                            try {
                                result.add(items.get(i).path);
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

            return result;
        }

        /**
         * Counts selected entries the same way, so the ad entry never counts. The result is
         * compared with items.size() minus one when a placeholder is present.
         */
        public int getSelectedCount() {
            int count = 0;
            for (int i = 0; i < items.size(); i++) {
                try {
                    if (items.get(i).selected) {
                        count++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return count;
        }

        /**
         * Resets every flag without notifying; callers call notifyDataSetChanged themselves.
         */
        public void clearSelection() {
            try {
                for (int i = 0; i < items.size(); i++) {
                    try {
                        items.get(i).selected = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            int viewType = getItemViewType(position);

            if (viewType == fileViewType) {
                FileViewHolder mHolder = (FileViewHolder) holder;
                FileItem item = items.get(position);
                // Checkboxes appear only in selection mode, showing the selected or unselected
                // icon from the item's flag.
                if (selectionMode) {
                    mHolder.selectionCheck.setVisibility(View.VISIBLE);
                    if (item.selected) {
                        mHolder.selectionCheck.setImageResource(R.drawable.ic_cb_select1);
                    } else {
                        mHolder.selectionCheck.setImageResource(R.drawable.ic_cb_unselect1);
                    }
                } else {
                    mHolder.selectionCheck.setVisibility(View.GONE);
                }

                // Detailed rows show the thumbnail, the file name, and the size and date. Size and
                // modified time are read from the file on every bind, and the size text comes from
                // FileUtils.formatFileSize.
                if (gridMode) {
                    Glide.with(getApplicationContext())
                            .load(item.path)
                            .into(mHolder.thumbnailView);
                    File file = new File(item.path);
                    mHolder.nameText.setText(file.getName());
                    String modifiedDate = dateFormat.format(file.lastModified());
                    mHolder.countText.setText(FileUtils.formatFileSize(file.length()) + " | " + modifiedDate);
                } else {

                    // Thumbnail cells load only the image; FileViewHolder has already hidden their
                    // name and size views.
                    Glide.with(getApplicationContext())
                            .load(item.path)
                            .into(mHolder.thumbnailView);
                }

                // The listener captures this bind's item and position. Changes to selection or to
                // the list call notifyDataSetChanged, which rebinds rows with current values.
                mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (selectionMode) {
                            if (item.selected) {
                                item.selected = false;
                            } else {
                                item.selected = true;
                            }

                            // The new count decides the toolbar state. Zero leaves selection mode,
                            // a count equal to all entries minus any placeholder shows
                            // unselect-all, and anything else shows the empty select-all icon.
                            int count = getSelectedCount();
                            if (count == 0) {
                                selectionMode = false;
                                selectAllButton.setVisibility(View.GONE);
                                sortButton.setVisibility(View.VISIBLE);
                                selectionMenu.setVisibility(View.GONE);
                            } else if (count == items.size() - (items.contains(null) ? 1 : 0)) {
                                selectAllButton.setImageResource(R.drawable.ic_unselect_all);
                                selectionMenu.setVisibility(View.VISIBLE);
                            } else {
                                selectAllButton.setImageResource(R.drawable.ic_select_empty);
                                selectionMenu.setVisibility(View.VISIBLE);
                            }

                            notifyDataSetChanged();
                        } else {

                            // Outside selection mode, the tap opens RecentImageViewrActivity with
                            // the path and the adapter position. The position counts the ad slot,
                            // so an image after it at index 4 is sent as 4. MyApplication.gridSpan
                            // is raised on each direct open; once it reaches maxRetries, an
                            // interstitial is tried before opening.
                            if (MyApplication.gridSpan < MyApplication.maxRetries) {
                                MyApplication.gridSpan = MyApplication.gridSpan + 1;
                                startActivity(new Intent(getApplicationContext(), RecentImageViewrActivity.class).putExtra("currentImagePath", item.path).putExtra("currentposition", position));
                            } else {


                                InterstitialAd interstitialAd = AdHelper.interstitialAd;
                                if (interstitialAd != null) {
                                    // The viewer opens in both callbacks. A successful show also
                                    // sets gridSpan back to 1 and asks for a new ad, so the count
                                    // toward the next ad starts over.
                                    interstitialAd.setCallback(new AdCallback() {

                                        @Override
                                        public void onFailure(AdError adError) {
                                            Log.d("TAG", "The ad failed to show.");
                                            try {
                                                startActivity(new Intent(getApplicationContext(), RecentImageViewrActivity.class).putExtra("currentImagePath", item.path).putExtra("currentposition", position));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }

                                        @Override
                                        public void onSuccess() {
                                            Log.d("TAG", "The ad was dismissed.");

                                            AdHelper.reloadInterstitialAd((Activity) RecentActivity.this);

                                            try {
                                                MyApplication.gridSpan = 1;
                                                startActivity(new Intent(getApplicationContext(), RecentImageViewrActivity.class).putExtra("currentImagePath", item.path).putExtra("currentposition", position));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                                    interstitialAd.show((Activity) RecentActivity.this);
                                } else {
                                    // When no ad is loaded, one is requested and the viewer opens
                                    // at once. gridSpan is not reset, so the next tap tries to
                                    // show an ad again.
                                    AdHelper.reloadInterstitialAd((Activity) RecentActivity.this);
                                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                                    try {
                                        startActivity(new Intent(getApplicationContext(), RecentImageViewrActivity.class).putExtra("currentImagePath", item.path).putExtra("currentposition", position));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }


                            }

                        }
                    }
                });

                // A long press turns on selection mode and shows the selection menu first, then
                // performClick runs the click listener above. Because selectionMode is already
                // true, that click takes the selection branch, toggles this item's flag and sets
                // the toolbar from the count.
                mHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View v) {
                        selectionMode = true;
                        sortButton.setVisibility(View.GONE);
                        selectAllButton.setVisibility(View.VISIBLE);
                        selectionMenu.setVisibility(View.VISIBLE);

                        v.performClick();
                        return true;
                    }
                });

            } else if (viewType == adViewType) {
                AdViewHolder mHolder = (AdViewHolder) holder;
                // Ad rows request a native ad into their container each time they are bound.
                AdHelper.loadNativeAd(RecentActivity.this, mHolder.adContainer);
            }


        }

        public class AdViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout adContainer;
            public RelativeLayout nativeAdLayout;


            public AdViewHolder(View itemView) {
                super(itemView);
                adContainer = itemView.findViewById(R.id.lv_nativeads);
                nativeAdLayout = itemView.findViewById(R.id.google_native_lv);


            }
        }

        /**
         * Lookups depend on gridMode. Detailed rows find folderIcon and hide it; thumbnail cells
         * find bottomBar and rootLayout and hide the bar, name and size. Fields not found in a
         * mode stay null.
         */
        public class FileViewHolder extends RecyclerView.ViewHolder {

            public ImageView folderIcon;
            public ImageView thumbnailView;
            public ImageView selectionCheck;
            public TextView nameText;
            public TextView countText;
            public LinearLayout bottomBar, rootLayout;

            public FileViewHolder(View itemView) {
                super(itemView);

                thumbnailView = itemView.findViewById(R.id.iv_image);
                selectionCheck = itemView.findViewById(R.id.iv_selection);
                nameText = itemView.findViewById(R.id.tv_name);
                countText = itemView.findViewById(R.id.tv_count);
                if (gridMode) {
                    folderIcon = itemView.findViewById(R.id.iv_folder);
                    folderIcon.setVisibility(View.GONE);
                } else {
                    bottomBar = itemView.findViewById(R.id.iv_bottoms);
                    rootLayout = itemView.findViewById(R.id.rl_root);
                    bottomBar.setVisibility(View.GONE);
                    nameText.setVisibility(View.GONE);
                    countText.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Copies or moves the paths in MyApplication.selectedPaths into targetDir off the UI thread.
     * It shows ProgressDialog2 first, publishes per-file percentages, and queues every result for
     * media scanning. onPostExecute resets the shared state, leaves selection mode and restarts
     * loader 5 through a delayed RecentLoaderStarter.
     */
    @SuppressLint("StaticFieldLeak")
    public class PasteTask extends AsyncTask {
        public final RecentActivity activity = RecentActivity.this;
        public ProgressDialog2 progressDialog;
        public String targetDir;
        /**
         * Index of the source being processed, written by the background loop and read on the UI
         * thread in onProgressUpdate.
         */
        public int currentIndex = 0;
        /**
         * Name of the last source that could not be pasted; it stays null when every entry
         * succeeded and picks the final toast.
         */
        private String failed;

        public PasteTask(String str) {
            targetDir = str;
        }

        public void onPreExecute() {

            super.onPreExecute();
            progressDialog = new ProgressDialog2();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            progressDialog.setArguments(bundle);
            progressDialog.show(getSupportFragmentManager(), "");
        }

        @Override
        public Object doInBackground(Object[] objectInterfaceArr) {
            int i = 1;

            // Absolute form so the path comparisons below see the same prefix as the sources'
            // absolute paths.
            File targetfiles = new File(targetDir).getAbsoluteFile();
            // Original paths of moved files, scanned after the loop so the media store updates
            // their old locations.
            ArrayList<String> sources = new ArrayList<>();

            // Shows 0% before the first file is opened.
            publishProgress(new Integer[]{0});
            // MyApplication.counter picks the operation: 1 copies the paths in
            // MyApplication.selectedPaths, and 2 moves them. Any other value does neither.
            if (MyApplication.counter == 1) {
                for (int i2 = 0; i2 < MyApplication.selectedPaths.size(); i2++) {
                    File sourceFile = new File(MyApplication.selectedPaths.get(i2));
                    File fil = new File(targetfiles, sourceFile.getName());
                    currentIndex = i2;

                    // An entry is skipped when it is the target folder itself, or when its
                    // destination equals its own path, both compared ignoring case. Copying
                    // "/a/x.jpg" into "/a" gives "/a/x.jpg" and is skipped.
                    if (!sourceFile.getAbsolutePath().equalsIgnoreCase(targetfiles.getAbsolutePath())) {

                        if (!sourceFile.getAbsolutePath().equalsIgnoreCase(fil.getAbsolutePath())) {
                            System.out.println(" Target Location is Copy === >> " + fil.getAbsolutePath());

                            boolean copied = false;
                            try {
                                // Missing parent folders are created and an empty file is made
                                // first. FileOutputStream then truncates any existing file of that
                                // name, so the copy overwrites it.
                                if (!fil.getParentFile().exists()) {
                                    fil.getParentFile().mkdirs();
                                }
                                if (!fil.exists()) {
                                    fil.createNewFile();
                                }

                                // try-with-resources closes both streams on failure too. The
                                // explicit closes at the end of the body make those later closes
                                // do nothing.
                                try (InputStream fileInputStream = new FileInputStream(sourceFile);
                                     OutputStream fileOutputStream = new FileOutputStream(fil)) {

                                // 10 KB read buffer for the copy.
                                byte[] data = new byte[10240];
                                long total = 0;
                                long totalSize = sourceFile.length();

                                int count = 0;

                                while ((count = fileInputStream.read(data)) != -1) {
                                    total += count;

                                    // Percentage of the current file only, computed as a long
                                    // before the cast. For a 40960-byte file, two full reads give
                                    // total 20480 and 100 * 20480 / 40960 = 50.
                                    int i3 = (int) ((100 * total) / totalSize);

                                    publishProgress(new Integer[]{i3});

                                    fileOutputStream.write(data, 0, count);
                                }


                                fileInputStream.close();

                                fileOutputStream.flush();
                                fileOutputStream.close();
                                }
                                copied = true;
                            } catch (IOException e) {
                                e.printStackTrace();
                                // A failed file records its name and the loop moves on to the next
                                // source; earlier successes stay in place.
                                failed = sourceFile.getName();
                            }


                            // A completed copy is recorded in changedPaths, so the batch scan
                            // after the loop also covers it.
                            if (copied) {
                                changedPaths.add(fil.getAbsolutePath());
                                // Each finished copy is also scanned on its own, with a
                                // RecentScanListener tied to this task.
                                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{fil.getAbsolutePath()}, null, new RecentScanListener(RecentActivity.PasteTask.this));
                            }
                        }
                    }
                    if (i2 == MyApplication.selectedPaths.size() - 1) {
                        i = 0;
                    }

                }

            } else if (MyApplication.counter == 2) {
                // A move is a single File.renameTo per source, with the same two skip rules as the
                // copy loop.
                for (int i2 = 0; i2 < MyApplication.selectedPaths.size(); i2++) {
                    File sourceFile = new File(MyApplication.selectedPaths.get(i2));
                    File targetfile = new File(targetfiles, sourceFile.getName());
                    currentIndex = i2;
                    if (!sourceFile.getAbsolutePath().equalsIgnoreCase(targetfiles.getAbsolutePath()) && !sourceFile.getAbsolutePath().equalsIgnoreCase(targetfile.getAbsolutePath())) {
                        try {
                            // A failed renameTo marks the paste as failed and skips the entry.
                            // Otherwise the target path is recorded for scanning.
                            if (!sourceFile.renameTo(targetfile)) {
                                failed = sourceFile.getName();
                                continue;
                            }
                            System.out.println(" Target Location is Move === >> " + targetfile.getAbsolutePath());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Reached after renameTo succeeds, or after it throws and the exception is
                        // logged. The new path is queued for the batch scan and the old one for
                        // the source scan below.
                        changedPaths.add(targetfile.getAbsolutePath());

                        sources.add(sourceFile.getAbsolutePath());
                    }
                    if (i2 == MyApplication.selectedPaths.size() - 1) {
                        i = 0;
                    }
                }
            }
            // Every selected entry has been handled once the loops above end
            i = 0;
            while (i != 0) {
            }

            // The batch callback set up in onCreate reloads loader 5 and empties changedPaths once
            // this batch is scanned.
            scanner.scanFiles(changedPaths);

            int scanPending = 0;
            if (sources.size() != 0) {
                scanPending = 1;
                for (int i3 = 0; i3 < sources.size(); i3++) {
                    // Old locations of moved files are scanned with RecentPageScanListener so the
                    // media store updates its entries for paths that no longer exist.
                    MediaScannerConnection.scanFile(getApplicationContext(), sources
                            .toArray(new String[sources.size()]), null, new RecentPageScanListener(this));
                    if (i3 == sources.size() - 1) {
                        scanPending = 0;
                    }
                }
            }

            while (scanPending != 0) {
            }
            return null;

        }

        /**
         * Runs on the UI thread with the value from publishProgress. It passes the file index, the
         * percent, the number of sources and the operation code to the dialog.
         */
        public void onProgressUpdate(Object[] numArr) {
            Integer[] numArr2 = (Integer[]) numArr;
            super.onProgressUpdate(numArr2);


            progressDialog.updateProgress(currentIndex, numArr2[0], MyApplication.selectedPaths.size(), MyApplication.counter);
        }

        /**
         * doInBackground always returns null, so the cast passes null to the superclass. The
         * shared operation state is reset before the toast, and the dialog is dismissed only while
         * it is still attached.
         */
        public void onPostExecute(Object str) {
            super.onPostExecute((String) str);
            MyApplication.counter = 0;
            MyApplication.selectedPaths = new ArrayList<>();

            try {
                scanner.scanFiles(changedPaths);
                MyApplication.counter = 0;
                MyApplication.selectedPaths = new ArrayList();
                Toast.makeText(getApplicationContext(), failed != null ? "Can't paste " + failed : "Paste Sucessfully", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (progressDialog != null && progressDialog.isAdded()) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Restores the toolbar like exitSelectionMode but without notifying the adapter; the
            // loader restart below refreshes the list.
            adapter.clearSelection();
            selectionMode = false;
            selectAllButton.setVisibility(View.GONE);
            sortButton.setVisibility(View.VISIBLE);
            selectionMenu.setVisibility(View.GONE);
            RecentActivity.this.getLoaderManager().destroyLoader(5);

                changedPaths = new ArrayList<>();
                // Posted on a Handler created here on the main thread, so RecentLoaderStarter runs
                // one second later, after changedPaths has been replaced and loader 5 destroyed.
                new Handler().postDelayed(new RecentLoaderStarter(this), 1000);
        }
    }


}
