/*
 * Lists files from the MediaStore external files table whose paths end with a suffix passed in the
 * launching intent, and lets the user open, select, copy, move, rename, delete, zip, share or
 * inspect them. onCreate starts a CursorLoader under a random id, onCreateLoader builds its sorted
 * query, and onLoadFinished filters the rows into fileItems, which FileListAdapter renders, with a
 * null entry marking an ad slot. The selection lives in the selected flags of fileItems, and file
 * operations hand their paths to PasteTask and RenameTask through the static
 * MyApplication.selectedPaths and MyApplication.counter. After an operation, the touched paths
 * collect in changedPaths and go to MediaScanQueue. Its batch callback restarts the loader unless
 * needsRefresh was set to false first.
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
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import ui.StatusBarHelper;

import app.callbacks.ThemedLaunchActivity;
import app.callbacks.DocumentListScanListener2;
import app.callbacks.DocumentListMediaScanListener;
import app.callbacks.DocumentList1LoaderInitTask;
import app.callbacks.DocumentList1ScanTracker;
import app.callbacks.DocumentListLoaderRunnable;

import ads.AdHelper;
import ads.DeviceUtils;

import app.dialog.CreateFolderDialog;
import app.dialog.DeleteDialog;
import app.dialog.FileInfoDialog;
import app.dialog.FileManagerDialog;
import app.dialog.FolderInfoDialog;
import app.dialog.ProgressDialog2;
import app.dialog.SortDialog;

import model.FileItem3;

import app.ui.widget.SpaceItemDecoration;

import app.ui.widget.FileUtils;
import app.ui.widget.MediaScanQueue;
import app.ui.widget.ScanCallback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Acts as the loader's callback target and as the single click listener for the toolbar and the
 * selection menu; all list state lives in the fields below and is read by the inner adapter and
 * tasks.
 */
public class DocumentListActivity1 extends ThemedLaunchActivity implements LoaderManager.LoaderCallbacks, View.OnClickListener {


    public TextView titleView;
    public ImageView backButton;
    public MediaScanQueue mediaScanner;
    public LinearLayout selectionMenu;
    public LinearLayout copyLayout, cutLayout, deleteLayout, renameLayout, moreLayout;
    /**
     * Backs the adapter row for row and is replaced as a whole on each load; a null entry is the
     * ad slot, so every reader skips or catches nulls.
     */
    public ArrayList<FileItem3> fileItems = new ArrayList<>();
    /**
     * Taken from the "ShorcutPath" extra, this is the suffix each row's _data path must end with
     * to be listed. When the extra is absent it is null, endsWith then throws for every row, and
     * the per-row catch leaves the list empty.
     */
    public String shortcutPath;
    public ImageView sortButton;
    /**
     * True while checkboxes and the selection menu are shown. A long press sets it, and
     * exitSelectionMode, the select-all toggle, the last deselect and both tasks clear it.
     */
    public boolean selectionMode = false;
    public ImageView selectAllButton;
    public RecyclerView recyclerView;
    public FileListAdapter adapter;
    /**
     * Set from DeviceUtils.isTablet. When true, rows use a vertical LinearLayoutManager and the
     * list item layout; otherwise a four-column grid and the second item layout are used.
     */
    public boolean isListLayout;
    /**
     * Holds the paths to hand to mediaScanner.scanFiles after an operation. Copy, cut and rename
     * add the source paths up front, the operations add new or deleted paths, and a batch
     * callback, a sort or a finished task starts it over.
     */
    public ArrayList<String> changedPaths = new ArrayList<>();
    /**
     * Filled by collectFiles while building a share intent; it is reset before each share so
     * earlier shares do not leak in.
     */
    public ArrayList<String> collectedPaths = new ArrayList<>();
    /**
     * Names the one loader whose results count. onCreateLoader and onLoadFinished compare against
     * it, so a loader created under an older id gets the unsorted query and its results are
     * ignored. It is redrawn in the range 0 to 99 before each init or restart.
     */
    public int loaderId = 4;
    /**
     * When false, the next batch callback from mediaScanner only sets it back to true instead of
     * restarting the loader. Both tasks clear it before their scan, while delete and compress set
     * it to true so their scan triggers a reload.
     */
    public Boolean needsRefresh = true;

    /**
     * Runs the setup in order: views, title, layout manager, adapter, first load, then the scan
     * queue and click listeners. The adapter must exist before setAdapter, and fileItems starts
     * empty until onLoadFinished fills it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_document_list);
        StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));

        recyclerView = findViewById(R.id.rv_shorcute);
        titleView = findViewById(R.id.tv_title);
        selectionMenu = findViewById(R.id.lv_selectionMenu);
        backButton = findViewById(R.id.iv_back);
        sortButton = findViewById(R.id.iv_sortby);
        selectAllButton = findViewById(R.id.iv_selection_all);

        // A missing or empty "Foldername" extra shows the fixed title "Recent"; otherwise the
        // extra is shown as given.
        if (getIntent().getStringExtra("Foldername") == null || getIntent().getStringExtra("Foldername").equalsIgnoreCase("")) {
            titleView.setText("Recent");
        } else {
            titleView.setText(getIntent().getStringExtra("Foldername"));
        }

        shortcutPath = getIntent().getStringExtra("ShorcutPath");
        adapter = new FileListAdapter();
        recyclerView.setHasFixedSize(true);

        // Asks AdHelper to preload a native ad only while adLoadable is false, so an ad may be
        // ready when the list binds the slot.
        if (!ads.AdHelper.adLoadable) {
            ads.AdHelper.preloadNativeAd(this);
        }

        isListLayout = ads.DeviceUtils.isTablet(this);
        if (isListLayout) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), 1, false));
            this.recyclerView.addItemDecoration(new SpaceItemDecoration(8));
        } else {
            // Grid of four columns; the span lookup below gives the ad slot a whole row.
            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 4);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // Null items (the ad slot) take all 4 spans and files take 1. For 7 files with the
                // slot at index 4, row one holds items 0 to 3, row two holds only the ad, and row
                // three holds items 5 to 7. An index outside the list falls back to 1.
                public int getSpanSize(int i) {
                    FileItem3 item;
                    try {
                        item = fileItems.get(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 1;
                    }
                    return item == null ? 4 : 1;
                }
            });
            recyclerView.addItemDecoration(new SpaceItemDecoration(5));
            recyclerView.setLayoutManager(layoutManager);
        }

        // The adapter is attached before the loader starts, so onLoadFinished only has to call
        // notifyDataSetChanged.
        recyclerView.setAdapter(adapter);

        // Start async loading
        loaderId = new Random().nextInt(100);
        // initLoader delivers results to onLoadFinished on the main thread, where they are checked
        // against loaderId.
        getLoaderManager().initLoader(loaderId, null, this);

        ScanCallback i = new ScanCallback() {
            // Runs when mediaScanner finishes a batch. If needsRefresh is true, changedPaths is
            // reset and the list is reloaded on the UI thread. If it is false, the flag is only
            // re-armed, so a task that cleared it gets no reload from this batch.
            public void onBatchScanned(String[] strArr) {
                if (needsRefresh) {
                    changedPaths = new ArrayList<>();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A new id, and restartLoader, so a loader already under that id is
                            // replaced and does not hand back its earlier result.
                            loaderId = new Random().nextInt(100);
                            getLoaderManager().restartLoader(loaderId, null, DocumentListActivity1.this);
                        }
                    });
                } else {
                    needsRefresh = true;
                }
            }

            // Each scanned path is only printed; list updates wait for the batch callback.
            public void onFileScanned(String str, Uri uri) {
                System.out.println("====>>>> MediaScan ===>>> " + str);
            }
        };
        // The queue is built with the callback above; scanFiles on it is how deletes, compression
        // and the tasks report changed paths.
        mediaScanner = new MediaScanQueue(this, i);
        copyLayout = findViewById(R.id.lv_copy);
        cutLayout = findViewById(R.id.lv_cut);
        deleteLayout = findViewById(R.id.lv_delete);
        renameLayout = findViewById(R.id.lv_rename);
        moreLayout = findViewById(R.id.lv_more);

        backButton.setOnClickListener(this);
        copyLayout.setOnClickListener(this);
        cutLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        renameLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);

    }


    /**
     * In selection mode, back leaves selection mode and keeps the screen; otherwise it goes to the
     * dispatcher's default back handling.
     */
    @Override
    public void onBackPressed() {
        if (selectionMode) {
            exitSelectionMode();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // The checks run in order: back button, more menu, sort, select-all, then the switch for
        // copy, cut, delete and rename. Only one branch runs per click.
        int id = view.getId();
        if (id != R.id.iv_back) {
            if (id != R.id.lv_more) {
                if (id != R.id.iv_sortby) {
                    if (id != R.id.iv_selection_all) {
                        switch (id) {
                            case R.id.lv_copy:
                                // counter 1 tells PasteTask to copy; the cut branch sets 2 to
                                // move, and compress sets 0. The selection is copied into the
                                // static list that PasteTask reads on its background thread.
                                MyApplication.counter = 1;
                                MyApplication.selectedPaths = new ArrayList<>();
                                MyApplication.selectedPaths.addAll(this.adapter.getSelectedPaths());


                                // Source paths are queued for rescanning along with the
                                // destinations that PasteTask will add.
                                changedPaths.addAll(MyApplication.selectedPaths);

                                // The folder picked in the dialog becomes PasteTask's target. The
                                // "type" argument (0 here, 1 for cut, 2 for compress) is passed to
                                // FileManagerDialog, and the dialog cannot be cancelled by tapping
                                // outside.
                                FileManagerDialog copyDialog = new FileManagerDialog((dialog, path, type) -> {
                                    new PasteTask(path).execute(new String[0]);
                                    dialog.dismiss();
                                });
                                Bundle bundle3 = new Bundle();
                                bundle3.putInt("type", 0);
                                copyDialog.setArguments(bundle3);
                                copyDialog.setCancelable(false);
                                copyDialog.show(getSupportFragmentManager(), "");

                                break;
                            case R.id.lv_cut:
                                // Same flow as copy, except that counter 2 makes PasteTask rename
                                // each source into the target folder.
                                MyApplication.counter = 2;
                                MyApplication.selectedPaths = new ArrayList<>();
                                MyApplication.selectedPaths.addAll(this.adapter.getSelectedPaths());


                                changedPaths.addAll(MyApplication.selectedPaths);

                                FileManagerDialog cutDialog = new FileManagerDialog((dialog, path, type) -> {
                                    new PasteTask(path).execute(new String[0]);
                                    dialog.dismiss();
                                });
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("type", 1);
                                cutDialog.setArguments(bundle2);
                                cutDialog.setCancelable(false);
                                cutDialog.show(getSupportFragmentManager(), "");

                                break;
                            case R.id.lv_delete:
                                new DeleteDialog(new DeleteDialog.DeleteListener() {
                                    // Runs after the user confirms. Each selected path is deleted,
                                    // added to changedPaths, and passed to the scan queue so
                                    // MediaStore drops its row.
                                    public void onDelete(Dialog dialog) {
                                        ArrayList<String> selectedPaths = adapter.getSelectedPaths();
                                        selectedPaths.addAll(adapter.getSelectedPaths());

                                        for (String path : selectedPaths) {
                                            File file = new File(path);
                                            // File.delete removes files and empty folders only.
                                            // Its result is not checked, so the path is queued for
                                            // rescanning either way.
                                            file.delete();
                                            changedPaths.add(file.getAbsolutePath());
                                        }

                                        // needsRefresh is set to true so the scan's batch callback
                                        // restarts the loader and the deleted rows disappear from
                                        // the list.
                                        needsRefresh = true;
                                        mediaScanner.scanFiles(changedPaths);

                                        // Selection and shared state are cleared before the dialog
                                        // is dismissed; dismiss errors are only logged.
                                        exitSelectionMode();
                                        MyApplication.counter = 0;
                                        MyApplication.selectedPaths = new ArrayList<>();

                                        try {
                                            dialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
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
                                break;
                            case R.id.lv_rename:
                                // Renaming works on exactly one selected item; any other count
                                // only shows a toast.
                                ArrayList<String> selectedPaths = this.adapter.getSelectedPaths();
                                if (selectedPaths.size() == 1) {
                                    File file = new File(selectedPaths.get(0));
                                    File file2 = new File(file.getAbsolutePath());
                                    MyApplication.selectedPaths = new ArrayList<>();
                                    // RenameTask reads its source from MyApplication.selectedPaths, so
                                    // the selection is stored there.
                                    MyApplication.selectedPaths.addAll(selectedPaths);

                                    changedPaths.addAll(MyApplication.selectedPaths);
                                    CreateFolderDialog createFolderDialog = new CreateFolderDialog(new CreateFolderDialog.CreateFolderListener() {
                                        // str is the typed base name. For /sdcard/A/report.pdf
                                        // with "final" typed, the target is /sdcard/A/final.pdf.
                                        public void onConfirm(View view, Dialog dialog, String str) {

                                            String absolutePath = file2.getAbsolutePath();

                                            String str2 = "";
                                            // The old extension is everything from the last dot,
                                            // including the dot, for example ".pdf".
                                            String substring = absolutePath.substring(absolutePath.lastIndexOf("."));

                                            // The new file stays in the original folder, under the
                                            // typed name plus the old extension. Another file of
                                            // that name is kept: the dialog stays.
                                            File target = new File(file2.getParentFile(), str + str2 + substring);
                                            if (target.exists() && !target.getAbsolutePath().equalsIgnoreCase(absolutePath)) {
                                                Toast.makeText(getApplicationContext(), "File already exists", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            // RenameTask copies to the target and removes the
                                            // source on a background thread; the dialog is then
                                            // dismissed.
                                            new RenameTask(target.getAbsolutePath()).execute(new String[0]);
                                            try {
                                                dialog.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        public void onCancel(View view, Dialog dialog, String str) {
                                            try {
                                                dialog.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    Bundle bundle = new Bundle();
                                    // The dialog is prefilled with the name minus its extension:
                                    // "notes.txt" gives "notes". A name with no dot makes
                                    // substring throw, and the catch then uses the whole name.
                                    String str = "";
                                    try {
                                        str = file.getName().substring(0, file.getName().lastIndexOf("."));
                                    } catch (Exception unused) {
                                        str = file.getName();
                                    }
                                    bundle.putString("Name", str);
                                    createFolderDialog.setArguments(bundle);

                                    try {
                                        // A failure to show the dialog, for example after the
                                        // activity's state was saved, is swallowed.
                                        createFolderDialog.show(getSupportFragmentManager(), "");
                                    } catch (Exception ignored) {
                                    }

                                } else {
                                    Toast.makeText(getApplicationContext(), "please select only single item!", Toast.LENGTH_SHORT).show();
                                }

                                break;
                        }
                    } else {
                        int size, actual_size;

                        // size and actual_size start as the full list length, ad slot included.
                        actual_size = size = this.fileItems.size();
                        if (ads.AdHelper.adLoadable)
                            if (fileItems.contains(null)) {
                                // The ad slot is null and countSelected skips nulls, so one entry
                                // is taken off the total before comparing. This applies when ads
                                // can load and the list holds the ad slot.
                                actual_size = actual_size - 1;
                            }

                        // If every file is already selected, the button clears the selection and
                        // leaves selection mode. Otherwise it selects all. For 6 files plus the ad
                        // slot, actual_size is 6, so a seventh count is never needed.
                        if (this.adapter.countSelected() == actual_size) {
                            this.adapter.clearSelection();
                            this.selectionMode = false;
                            this.adapter.notifyDataSetChanged();
                            selectAllButton.setVisibility(View.GONE);
                            selectionMenu.setVisibility(View.GONE);
                            sortButton.setVisibility(View.VISIBLE);

                        } else {
                            // The loop covers every row, including the null ad slot; setting its
                            // flag throws, and the per-item catch skips it.
                            for (int i = 0; i < this.adapter.getItemCount(); i++) {
                                try {
                                    this.fileItems.get(i).selected = true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            this.selectAllButton.setImageResource(R.drawable.ic_unselect_all);
                            this.adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    new SortDialog(new SortDialog.SortListener() {
                        // After the sort choice is applied, the loader is restarted under a new id
                        // so onCreateLoader reads the new sort value from
                        // MyApplication.getSorting.
                        public void onSortApplied(Dialog dialog) {
                            changedPaths = new ArrayList<>();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loaderId = new Random().nextInt(100);
                                    getLoaderManager().restartLoader(loaderId, null, DocumentListActivity1.this);
                                }
                            });
                        }
                    }).show(getSupportFragmentManager(), "");
                }
            } else {
                // OVERFLOW / MORE OPTIONS MENU:
                // User taps ⋮ to see: Compress | Info | Share

                try {
                    // The overflow popup anchors to the tapped view; any failure while building or
                    // showing it is only logged.
                    PopupMenu popupMenu = new PopupMenu(this, view);
                    popupMenu.getMenuInflater().inflate(R.menu.other_options, popupMenu.getMenu());
                    // Icons in the popup are forced on only on API 29 and up, where
                    // setForceShowIcon exists.
                    if (Build.VERSION.SDK_INT >= 29) {
                        popupMenu.setForceShowIcon(true);
                    }

                    // Item click listeners for each menu item:
                    popupMenu.setOnMenuItemClickListener(menuItem -> {
                        int itemId = menuItem.getItemId();
                        switch (itemId) {
                            case R.id.compress:  // ZIP multiple files
                                // counter 0 marks no pending paste, and the selection is copied to
                                // the static list that the zip thread reads.
                                MyApplication.counter = 0;
                                MyApplication.selectedPaths = new ArrayList<>();
                                MyApplication.selectedPaths.addAll(adapter.getSelectedPaths());

                                FileManagerDialog filemanagerdialog = new FileManagerDialog((dialog, path, type) -> {

                                    // The archive goes into the picked folder and is named by the
                                    // current time in milliseconds plus ".zip".
                                    File path1 = new File(path);
                                    String ZipFile = path1 + "/" + new Date().getTime() + ".zip";


                                    // Zipping runs on a plain thread so file I/O stays off the UI
                                    // thread; the result is posted back with runOnUiThread.
                                    new Thread(() -> {
                                    // Becomes true once at least one file has been added to the archive
                                    boolean success = false;
                                    try {

                                        FileOutputStream fos = new FileOutputStream(ZipFile);
                                        ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(fos));

                                        // 1 KB buffer, also used as the BufferedInputStream size.
                                        byte[] buffer = new byte[1024];
                                        for (int i1 = 0; i1 < MyApplication.selectedPaths.size(); i1++) {

                                            try {
                                                File file2 = new File(MyApplication.selectedPaths.get(i1));

                                                // Skipped when the source is the target folder
                                                // itself (compared ignoring case).
                                                if (!file2.getAbsolutePath().equalsIgnoreCase(path)) {
                                                    Log.v("Compress", "Adding: " + MyApplication.selectedPaths.get(i1));
                                                    // A selected folder cannot be opened with
                                                    // FileInputStream, so it throws an IOException, is
                                                    // logged, and is left out of the archive.
                                                    try (FileInputStream inputStream = new FileInputStream(MyApplication.selectedPaths.get(i1));
                                                         BufferedInputStream origin = new BufferedInputStream(inputStream, buffer.length)) {

                                                    // Entry names keep only the part after the last "/",
                                                    // so folders are flattened. A second file with the
                                                    // same name makes putNextEntry throw a ZipException,
                                                    // which the IOException catch turns into a skipped
                                                    // file.
                                                    zos.putNextEntry(new ZipEntry(MyApplication.selectedPaths.get(i1).substring(MyApplication.selectedPaths.get(i1).lastIndexOf("/") + 1)));
                                                    int count;
                                                    while ((count = origin.read(buffer, 0, 1024)) != -1) {
                                                        zos.write(buffer, 0, count);
                                                    }
                                                    origin.close();
                                                    success = true;
                                                    }
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // Closing the stream writes the archive's central
                                        // directory; without it the file is not a readable zip.
                                        zos.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // success is copied into a final local so the UI lambda can
                                    // read it.
                                    final boolean zipped = success;
                                    runOnUiThread(() -> {
                                    // Only when something was added is the archive scanned and the
                                    // shared selection cleared; otherwise MyApplication.selectedPaths
                                    // keeps the selection.
                                    if (zipped) {
                                        try {
                                            changedPaths.add(ZipFile);
                                            needsRefresh = true;
                                            mediaScanner.scanFiles(changedPaths);

                                            MyApplication.counter = 0;
                                            MyApplication.selectedPaths = new ArrayList<>();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // The archive path is shown whether or not anything was
                                    // zipped; the selection is then cleared and the picker
                                    // dismissed.
                                    Toast.makeText(getApplicationContext(), ZipFile + "", Toast.LENGTH_SHORT).show();
                                    exitSelectionMode();

                                    dialog.dismiss();
                                    });
                                    }).start();
                                });
                                Bundle bundle5 = new Bundle();
                                bundle5.putInt("type", 2);
                                filemanagerdialog.setArguments(bundle5);
                                filemanagerdialog.setCancelable(false);
                                filemanagerdialog.show(getSupportFragmentManager(), "");

                                return true;
                            case R.id.info:  // Show file info
                                // One selected path opens FileInfoDialog for it; zero or several
                                // go to FolderInfoDialog as a list.
                                ArrayList<String> selectedPaths = adapter.getSelectedPaths();
                                if (selectedPaths.size() == 1) {
                                    new FileInfoDialog(selectedPaths.get(0)).show(getSupportFragmentManager(), "");
                                } else {
                                    new FolderInfoDialog(selectedPaths).show(getSupportFragmentManager(), "");

                                }
                                return true;
                            case R.id.share:  // Share files via other apps
                                // Every selected file is added, and every file below each selected
                                // folder is added recursively by collectFiles.
                                collectedPaths = new ArrayList<>();
                                ArrayList<String> selectedPaths2 = this.adapter.getSelectedPaths();
                                for (int i = 0; i < selectedPaths2.size(); i++) {
                                    collectFiles(new File(selectedPaths2.get(i)));
                                }
                                // Send Multiple Objects
                                Intent share = new Intent();
                                share.setAction(Intent.ACTION_SEND_MULTIPLE);
                                share.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                                share.setType("image/*");
                                ArrayList<Uri> files = new ArrayList<>();

                                // From API 24 on, file paths are turned into content URIs through
                                // FileProvider under this app's authority. Older versions use
                                // plain file URIs.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    for (int i = 0; i < collectedPaths.size(); i++) {
                                        files.add(FileProvider.getUriForFile(this, "com.tech.filemanager.provider", new File(collectedPaths.get(i))));
                                    }
                                } else {
                                    for (int i = 0; i < collectedPaths.size(); i++) {
                                        File file = new File(collectedPaths.get(i));
                                        Uri uri = Uri.fromFile(file);
                                        files.add(uri);
                                    }
                                }
                                share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                                startActivity(share);
                                return true;
                        }
                        // Unknown menu items are reported as not handled.
                        return false;
                    });

                    popupMenu.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // BACK BUTTON
            onBackPressed();
        }
    }

    /**
     * Queries every row of the external files table with no projection or filter; filtering
     * happens in onLoadFinished. Sort values 0 to 5 map to title, date_added and _size, each
     * ascending then descending. Any other sort value, or an id other than loaderId, gives
     * unsorted rows.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        if (i == loaderId) {
            int i2 = MyApplication.getSorting(this);
            if (i2 == 0) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "title ASC");
            } else if (i2 == 1) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "title DESC");
            } else if (i2 == 2) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "date_added ASC");
            } else if (i2 == 3) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "date_added DESC");
            } else if (i2 == 4) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "_size ASC");
            } else if (i2 == 5) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "_size DESC");
            }
        }
        return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, null);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Results from loaders other than the current loaderId are dropped. Otherwise fileItems is
     * rebuilt from the cursor and an ad slot is inserted.
     */
    @Override
    public void onLoadFinished(Loader loader, Object o) {
        Cursor cursor = (Cursor) o;
        if (loader.getId() == loaderId) {
            try {
                this.fileItems = new ArrayList<>();
                if (cursor != null) {
                    try {
                        // An empty cursor makes the first getString throw. The row catch swallows
                        // it, moveToNext returns false, and the loop ends with no items.
                        cursor.moveToFirst();

                        while (true) {
                            try {
                                String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                                // Rows inside hidden folders are skipped: /sdcard/.thumbs/a.pdf
                                // has "/." in its parent path, while /sdcard/Docs/a.pdf does not.
                                if (!new File(string).getParentFile().getAbsolutePath().contains("/.")) {
                                    if (string.endsWith(shortcutPath)) {
                                        // The stored extension includes the dot, for example
                                        // ".docx". The adapter lowercases it to pick an icon and
                                        // strips the dot to find a MIME type.
                                        String substring = string.substring(string.lastIndexOf("."));

                                        // Each item stores the MediaStore _id (used to build the
                                        // open URI), the title, the path, date_added, the
                                        // extension, and a cleared selected flag.
                                        this.fileItems.add(new FileItem3(Long.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("_id"))), cursor.getString(cursor.getColumnIndexOrThrow("title")), cursor.getString(cursor.getColumnIndexOrThrow("_data")), cursor.getString(cursor.getColumnIndexOrThrow("date_added")), substring, false));

                                    }
                                }
                            } catch (Exception e) {
                                // Rows that cannot be read are skipped
                            }
                            try {
                                if (!cursor.moveToNext()) {
                                    break;
                                }
                            } catch (Exception e) {
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // A cursor that cannot be positioned yields no items
                    }
                    // The cursor is left open; the CursorLoader owns and closes it.
                }
                try {
                    // With ads loadable and at least 5 files, a null slot is inserted at index 4
                    // so the ad shows after the fourth file; with 4 or fewer files there is no
                    // slot.
                    if (AdHelper.adLoadable)
                        if (this.fileItems.size() >= 5) {
                            this.fileItems.add(4, null);
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A full refresh is needed because the whole list object was replaced.
            this.adapter.notifyDataSetChanged();
        }
    }

    // Inner adapter class
    public class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View type for file rows; adViewType marks the null ad slot.
         */
        public int itemViewType = 0;
        public int adViewType = 1;

        public FileListAdapter() {
        }

        @Override
        public int getItemViewType(int i) {
            if (DocumentListActivity1.this.fileItems.get(i) == null) {
                return adViewType;
            }
            return itemViewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            // The ad slot gets the native ad layout. Files get the list or grid item layout,
            // depending on isListLayout.
            if (i == adViewType) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_google_native, viewGroup, false);
                return new NativeAdViewHolder(view);
            } else {
                View view = null;

                if (DocumentListActivity1.this.isListLayout) {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_document_list, viewGroup, false);
                } else {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_document_list2, viewGroup, false);
                }
                return new FileViewHolder(view);
            }

        }

        @Override
        public int getItemCount() {
            return fileItems.size();
        }

        public class FileViewHolder extends RecyclerView.ViewHolder {

            public TextView nameView;
            public TextView sizeView;
            public ImageView checkBox, iconView;

            public LinearLayout mainLayout;

            public FileViewHolder(View view) {
                super(view);
                checkBox = view.findViewById(R.id.iv_checkbox);
                iconView = view.findViewById(R.id.iv_icon);
                nameView = view.findViewById(R.id.tv_name);
                sizeView = view.findViewById(R.id.tv_size);
                mainLayout = view.findViewById(R.id.llMain);

                // In the grid, each cell's height is set to one third of the screen width minus
                // 10dp. For a 1080 px wide screen where 10dp is 30 px, that is (1080 - 30) / 3 =
                // 350 px.
                if (!isListLayout) {
                    int width = view.getResources().getDisplayMetrics().widthPixels;
                    int height = view.getResources().getDisplayMetrics().heightPixels;
                    int spanCount = 3; // 3 columns
                    int spacing = MyApplication.dpToPx(10);
                    int itemWidth = (width - spacing) / spanCount;
                    int itemHeight = (height - spacing) / spanCount;
                    mainLayout.getLayoutParams().height = itemWidth;
                }
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            FileItem3 item;
            int viewType = getItemViewType(i);

            if (viewType == itemViewType) {
                final FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;

                item = DocumentListActivity1.this.fileItems.get(i);

                // The name and size come from the file on disk, not from the cursor's title, so
                // the size reflects the file's current length.
                File file = new File(item.path);
                fileViewHolder.nameView.setText(file.getName());
                fileViewHolder.sizeView.setText(FileUtils.formatFileSize(file.length()));

                // Checkboxes show only in selection mode and mirror the item's selected flag.
                if (DocumentListActivity1.this.selectionMode) {
                    fileViewHolder.checkBox.setVisibility(View.VISIBLE);
                    if (item.selected) {
                        fileViewHolder.checkBox.setImageResource(R.drawable.ic_cb_select1);
                    } else {
                        fileViewHolder.checkBox.setImageResource(R.drawable.ic_cb_unselect1);
                    }
                } else {
                    fileViewHolder.checkBox.setVisibility(View.GONE);
                }

                // The icon is chosen by lowercased extension; extensions not listed set no icon
                // here.
                switch (item.extension.toLowerCase()) {
                    case ".pdf":
                        fileViewHolder.iconView.setImageResource(R.drawable.ic_pdf1);
                        break;
                    case ".doc":
                    case ".docx":
                        fileViewHolder.iconView.setImageResource(R.drawable.ic_doc1);
                        break;
                    case ".xls":
                    case ".xlsx":
                        fileViewHolder.iconView.setImageResource(R.drawable.ic_xls1);
                        break;
                    case ".ppt":
                    case ".pptx":
                        fileViewHolder.iconView.setImageResource(R.drawable.ic_ppt1);
                        break;
                    case ".txt":
                        fileViewHolder.iconView.setImageResource(R.drawable.ic_txt1);
                        break;
                    case ".html":
                        fileViewHolder.iconView.setImageResource(R.drawable.ic_html1);
                        break;
                    case ".xml":
                        fileViewHolder.iconView.setImageResource(R.drawable.ic_xml1);
                        break;
                    case ".css":
                        fileViewHolder.iconView.setImageResource(R.drawable.ic_css1);
                        break;
                    case ".psd":
                        fileViewHolder.iconView.setImageResource(R.drawable.ic_psd1);
                        break;
                    case ".svg":
                        fileViewHolder.iconView.setImageResource(R.drawable.ic_svg1);
                        break;

                }
                // Outside selection mode, a tap opens the file with a VIEW intent. In selection
                // mode, it toggles the item and updates the toolbar.
                fileViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String substring = item.path.substring(item.path.lastIndexOf("."));

                        if (!DocumentListActivity1.this.selectionMode) {
                            if (Build.VERSION.SDK_INT >= 24) {
                                try {
                                    // The data URI is the MediaStore files URI plus the row's _id,
                                    // so the viewer reads the file through MediaStore rather than
                                    // by path.
                                    Uri fromFile = Uri.parse(MediaStore.Files.getContentUri("external") + "/" + item.mediaId);
                                    // The dot is dropped before the MIME lookup: ".pdf" becomes
                                    // "pdf", which maps to "application/pdf". An unknown extension
                                    // yields a null type.
                                    String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(substring.substring(1));
                                    Intent intent = new Intent();
                                    intent.setDataAndType(fromFile, mimeTypeFromExtension);
                                    intent.setAction("android.intent.action.VIEW");
                                    intent.setFlags(1 | 268435456);
                                    // The intent is started from the application context, and
                                    // failures such as no matching viewer are only logged.
                                    DocumentListActivity1.this.getApplicationContext().startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    Uri fromFile2 = Uri.parse(MediaStore.Files.getContentUri("external") + "/" + item.mediaId);
                                    String mimeTypeFromExtension2 = MimeTypeMap.getSingleton().getMimeTypeFromExtension(substring.substring(1));
                                    Intent intent2 = new Intent("android.intent.action.VIEW");
                                    intent2.setDataAndType(fromFile2, mimeTypeFromExtension2);
                                    DocumentListActivity1.this.startActivity(intent2);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }


                        } else {
                            if (item.selected) {
                                item.selected = false;
                            } else {
                                item.selected = true;
                            }
                            // After the toggle, zero selected leaves selection mode. A count equal
                            // to the number of files, not counting the ad slot, shows the
                            // unselect-all icon. For 3 files plus the slot, the third selection
                            // matches 4 - 1 = 3.
                            int countSelected = countSelected();
                            if (countSelected == 0) {
                                selectionMode = false;
                                selectAllButton.setVisibility(View.GONE);
                                sortButton.setVisibility(View.VISIBLE);
                                selectionMenu.setVisibility(View.GONE);
                            } else if (countSelected == fileItems.size() - (fileItems.contains(null) ? 1 : 0)) {
                                selectAllButton.setImageResource(R.drawable.ic_unselect_all);
                                selectionMenu.setVisibility(View.VISIBLE);

                            } else {
                                selectAllButton.setImageResource(R.drawable.ic_select_empty);
                                selectionMenu.setVisibility(View.VISIBLE);

                            }
                            // A full refresh redraws every checkbox.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

                fileViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    // A long press turns selection mode on and then calls performClick, so the
                    // same tap handler selects the pressed item and updates the toolbar.
                    public boolean onLongClick(View view) {
                        DocumentListActivity1.this.selectionMode = true;
                        sortButton.setVisibility(View.GONE);
                        selectAllButton.setVisibility(View.VISIBLE);
                        selectionMenu.setVisibility(View.VISIBLE);
                        view.performClick();
                        return true;
                    }
                });


            } else if (viewType == adViewType) {
                final FileListAdapter.NativeAdViewHolder holder = (FileListAdapter.NativeAdViewHolder) viewHolder;
                // The ad is loaded into the slot's container on every bind of that position.
                ads.AdHelper.loadNativeAd(DocumentListActivity1.this, holder.adContainer);
            }
        }

        /**
         * Returns a new list of the selected files' paths in list order, skipping the ad slot; an
         * empty selection gives an empty list.
         */
        public ArrayList<String> getSelectedPaths() {
            ArrayList<String> paths = new ArrayList<>();
            try {
                for (int i = 0; i < fileItems.size(); i++) {
                    try {
                        if (fileItems.get(i) != null && fileItems.get(i).selected) {
                            try {
                                paths.add(DocumentListActivity1.this.fileItems.get(i).path);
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

            return paths;
        }


        /**
         * Counts selected files; null ad slots are skipped, so the result ranges from 0 to the
         * number of files.
         */
        public int countSelected() {
            int count = 0;
            for (int i = 0; i < fileItems.size(); i++) {
                if (fileItems.get(i) != null && fileItems.get(i).selected) {
                    count++;
                }
            }
            return count;
        }


        public class NativeAdViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout adContainer;
            public RelativeLayout nativeAdLayout;

            public NativeAdViewHolder(View view) {
                super(view);
                adContainer = view.findViewById(R.id.lv_nativeads);
                nativeAdLayout = view.findViewById(R.id.google_native_lv);
            }
        }

        /**
         * Clears every selected flag; the null ad slot throws and is skipped by the per-item
         * catch.
         */
        public void clearSelection() {
            try {
                for (int i = 0; i < fileItems.size(); i++) {
                    try {
                        fileItems.get(i).selected = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }  // End of FileListAdapter

    /**
     * Resets selection and toolbar visibility to the browsing state and redraws the list;
     * fileItems itself is kept.
     */
    public void exitSelectionMode() {
        adapter.clearSelection();
        selectionMode = false;
        selectionMenu.setVisibility(View.GONE);
        selectAllButton.setVisibility(View.GONE);
        sortButton.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    // Adds the path of the file, or of every file below the folder, to collectedPaths
    public ArrayList<String> collectFiles(File file) {
        // A folder adds its files recursively, so a folder A holding a.txt and sub/b.txt adds both
        // paths. If listFiles returns null, reading its length throws and is caught, and that
        // folder adds nothing. The shared collectedPaths list is returned.
        if (file.isDirectory()) {
            try {
                File[] files = file.listFiles();
                try {
                    for (int i = 0; i < files.length; i++) {
                        try {
                            if (files[i].isDirectory()) {
                                collectFiles(files[i]);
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
            collectedPaths.add(file.getAbsolutePath());
        }
        return collectedPaths;
    }

    @SuppressLint("StaticFieldLeak")
    public class RenameTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog2 progressDialog;
        /**
         * Index of the file being copied, read by onProgressUpdate for the dialog.
         */
        public int currentIndex = 0;
        public String targetPath;
        public final DocumentListActivity1 activity = DocumentListActivity1.this;

        public RenameTask(String targetPath) {
            this.targetPath = targetPath;
        }

        @Override
        public String doInBackground(String... strings) {
            // The rename is done as copy-then-delete. The single selected path comes from
            // MyApplication.selectedPaths, and the copy is written to the new name.
            File target = new File(targetPath);
            ArrayList<String> scanPaths = new ArrayList<>();
            int pending = 1;
            for (int index = 0; index < MyApplication.selectedPaths.size(); index++) {
                try {
                    File source = new File(MyApplication.selectedPaths.get(index));
                    File destination = new File(target.getAbsolutePath());
                    // destination equals target, so both checks together skip a rename to the
                    // current path, and a rename onto an existing file is skipped as well. Because
                    // the comparison ignores case, a case-only rename is skipped too.
                    if (!source.getAbsolutePath().equalsIgnoreCase(target.getAbsolutePath())
                            && !source.getAbsolutePath().equalsIgnoreCase(destination.getAbsolutePath())
                            && !target.exists()) {
                        currentIndex = index;
                        try {
                            // The source is reopened by its parent folder plus its name, which
                            // points to the same file as source.
                            try (InputStream in = new FileInputStream(source.getParentFile().getAbsolutePath() + "/" + source.getName());
                                 OutputStream out = new FileOutputStream(target.getAbsolutePath())) {
                                byte[] buffer = new byte[10240];
                                long copied = 0L;
                                long length = source.length();
                                int read;
                                while ((read = in.read(buffer)) != -1) {
                                    copied += read;
                                    // Progress is a whole percent: 30720 of 102400 bytes gives 30.
                                    // An empty source never enters the loop, so a length of 0 is
                                    // never divided by.
                                    publishProgress((int) (100L * copied / length));
                                    out.write(buffer, 0, read);
                                }
                                in.close();
                                out.flush();
                                out.close();
                                // The source is removed only after the copy stream is closed.
                                if (source.delete()) {
                                    source.deleteOnExit();
                                }
                            } catch (FileNotFoundException e) {
                                Log.e("tag", e.getMessage());
                            } catch (Exception e) {
                                Log.e("tag", e.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The old path is rescanned so MediaStore drops its row, and the new path
                        // goes into changedPaths for the queue. Both are added even when the copy
                        // threw.
                        scanPaths.add(source.getAbsolutePath());
                        changedPaths.add(destination.getAbsolutePath());
                    }
                    if (index == MyApplication.selectedPaths.size() - 1) {
                        pending = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Waits until the last item has been handled
            while (pending != 0) {
            }
            int scanning;
            if (scanPaths.size() != 0) {
                scanning = 1;
                for (int i = 0; i < scanPaths.size(); i++) {
                    try {
                        // The old paths are passed to MediaScannerConnection, with
                        // DocumentList1ScanTracker taking its callbacks.
                        MediaScannerConnection.scanFile(DocumentListActivity1.this.getApplicationContext(),
                                scanPaths.toArray(new String[scanPaths.size()]), null, new DocumentList1ScanTracker(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (i == scanPaths.size() - 1) {
                        scanning = 0;
                    }
                }
            } else {
                scanning = 0;
            }
            while (scanning != 0) {
            }
            // needsRefresh is cleared before scanning, so the queue's next batch callback only
            // re-arms it instead of restarting the loader.
            needsRefresh = false;
            mediaScanner.scanFiles(changedPaths);
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the UI thread. It clears the static selection and changedPaths, resets the
            // selection UI, and posts DocumentListLoaderRunnable after one second.
            MyApplication.selectedPaths.clear(); MyApplication.selectedPaths = new ArrayList<>();
            changedPaths.clear();
            changedPaths = new ArrayList<>();
            adapter.clearSelection();
            selectionMode = false;
            selectAllButton.setVisibility(View.GONE);
            sortButton.setVisibility(View.VISIBLE);
            selectionMenu.setVisibility(View.GONE);
            changedPaths = new ArrayList<>();
            new Handler().postDelayed(new DocumentListLoaderRunnable(this), 1000L);
            try {
                // The progress dialog is dismissed only if it is still attached, which avoids
                // dismissing a fragment that was never added or is already gone.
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
            // Shown on the UI thread before doInBackground starts, so onProgressUpdate always
            // finds a dialog.
            progressDialog = new ProgressDialog2();
            Bundle bundle = new Bundle(); bundle.putInt("type", 2);
            progressDialog.setArguments(bundle);
            progressDialog.show(getSupportFragmentManager(), "");
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Passes the current index, the percent just published, the selection size and a fixed
            // mode value of 5 to the dialog.
            progressDialog.updateProgress(currentIndex, values[0], MyApplication.selectedPaths.size(), 5);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class PasteTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog2 progressDialog;
        /**
         * Name of the most recent source whose move failed; when set, the final toast reports it
         * instead of success.
         */
        public String moveFailed;
        public int currentIndex = 0;
        public String targetPath;
        public final DocumentListActivity1 activity = DocumentListActivity1.this;

        public PasteTask(String targetPath) {
            this.targetPath = targetPath;
        }

        @Override
        public String doInBackground(String... strings) {
            File targetDir = new File(targetPath).getAbsoluteFile();
            ArrayList<String> movedPaths = new ArrayList<>();
            // Publishing 0 first resets the dialog's bar before any file is read.
            publishProgress(0);
            // counter is read once, so later changes to it do not switch modes mid-run. Any value
            // other than 1 or 2 copies nothing.
            int mode = MyApplication.counter;
            int pending;
            if (mode == 1) {
                // Copy
                pending = 1;
                for (int index = 0; index < MyApplication.selectedPaths.size(); index++) {
                    File source = new File(MyApplication.selectedPaths.get(index));
                    File destination = new File(targetDir, source.getName());
                    currentIndex = index;
                    // A source is skipped when it is the target folder itself or already sits at
                    // the destination, compared ignoring case. Copying /sdcard/A/x.pdf into
                    // /sdcard/A gives the destination /sdcard/A/x.pdf and is skipped.
                    if (!source.getAbsolutePath().equalsIgnoreCase(targetDir.getAbsolutePath())
                            && !source.getAbsolutePath().equalsIgnoreCase(destination.getAbsolutePath())) {
                        System.out.println(new StringBuilder(" Target Location is Copy === >> ")
                                .append(destination.getAbsolutePath()).toString());
                        try {
                            // Missing parent folders are created. An existing file at the
                            // destination is truncated and overwritten by the FileOutputStream.
                            if (!destination.getParentFile().exists()) {
                                destination.getParentFile().mkdirs();
                            }
                            if (!destination.exists()) {
                                destination.createNewFile();
                            }
                            // A folder as source cannot be opened with FileInputStream; the
                            // IOException is logged and nothing is copied into it.
                            try (InputStream in = new FileInputStream(source);
                                 OutputStream out = new FileOutputStream(destination)) {
                            byte[] buffer = new byte[10240];
                            long copied = 0L;
                            long length = source.length();
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                copied += read;
                                publishProgress((int) (100L * copied / length));
                                out.write(buffer, 0, read);
                            }
                            in.close();
                            out.flush();
                            out.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Each destination is queued in changedPaths and also scanned at once,
                        // with DocumentListScanListener2 taking the callback.
                        changedPaths.add(destination.getAbsolutePath());
                        MediaScannerConnection.scanFile(DocumentListActivity1.this.getApplicationContext(),
                                new String[]{destination.getAbsolutePath()}, null, new DocumentListScanListener2(this));
                    }
                    if (index == MyApplication.selectedPaths.size() - 1) {
                        pending = 0;
                    }
                }
            } else if (mode == 2) {
                // Move
                pending = 1;
                for (int index = 0; index < MyApplication.selectedPaths.size(); index++) {
                    File source = new File(MyApplication.selectedPaths.get(index));
                    File destination = new File(targetDir, source.getName());
                    currentIndex = index;
                    if (!source.getAbsolutePath().equalsIgnoreCase(targetDir.getAbsolutePath())
                            && !source.getAbsolutePath().equalsIgnoreCase(destination.getAbsolutePath())) {
                        boolean moved = false;
                        try {
                            // A move is a single rename; the paths below are recorded only when
                            // it succeeds.
                            moved = source.renameTo(destination);
                            System.out.println(" Target Location is Move === >> " + destination.getAbsolutePath());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (moved) {
                        changedPaths.add(destination.getAbsolutePath());
                        movedPaths.add(source.getAbsolutePath());
                        } else {
                            moveFailed = source.getName();
                        }
                    }
                    if (index == MyApplication.selectedPaths.size() - 1) {
                        pending = 0;
                    }
                }
            } else {
                pending = 1;
            }
            // Waits until the last item has been handled
            while (pending != 0) {
            }
            // needsRefresh is cleared so the queue's next batch callback does not restart the
            // loader; onPostExecute instead destroys the loader and posts a delayed task.
            needsRefresh = false;
            mediaScanner.scanFiles(changedPaths);
            int scanning;
            // Old locations of moved files are scanned so MediaStore removes their rows; copies
            // leave this list empty.
            if (movedPaths.size() != 0) {
                scanning = 1;
                for (int i = 0; i < movedPaths.size(); i++) {
                    MediaScannerConnection.scanFile(DocumentListActivity1.this.getApplicationContext(),
                            movedPaths.toArray(new String[movedPaths.size()]), null, new DocumentListMediaScanListener(this));
                    if (i == movedPaths.size() - 1) {
                        scanning = 0;
                    }
                }
            } else {
                scanning = 0;
            }
            while (scanning != 0) {
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the UI thread. It resets the paste mode and the shared selection, then
            // reports either success or the last failed move.
            MyApplication.counter = 0;
            MyApplication.selectedPaths.clear(); MyApplication.selectedPaths = new ArrayList<>();
            try {
                MyApplication.counter = 0;
                MyApplication.selectedPaths = new ArrayList<>();
                Toast.makeText(DocumentListActivity1.this.getApplicationContext(), moveFailed != null ? "Can't paste " + moveFailed : "Paste Sucessfully", Toast.LENGTH_SHORT).show();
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
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter.clearSelection();
            selectionMode = false;
            selectAllButton.setVisibility(View.GONE);
            sortButton.setVisibility(View.VISIBLE);
            selectionMenu.setVisibility(View.GONE);
            // The current loader is destroyed so its pending result is not delivered.
            // DocumentList1LoaderInitTask is posted on the main thread's handler after one second.
            getLoaderManager().destroyLoader(loaderId);
            changedPaths = new ArrayList<>();
            new Handler().postDelayed(new DocumentList1LoaderInitTask(this), 1000L);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is created on the UI thread before the background work, so progress
            // updates always have a target.
            progressDialog = new ProgressDialog2();
            Bundle bundle = new Bundle(); bundle.putInt("type", 2);
            progressDialog.setArguments(bundle);
            progressDialog.show(getSupportFragmentManager(), "");
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // The dialog receives the current index, the percent, the total selected and the paste
            // mode from counter (1 copy, 2 move).
            progressDialog.updateProgress(currentIndex, values[0], MyApplication.selectedPaths.size(), MyApplication.counter);
        }
    }

}
