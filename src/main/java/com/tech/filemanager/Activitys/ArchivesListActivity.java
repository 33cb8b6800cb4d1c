/*
 * Lists archive files (.zip, .rar, .rar4) found in the device media index, in a grid or a list.
 * The user can select them to copy, move, delete, rename, share or inspect, or tap one to extract
 * it into a chosen folder. A CursorLoader queries the MediaStore external files table in the saved
 * sort order, and onLoadFinished filters its rows into the files list. The inner FileAdapter draws
 * that list and shows a native ad for the null entry it may contain. Selection lives in each
 * FileItem3's selected flag; operations pass their sources through the static
 * MyApplication.selectedPaths and MyApplication.counter, which PasteTask and MoveTask read on a
 * background thread. Touched paths gather in changedPaths and go to MediaScanQueue, whose batch
 * callback restarts the loader under a new random id so the list reloads.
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
import android.view.MenuItem;
import android.view.LayoutInflater;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import ui.StatusBarHelper;

import ads.AdHelper;
import ads.DeviceUtils;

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

import app.ui.widget.SpaceItemDecoration;

import model.FileItem3;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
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
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Serves as the click listener for the toolbar and selection menu, and as the raw-typed loader
 * callback for the MediaStore query. Only the loader whose id equals loaderId is built with the
 * chosen sort order, and only its results are shown.
 */
public class ArchivesListActivity extends ThemedLaunchActivity implements LoaderManager.LoaderCallbacks, View.OnClickListener
{
    public RecyclerView recyclerView;
    public ImageView backButton, sortButton, selectAllButton;
    public TextView titleView;

    public LinearLayout selectionMenuLayout, copyLayout, cutLayout, deleteLayout, renameLayout, moreLayout;

    /**
     * True when DeviceUtils.isTablet reports a tablet. It selects a vertical list with
     * item_document_list rows; false selects a 4-span grid with item_document_list2 cells whose
     * height is set in FileViewHolder.
     */
    public boolean useLinearLayout;
    public FileAdapter adapter;
    public MediaScanQueue mediaScanManager;
    /**
     * One FileItem3 per listed archive, plus at most one null entry at index 4 that marks the ad
     * row. Adapter methods read this field directly, and onLoadFinished replaces it with a new
     * list on every load, so no reference to an old list should be kept.
     */
    public ArrayList<FileItem3> files = new ArrayList<>();

    /**
     * While true, row taps toggle selection instead of starting an extraction, and bound rows show
     * their checkbox.
     */
    public boolean selectionMode = false;
    /**
     * Collects the paths that operations create, remove or rename, so MediaScanQueue can bring the
     * media index up to date. The sort callback, the scan callback and both tasks' onPostExecute
     * reset it.
     */
    public ArrayList<String> changedPaths = new ArrayList<>();

    /**
     * Output of collectFiles, which appends without clearing, so each caller assigns a new list
     * before walking.
     */
    public ArrayList<String> collectedPaths = new ArrayList<>();
    /**
     * Id of the live loader. Each reload draws a new value in 0..99, and onCreateLoader and
     * onLoadFinished act only on this id. The starting 6 is replaced in onCreate before the first
     * initLoader.
     */
    public int loaderId = 6;
    /**
     * Suffix from the "ShorcutPath" extra. A row is listed only if its lowercased path ends with
     * it. When the extra is absent, String.endsWith(null) throws NullPointerException for every
     * row, each row is skipped, and the list stays empty.
     */
    public String shortcutPath;
    /**
     * Decides what the next MediaScanQueue batch does. When true, the batch restarts the loader.
     * When false, the batch only sets it back to true. MoveTask and PasteTask set it false before
     * scanning because they reload on their own one second after they finish.
     */
    public Boolean refreshNeeded = true;

    /**
     * Routes clicks by view id. Copy and cut only fill the shared selection and open a folder
     * picker, and the chosen folder starts PasteTask. Delete, compress and extract do their work
     * in the dialog callbacks on the UI thread.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                return;
            // Acts as a toggle. Pressing it with every archive selected clears the selection;
            // otherwise it selects every row.
            case R.id.iv_selection_all:

                // The ad placeholder row is not selectable
                int allFiles = this.files.size();
                if (this.files.contains(null)) {
                    allFiles -= 1;
                }

                // Example: 6 archives plus the ad row give size 7 and allFiles 6. With 6 selected,
                // the selection is cleared, selection mode ends and the toolbar returns to the
                // sort button.
                if (this.adapter.countSelected() == allFiles) {
                    this.adapter.clearSelection();
                    this.selectionMode = false;
                    this.adapter.notifyDataSetChanged();
                    this.selectAllButton.setVisibility(View.GONE);
                    this.selectionMenuLayout.setVisibility(View.GONE);
                    this.sortButton.setVisibility(View.VISIBLE);
                    return;
                }

                // Sets selected on every entry. The null ad entry throws NullPointerException,
                // which the inner catch absorbs so the loop goes on to the next index.
                int i = 0;
                try {
                    while (i < ArchivesListActivity.this.files.size()) {
                        try {
                            ArchivesListActivity.this.files.get(i).selected = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        i++;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // The icon changes so that the next press takes the clear-all branch above, since
                // every archive is now selected.
                this.selectAllButton.setImageResource(R.drawable.ic_unselect_all);
                this.adapter.notifyDataSetChanged();
                return;
            case R.id.iv_sortby:

                // After SortDialog applies a choice, the list reloads. onCreateLoader reads the
                // sort order through MyApplication.getSorting when the new loader is built.
                try {
                    new SortDialog(new SortDialog.SortListener() {
                        @Override
                        public void onSortApplied(Dialog dialog) {
                            // Drops paths gathered so far, because the reload below reads a fresh
                            // index.
                            changedPaths = new ArrayList<>();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loaderId = new Random().nextInt(100);
                                    // A fresh random id in 0..99, and restartLoader, build a new
                                    // query with the current sort order.
                                    getLoaderManager().restartLoader(loaderId, null, ArchivesListActivity.this);
                                }
                            });
                        }
                    }).show(getSupportFragmentManager(), "");
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return;
            case R.id.lv_copy:
                // counter 1 tells PasteTask to copy. The selected paths are kept in
                // MyApplication.selectedPaths until the paste finishes.
                MyApplication.counter = 1;
                MyApplication.selectedPaths = new ArrayList<>();
                MyApplication.selectedPaths.addAll(this.adapter.getSelectedPaths());
                // The sources are also queued as changed paths, so the scan that follows the paste
                // covers them as well as the new copies.
                changedPaths.addAll(MyApplication.selectedPaths);
                try {
                    // The picker hands back the chosen folder. PasteTask copies there in the
                    // background because counter is 1, and the picker is dismissed at once while
                    // the task shows its own progress dialog.
                    FileManagerDialog fileManagerDialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                        @Override
                        public void onSelect(Dialog dialog, String path, int length) {
                            new PasteTask(path).execute(new String[0]);
                            dialog.dismiss();
                        }
                    });
                    Bundle bundle = new Bundle();
                    // The "type" argument is 0 for copy, 1 for cut, 2 for compress and 3 for
                    // extract across this activity's pickers. setCancelable(false) blocks
                    // dismissal by back press or outside touch, so the picker closes only through
                    // onSelect.
                    bundle.putInt("type", 0);
                    fileManagerDialog.setArguments(bundle);
                    fileManagerDialog.setCancelable(false);
                    fileManagerDialog.show(getSupportFragmentManager(), "");
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case R.id.lv_cut:
                // counter 2 makes PasteTask move each source with File.renameTo into the chosen
                // folder instead of copying bytes.
                MyApplication.counter = 2;
                MyApplication.selectedPaths = new ArrayList<>();
                MyApplication.selectedPaths.addAll(this.adapter.getSelectedPaths());
                changedPaths.addAll(MyApplication.selectedPaths);
                try {
                    FileManagerDialog fileManagerDialog2 = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                        @Override
                        public void onSelect(Dialog dialog, String path, int length) {
                            new PasteTask(path).execute(new String[0]);
                            dialog.dismiss();
                        }
                    });
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("type", 1);
                    fileManagerDialog2.setArguments(bundle2);
                    fileManagerDialog2.setCancelable(false);
                    fileManagerDialog2.show(getSupportFragmentManager(), "");
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            case R.id.lv_delete:
                try {
                    // Deletion runs on the UI thread inside onDelete once the user confirms.
                    // onCancel only closes the dialog and keeps the selection.
                    new DeleteDialog(new DeleteDialog.DeleteListener() {
                        @Override
                        public void onDelete(Dialog dialog) {
                            ArrayList<String> selectedPaths = adapter.getSelectedPaths();
                            selectedPaths.addAll(adapter.getSelectedPaths());
                            // Each path is recorded whether or not delete succeeds, so the scan
                            // can drop the index entry of a removed file.
                            for (String path : selectedPaths) {
                                File file = new File(path);
                                file.delete();
                                changedPaths.add(file.getAbsolutePath());
                            }
                            // refreshNeeded is set before scanning, so the scan batch for the
                            // deleted paths restarts the loader and the rows disappear.
                            refreshNeeded = true;
                            mediaScanManager.scanFiles(changedPaths);
                            resetSelection();
                            // The shared copy/cut state is reset too, so a later PasteTask cannot
                            // act on stale paths.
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
                    }).show(getSupportFragmentManager(), "");
                    return;
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return;
                }
            case R.id.lv_more:
                try {
                    PopupMenu popupMenu = new PopupMenu(this, v);
                    popupMenu.getMenuInflater().inflate(R.menu.other_options, popupMenu.getMenu());
                    // PopupMenu.setForceShowIcon exists only from API 29, so older versions show
                    // the menu without icons.
                    if (Build.VERSION.SDK_INT >= 29) {
                        popupMenu.setForceShowIcon(true);
                    }
                    popupMenu.getMenu().findItem(R.id.compress).setVisible(false);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.compress:

                                    // counter 0 keeps PasteTask logic out of this path; the
                                    // compress work is done below on the UI thread.
                                    MyApplication.counter = 0;
                                    MyApplication.selectedPaths = new ArrayList<>();
                                    MyApplication.selectedPaths.addAll(adapter.getSelectedPaths());
                                    try {
                                        FileManagerDialog fileManagerDialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                                            @Override
                                            public void onSelect(Dialog dialog, String path, int length) {
                                                try {
                                                    File insideFolder = new File(path);
                                                    // The archive is named after the current time in
                                                    // milliseconds, so each run makes a new file. A
                                                    // folder /storage/emulated/0/Download gives
                                                    // /storage/emulated/0/Download/<millis>.zip.
                                                    String zipName = insideFolder + "/" + new Date().getTime() + ".zip";
                                                    // Becomes true after the first source is copied in
                                                    // full. It alone decides whether the new zip is
                                                    // queued for scanning and whether the shared
                                                    // selection is cleared.
                                                    boolean done = false;
                                                    try {
                                                        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipName)));
                                                        // One 1 KB buffer is reused for every entry. Each
                                                        // read fills at most its length, and only the first
                                                        // count bytes are written.
                                                        byte[] data = new byte[1024];
                                                        int i = 0;
                                                        while (i < MyApplication.selectedPaths.size()) {
                                                            try {
                                                                File file = new File(MyApplication.selectedPaths.get(i));
                                                                // A source is skipped when it is the target folder
                                                                // itself. Comparison ignores case.
                                                                if (!file.getAbsolutePath().equalsIgnoreCase(path)) {
                                                                    Log.v("Compress", "Adding: " + MyApplication.selectedPaths.get(i));
                                                                    BufferedInputStream origin = new BufferedInputStream(new FileInputStream(MyApplication.selectedPaths.get(i)), 1024);
                                                                    // An entry is named by the text after the last "/",
                                                                    // so the archive is flat: /a/b/c.txt becomes entry
                                                                    // c.txt. Two sources with the same name make
                                                                    // ZipOutputStream throw ZipException for the second,
                                                                    // and the catch below skips it. A directory source
                                                                    // fails at FileInputStream with
                                                                    // FileNotFoundException and is skipped the same way.
                                                                    out.putNextEntry(new ZipEntry(MyApplication.selectedPaths.get(i).substring(MyApplication.selectedPaths.get(i).lastIndexOf("/") + 1)));
                                                                    while (true) {
                                                                        int count = origin.read(data, 0, 1024);
                                                                        if (count == -1) {
                                                                            break;
                                                                        }
                                                                        out.write(data, 0, count);
                                                                    }
                                                                    done = true;
                                                                    origin.close();
                                                                }
                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                            }
                                                            i++;
                                                        }
                                                        // Closing the ZipOutputStream writes the zip central
                                                        // directory; an archive without it cannot be opened.
                                                        out.close();
                                                    } catch (Exception e2) {
                                                        e2.printStackTrace();
                                                    }
                                                    if (done) {
                                                        try {
                                                            // Only the zip itself is added for scanning.
                                                            // refreshNeeded true makes the batch restart the
                                                            // loader so a new archive in the listed folder shows
                                                            // up.
                                                            changedPaths.add(zipName);
                                                            refreshNeeded = true;
                                                            mediaScanManager.scanFiles(changedPaths);
                                                            MyApplication.counter = 0;
                                                            MyApplication.selectedPaths = new ArrayList<>();
                                                        } catch (Exception e3) {
                                                            e3.printStackTrace();
                                                        }
                                                    }
                                                    // The toast shows the zip path whether or not an
                                                    // entry was written.
                                                    Toast.makeText(getApplicationContext(), "" + zipName, Toast.LENGTH_SHORT).show();
                                                    resetSelection();
                                                    dialog.dismiss();
                                                } catch (Exception e4) {
                                                    e4.printStackTrace();
                                                }
                                            }
                                        });
                                        Bundle args = new Bundle();
                                        args.putInt("type", 2);
                                        fileManagerDialog.setArguments(args);
                                        fileManagerDialog.setCancelable(false);
                                        fileManagerDialog.show(getSupportFragmentManager(), "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return true;
                                case R.id.info:

                                    // One selected path opens FileInfoDialog for that file. Any
                                    // other count, zero included, passes the whole list to
                                    // FolderInfoDialog.
                                    ArrayList<String> selectedPaths = adapter.getSelectedPaths();
                                    if (selectedPaths.size() == 1) {
                                        try {
                                            new FileInfoDialog(selectedPaths.get(0)).show(getSupportFragmentManager(), "");
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            new FolderInfoDialog(selectedPaths).show(getSupportFragmentManager(), "");
                                        } catch (Exception e3) {
                                            e3.printStackTrace();
                                        }
                                    }
                                    return true;
                                case R.id.share:

                                    // collectFiles expands each selected path into file paths,
                                    // walking folders recursively, so a selected folder is shared
                                    // as all the files beneath it.
                                    collectedPaths = new ArrayList<>();
                                    ArrayList<String> selectedPaths2 = adapter.getSelectedPaths();
                                    for (int i = 0; i < selectedPaths2.size(); i++) {
                                        collectFiles(new File(selectedPaths2.get(i)));
                                    }
                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                                    shareIntent.setType("image/*");
                                    // This local list shadows the activity's files field within
                                    // this case.
                                    ArrayList<Uri> files = new ArrayList<>();
                                    int i2 = 0;
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        while (i2 < collectedPaths.size()) {
                                            files.add(FileProvider.getUriForFile(ArchivesListActivity.this, "com.tech.filemanager.provider", new File(collectedPaths.get(i2))));
                                            i2++;
                                        }
                                    } else {
                                        while (i2 < collectedPaths.size()) {
                                            files.add(Uri.fromFile(new File(collectedPaths.get(i2))));
                                            i2++;
                                        }
                                    }
                                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                                    ArchivesListActivity.this.startActivity(shareIntent);
                                    return true;
                                default:
                                    return false;
                            }
                        }
                    });
                    popupMenu.show();
                    return;
                } catch (Exception e7) {
                    e7.printStackTrace();
                    return;
                }
            // Rename works only with one selected row; any other count shows a toast and leaves
            // the selection as it is.
            case R.id.lv_rename:

                ArrayList<String> selectedPaths = this.adapter.getSelectedPaths();
                if (selectedPaths.size() == 1) {
                    File selectedFile = new File(selectedPaths.get(0));
                    File file2 = new File(selectedFile.getAbsolutePath());
                    MyApplication.selectedPaths = new ArrayList<>();
                    MyApplication.selectedPaths.addAll(selectedPaths);
                    // The old path is queued so a later scan can drop its index entry after the
                    // file is moved.
                    changedPaths.addAll(MyApplication.selectedPaths);
                    CreateFolderDialog createFolderDialog = new CreateFolderDialog(new CreateFolderDialog.CreateFolderListener() {
                        @Override
                        public void onConfirm(View mView, Dialog mAlertDialog, String name) {
                            // The extension is the text from the last "." of the full path, so
                            // /x/report.zip gives ".zip" and the user edits only the base name.
                            // Listed rows always end in .zip, .rar or .rar4, so the path contains
                            // a dot.
                            String extension = file2.getAbsolutePath().substring(file2.getAbsolutePath().lastIndexOf("."));
                            // Another file of that name is kept: the dialog stays.
                            File target = new File(file2.getParentFile(), name + "" + extension);
                            // The name check compares paths ignoring case. A target that is the
                            // selected file itself, in any letter case, passes on to MoveTask.
                            if (target.exists() && !target.getAbsolutePath().equalsIgnoreCase(file2.getAbsolutePath())) {
                                Toast.makeText(getApplicationContext(), "File already exists", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // MoveTask reads its sources from MyApplication.selectedPaths, filled
                            // above with this one path. Its targetDir here is the complete new
                            // file path, and the bytes are copied there before the old file is
                            // deleted.
                            new MoveTask(target.getAbsolutePath()).execute(new String[0]);
                            try {
                                mAlertDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel(View mView, Dialog mAlertDialog, String args) {
                            try {
                                mAlertDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    Bundle args2 = new Bundle();
                    try {
                        // The name field is prefilled without the extension: "backup.zip" becomes
                        // "backup". A name without a dot makes lastIndexOf return -1, and
                        // substring throws, so the catch falls back to the full name.
                        args2.putString("Name", selectedFile.getName().substring(0, selectedFile.getName().lastIndexOf(".")));
                    } catch (Exception e) {
                        args2.putString("Name", selectedFile.getName());
                    }
                    createFolderDialog.setArguments(args2);
                    try {
                        createFolderDialog.show(getSupportFragmentManager(), "");
                    } catch (Exception e8) {
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "please select only single item!", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the views, picks the list or grid layout, starts the MediaStore loader and
        // creates the scan queue. The click listeners are set last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_list);
        StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));
        recyclerView = (RecyclerView) findViewById(R.id.rv_shorcute);
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        // The "Foldername" extra sets the title. When it is absent or empty, the title reads
        // "Recent".
        if (getIntent().getStringExtra("Foldername") != null && !getIntent().getStringExtra("Foldername").equalsIgnoreCase("")) {
            titleView.setText(getIntent().getStringExtra("Foldername"));
        } else {
            titleView.setText("Recent");
        }
        shortcutPath = getIntent().getStringExtra("ShorcutPath");
        // Starts loading a native ad early when AdHelper does not yet report one as loadable.
        // onLoadFinished checks the same flag before it inserts the ad row.
        if (!AdHelper.adLoadable) {
            AdHelper.preloadNativeAd(this);
        }
        sortButton = (ImageView) findViewById(R.id.iv_sortby);
        selectAllButton = (ImageView) findViewById(R.id.iv_selection_all);
        adapter = new FileAdapter();
        recyclerView.setHasFixedSize(true);
        useLinearLayout = DeviceUtils.isTablet(this);
        if (useLinearLayout) {
            // The second argument, 1, is LinearLayoutManager.VERTICAL; false keeps the normal
            // top-to-bottom order.
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), 1, false));
            recyclerView.addItemDecoration(new SpaceItemDecoration(8));
        } else {
            // A grid of 4 spans. An archive cell takes one span, four per row, and the ad row
            // takes all four.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The ad placeholder row spans the whole grid
                    try {
                        return ArchivesListActivity.this.files.get(position) == null ? 4 : 1;
                    } catch (Exception e) {
                        // A position that cannot be read, for example one past the end of a list
                        // just replaced, falls back to a single span.
                        e.printStackTrace();
                        return 1;
                    }
                }
            });
            recyclerView.addItemDecoration(new SpaceItemDecoration(5));
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        recyclerView.setAdapter(adapter);
        selectionMenuLayout = (LinearLayout) findViewById(R.id.lv_selectionMenu);
        // The first loader also gets a random id, and onLoadFinished keeps results only from the
        // loader whose id is in loaderId.
        loaderId = new Random().nextInt(100);
        getLoaderManager().initLoader(loaderId, null, this);
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onBatchScanned(String[] paths) {
                // Called when MediaScanQueue finishes a batch of paths. A reload reads the updated
                // index; it is posted to the UI thread because the callback may come from another
                // thread.
                if (refreshNeeded.booleanValue()) {
                    changedPaths = new ArrayList<>();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loaderId = new Random().nextInt(100);
                            getLoaderManager().restartLoader(loaderId, null, ArchivesListActivity.this);
                        }
                    });
                    return;
                }
                // When a task has turned reloads off, this batch is skipped and the flag is
                // restored, so later batches reload again.
                refreshNeeded = true;
            }

            @Override
            public void onFileScanned(String path, Uri uri) {
                // Only logs each scanned path; reloading is left to onBatchScanned.
                System.out.println("====>>>> MediaScan ===>>> " + path);
            }
        };
        // The queue must exist before any operation calls scanFiles. Every later scan goes through
        // this callback.
        mediaScanManager = new MediaScanQueue(this, callback);
        copyLayout = (LinearLayout) findViewById(R.id.lv_copy);
        cutLayout = (LinearLayout) findViewById(R.id.lv_cut);
        deleteLayout = (LinearLayout) findViewById(R.id.lv_delete);
        renameLayout = (LinearLayout) findViewById(R.id.lv_rename);
        moreLayout = (LinearLayout) findViewById(R.id.lv_more);
        backButton.setOnClickListener(this);
        copyLayout.setOnClickListener(this);
        cutLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        renameLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle data) {
        if (id == loaderId) {
            int sorting = MyApplication.getSorting(this);
            if (sorting == 0) {
                return new CursorLoader(ArchivesListActivity.this, MediaStore.Files.getContentUri("external"), null, null, null, "title ASC");
            } else if (sorting == 1) {
                return new CursorLoader(ArchivesListActivity.this, MediaStore.Files.getContentUri("external"), null, null, null, "title DESC");
            } else if (sorting == 2) {
                return new CursorLoader(ArchivesListActivity.this, MediaStore.Files.getContentUri("external"), null, null, null, "date_added ASC");
            } else if (sorting == 3) {
                return new CursorLoader(ArchivesListActivity.this, MediaStore.Files.getContentUri("external"), null, null, null, "date_added DESC");
            } else if (sorting == 4) {
                return new CursorLoader(ArchivesListActivity.this, MediaStore.Files.getContentUri("external"), null, null, null, "_size ASC");
            } else if (sorting == 5) {
                return new CursorLoader(ArchivesListActivity.this, MediaStore.Files.getContentUri("external"), null, null, null, "_size DESC");
            }
        }
        return new CursorLoader(ArchivesListActivity.this, MediaStore.Files.getContentUri("external"), null, null, null, "title ASC");
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        if (loader.getId() == loaderId) {
            try {
                // A new list is assigned, not cleared in place, so the adapter still reads the old
                // entries until notifyDataSetChanged runs below.
                files = new ArrayList<>();
                if (cursor != null) {
                    try {
                        // On an empty cursor moveToFirst returns false. The first read in the loop
                        // then throws and is caught, moveToNext returns false, and files stays
                        // empty.
                        cursor.moveToFirst();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        do {
                            // Rows that can't be read are skipped
                            try {
                                // The path is lowercased so the suffix tests ignore case; the item
                                // still stores the original-case _data value. Since the comparison
                                // uses this lowercase text, a shortcutPath with an uppercase ASCII
                                // letter matches no row.
                                String dataColumn = cursor.getString(cursor.getColumnIndexOrThrow("_data")).toLowerCase();
                                // A row is kept only if its parent path has no "/." segment, which
                                // leaves out hidden folders such as /sdcard/.backup/a.zip, if it
                                // ends in .zip, .rar or .rar4, and if it ends with shortcutPath.
                                if (!new File(dataColumn).getParentFile().getAbsolutePath().contains("/.") && ((dataColumn.endsWith(".zip") || dataColumn.endsWith(".rar") || dataColumn.endsWith(".rar4")) && dataColumn.endsWith(shortcutPath))) {
                                    // The item gets the _id, the title, the original-case path,
                                    // date_added as text, the extension taken from the lowercased
                                    // path (such as ".zip"), and selected set to false.
                                    files.add(new FileItem3(Long.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("_id"))), cursor.getString(cursor.getColumnIndexOrThrow("title")), cursor.getString(cursor.getColumnIndexOrThrow("_data")), cursor.getString(cursor.getColumnIndexOrThrow("date_added")), dataColumn.substring(dataColumn.lastIndexOf(".")), false));
                                }
                            } catch (Exception e3) {
                            }
                        } while (cursor.moveToNext());
                    } catch (Exception e2) {
                    }
                    // The cursor is left open; the CursorLoader owns and closes it.
                }
                // Placeholder row for the native ad
                if (AdHelper.adLoadable && files.size() >= 5) {
                    // Only with at least 5 archives. With 7 archives the null entry becomes the
                    // fifth row, the archives after it shift up by one index, and the list holds 8
                    // entries.
                    files.add(4, null);
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Leaves selection mode: clears every flag, hides the selection menu and select-all button,
     * shows the sort button again and redraws every row.
     */
    public void resetSelection() {
        this.adapter.clearSelection();
        this.selectionMode = false;
        this.selectionMenuLayout.setVisibility(View.GONE);
        this.selectAllButton.setVisibility(View.GONE);
        this.sortButton.setVisibility(View.VISIBLE);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Appends every regular file under dir to collectedPaths, recursing into subfolders; a path
     * that is not a directory adds itself. When listFiles returns null, as for an unreadable
     * folder, the NullPointerException is caught and nothing from that folder is added.
     */
    public void collectFiles(File dir) {
        if (dir.isDirectory()) {
            try {
                File[] files2 = dir.listFiles();
                try {
                    for (int i = 0; i < files2.length; i++) {
                        try {
                            if (files2[i].isDirectory()) {
                                collectFiles(files2[i]);
                            } else {
                                this.collectedPaths.add(files2[i].getAbsolutePath());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            } catch (Exception e3) {
                e3.printStackTrace();
                return;
            }
        } else {
            this.collectedPaths.add(dir.getAbsolutePath());
            return;
        }
    }

    /**
     * Closes c and logs any IOException instead of throwing it. It is called in finally blocks on
     * streams that may already be closed, and the Closeable contract makes a second close have no
     * effect.
     */
    private static void closeQuietly(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves each path in MyApplication.selectedPaths to targetDir by copying its bytes and deleting
     * the source. Rename uses it with targetDir set to the full new file path.
     */
    @SuppressLint({"StaticFieldLeak"})
    public class MoveTask extends AsyncTask {
        // Shown in onPreExecute and dismissed in onPostExecute only if it is still added to its
        // fragment manager.
        public ProgressDialog2 progressDialog;
        // Index of the source being copied. The worker thread writes it, and onProgressUpdate
        // reads it on the UI thread.
        public int lastIndex = 0;
        public String targetDir;

        public MoveTask(String targetDir2) {
            this.targetDir = targetDir2;
        }

        @Override
        public Object doInBackground(Object[] strings) {
            File insideFolder = new File(this.targetDir);
            ArrayList<String> copiedPathList = new ArrayList<>();
            boolean isCopying = true;
            for (int i2 = 0; i2 < MyApplication.selectedPaths.size(); i2++) {
                try {
                    File file = new File(MyApplication.selectedPaths.get(i2));
                    // innerFile names the same path as insideFolder, so both tests below compare
                    // the source against the target path.
                    File innerFile = new File(insideFolder.getAbsolutePath());
                    // A source whose path equals the target, ignoring case, is neither copied nor
                    // recorded.
                    if (!file.getAbsolutePath().equalsIgnoreCase(insideFolder.getAbsolutePath()) && !file.getAbsolutePath().equalsIgnoreCase(innerFile.getAbsolutePath())) {
                        this.lastIndex = i2;
                        try {
                            InputStream in = null;
                            OutputStream out = null;
                            try {
                                // The source path is rebuilt from the parent folder and the name,
                                // which gives the source's absolute path.
                                String sourcePath = file.getParentFile().getAbsolutePath() + "/" + file.getName();
                                in = new FileInputStream(sourcePath);
                                // FileOutputStream creates the target or truncates an existing
                                // one. For rename the target lies in the source's own folder, so
                                // its parent already exists.
                                out = new FileOutputStream(insideFolder.getAbsolutePath());
                                byte[] buf = new byte[10240];
                                long total = 0;
                                long lenghtFile = file.length();
                                while (true) {
                                    int read = in.read(buf);
                                    if (read == -1) {
                                        break;
                                    }
                                    total += (long) read;
                                    // Percent of the current file: 25600 of 102400 bytes gives 25.
                                    // A zero-length file returns -1 on the first read, so the
                                    // division never runs with length 0.
                                    publishProgress(new Integer[]{(int) ((100 * total) / lenghtFile)});
                                    out.write(buf, 0, read);
                                }
                                in.close();
                                out.flush();
                                out.close();
                                // The source is deleted only after the copy loop and the closes
                                // finish. Any exception jumps to the catch blocks first, so a
                                // failed copy keeps the source.
                                if (file.delete()) {
                                    file.deleteOnExit();
                                }
                            } catch (FileNotFoundException fnfe1) {
                                Log.e("tag", fnfe1.getMessage());
                            } catch (Exception e2) {
                                Log.e("tag", e2.getMessage());
                            } finally {
                                closeQuietly(in);
                                closeQuietly(out);
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        // isCopying ends the wait loop below; it is cleared when the last index is
                        // reached, whether or not that source was skipped.
                        if (i2 == MyApplication.selectedPaths.size() - 1) {
                            isCopying = false;
                        }
                        // The old path is kept for the direct media scan below; the new path goes
                        // into changedPaths for MediaScanQueue.
                        copiedPathList.add(file.getAbsolutePath());
                        ArchivesListActivity.this.changedPaths.add(innerFile.getAbsolutePath());
                    }
                    if (i2 == MyApplication.selectedPaths.size() - 1) {
                        isCopying = false;
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
            // Waits until the last source has been handled
            while (isCopying) {
            }
            // MediaScannerConnection.scanFile returns at once and reports through the callback,
            // here an empty lambda. Each loop pass submits the whole list of old paths.
            boolean mediaWait;
            if (copiedPathList.size() != 0) {
                mediaWait = true;
                for (int i4 = 0; i4 < copiedPathList.size(); i4++) {
                    try {
                        MediaScannerConnection.scanFile(ArchivesListActivity.this.getApplicationContext(), copiedPathList.toArray(new String[copiedPathList.size()]), null, (path, uri) -> {
                        });
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                    if (i4 == copiedPathList.size() - 1) {
                        mediaWait = false;
                    }
                }
            } else {
                mediaWait = false;
            }
            while (mediaWait) {
            }
            // Reloading on the scan batch is turned off because onPostExecute restarts the loader
            // itself after a one-second delay.
            ArchivesListActivity.this.refreshNeeded = false;
            ArchivesListActivity.this.mediaScanManager.scanFiles(ArchivesListActivity.this.changedPaths);
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            MyApplication.selectedPaths.clear(); MyApplication.selectedPaths = new ArrayList<>();
            ArchivesListActivity.this.changedPaths.clear();
            ArchivesListActivity.this.changedPaths = new ArrayList<>();
            ArchivesListActivity.this.adapter.clearSelection();
            ArchivesListActivity.this.selectionMode = false;
            ArchivesListActivity.this.selectAllButton.setVisibility(View.GONE);
            ArchivesListActivity.this.sortButton.setVisibility(View.VISIBLE);
            ArchivesListActivity.this.selectionMenuLayout.setVisibility(View.GONE);
            ArchivesListActivity.this.changedPaths = new ArrayList<>();
            // Handler() binds to the looper of the thread that creates it, here the UI thread. The
            // reload runs after 1000 ms under a new random id, so callbacks from the previous
            // loader are ignored.
            new Handler().postDelayed(() -> {
                ArchivesListActivity.this.loaderId = new Random().nextInt(100);
                ArchivesListActivity.this.getLoaderManager().restartLoader(ArchivesListActivity.this.loaderId, null, ArchivesListActivity.this);
            }, 1000L);
            try {
                if (this.progressDialog != null && this.progressDialog.isAdded()) {
                    try {
                        this.progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog2();
            Bundle bundle = new Bundle(); bundle.putInt("type", 2);
            this.progressDialog.setArguments(bundle);
            this.progressDialog.show(ArchivesListActivity.this.getSupportFragmentManager(), "");
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            Integer[] progress = (Integer[]) values;
            super.onProgressUpdate(progress);
            this.progressDialog.updateProgress(this.lastIndex, progress[0], MyApplication.selectedPaths.size(), 5);
        }
    }

    @SuppressLint({"StaticFieldLeak"})
    public class PasteTask extends AsyncTask {
        // Created in onPreExecute and dismissed in onPostExecute when it is still added.
        public ProgressDialog2 progressDialog;
        // Index of the source in progress, written on the worker thread and read by
        // onProgressUpdate.
        public int lastIndex = 0;
        public String targetDir;
        public final ArchivesListActivity activity = ArchivesListActivity.this;
        // Name of the last source whose copy or move failed. It stays null when none failed, and
        // onPostExecute picks the toast text from it.
        private String failed;

        public PasteTask(String targetDir2) {
            this.targetDir = targetDir2;
        }

        @Override
        public Object doInBackground(Object[] strings) {
            File insideFolderFile = new File(this.targetDir).getAbsoluteFile();
            ArrayList<String> copiedPathList = new ArrayList<>();
            // Progress starts at 0 so the dialog does not show a value from an earlier run.
            publishProgress(new Integer[]{0});
            boolean isCopying = true;
            if (MyApplication.counter == 1) {
                for (int i3 = 0; i3 < MyApplication.selectedPaths.size(); i3++) {
                    File pfromfile = new File(MyApplication.selectedPaths.get(i3));
                    // The destination keeps the source's name: /storage/a/x.zip pasted into
                    // /storage/b becomes /storage/b/x.zip.
                    File ppathofFile = new File(insideFolderFile, pfromfile.getName());
                    this.lastIndex = i3;
                    // A source is skipped when it is the target folder itself or already sits at
                    // its destination, so pasting into its own folder does not copy a file onto
                    // itself. Both tests ignore case.
                    if (!pfromfile.getAbsolutePath().equalsIgnoreCase(insideFolderFile.getAbsolutePath()) && !pfromfile.getAbsolutePath().equalsIgnoreCase(ppathofFile.getAbsolutePath())) {
                        System.out.println(" Target Location is Copy === >> " + ppathofFile.getAbsolutePath());
                        InputStream in = null;
                        OutputStream out = null;
                        try {
                            // Creates missing folders and an empty destination file. An existing
                            // file of that name is truncated and overwritten.
                            if (!ppathofFile.getParentFile().exists()) {
                                ppathofFile.getParentFile().mkdirs();
                            }
                            if (!ppathofFile.exists()) {
                                ppathofFile.createNewFile();
                            }
                            in = new FileInputStream(pfromfile);
                            out = new FileOutputStream(ppathofFile);
                            byte[] buf = new byte[10240];
                            long total = 0;
                            long lenghtFile = pfromfile.length();
                            while (true) {
                                int len = in.read(buf);
                                if (len == -1) {
                                    break;
                                }
                                total += (long) len;
                                // Percent of the current file: 51200 of 204800 bytes gives 25. An
                                // empty source ends at the first read, so the division never runs
                                // with length 0.
                                publishProgress(new Integer[]{(int) ((100 * total) / lenghtFile)});
                                out.write(buf, 0, len);
                            }
                            in.close();
                            out.flush();
                            out.close();
                            ArchivesListActivity.this.changedPaths.add(ppathofFile.getAbsolutePath());
                            // Each new copy is also passed straight to MediaScannerConnection,
                            // which returns at once; the callback does nothing.
                            MediaScannerConnection.scanFile(ArchivesListActivity.this.getApplicationContext(), new String[]{ppathofFile.getAbsolutePath()}, null, (path, uri) -> {
                            });
                        } catch (IOException e) {
                            // Only IOException is caught here; the failing file's name is kept for
                            // the toast, and the loop goes on with the next source.
                            e.printStackTrace();
                            this.failed = ppathofFile.getName();
                        } finally {
                            closeQuietly(in);
                            closeQuietly(out);
                        }
                    }
                    if (i3 == MyApplication.selectedPaths.size() - 1) {
                        isCopying = false;
                    }
                }
            } else if (MyApplication.counter == 2) {
                for (int i4 = 0; i4 < MyApplication.selectedPaths.size(); i4++) {
                    File f = new File(MyApplication.selectedPaths.get(i4));
                    File folderinsideFolder = new File(insideFolderFile, f.getName());
                    this.lastIndex = i4;
                    if (!f.getAbsolutePath().equalsIgnoreCase(insideFolderFile.getAbsolutePath()) && !f.getAbsolutePath().equalsIgnoreCase(folderinsideFolder.getAbsolutePath())) {
                        try {
                            // File.renameTo returns false when the move cannot happen in place,
                            // for example across storage volumes; then the name is recorded in
                            // failed and nothing is copied.
                            if (!f.renameTo(folderinsideFolder)) {
                                this.failed = f.getName();
                            }
                            System.out.println(" Target Location is Move === >> " + folderinsideFolder.getAbsolutePath());
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        // The destination is queued for MediaScanQueue, and the old path for the
                        // direct scan below, so the index can drop the old entry.
                        ArchivesListActivity.this.changedPaths.add(folderinsideFolder.getAbsolutePath());
                        copiedPathList.add(f.getAbsolutePath());
                    }
                    if (i4 == MyApplication.selectedPaths.size() - 1) {
                        isCopying = false;
                    }
                }
            }
            // Waits until the last source has been handled
            while (isCopying) {
            }
            // Reloading on this scan batch is turned off because onPostExecute restarts the loader
            // itself one second later.
            ArchivesListActivity.this.refreshNeeded = false;
            ArchivesListActivity.this.mediaScanManager.scanFiles(ArchivesListActivity.this.changedPaths);
            boolean mediaWait;
            // copiedPathList is filled only in the move branch, so a copy skips this scan. Each
            // pass submits the whole list of old paths.
            if (copiedPathList.size() != 0) {
                mediaWait = true;
                for (int i7 = 0; i7 < copiedPathList.size(); i7++) {
                    String[] filesList = copiedPathList.toArray(new String[copiedPathList.size()]);
                    MediaScannerConnection.scanFile(ArchivesListActivity.this.getApplicationContext(), filesList, null, (path, uri) -> {
                    });
                    if (i7 == copiedPathList.size() - 1) {
                        mediaWait = false;
                    }
                }
            } else {
                mediaWait = false;
            }
            while (mediaWait) {
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            MyApplication.counter = 0;
            MyApplication.selectedPaths.clear(); MyApplication.selectedPaths = new ArrayList<>();
            try {
                MyApplication.counter = 0;
                MyApplication.selectedPaths = new ArrayList<>();
                // With failed set, the toast reads "Can't paste x.zip" for that name; otherwise it
                // reports success.
                Toast.makeText(ArchivesListActivity.this.getApplicationContext(), this.failed != null ? "Can't paste " + this.failed : "Paste Sucessfully", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (this.progressDialog != null && this.progressDialog.isAdded()) {
                    try {
                        this.progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            ArchivesListActivity.this.adapter.clearSelection();
            ArchivesListActivity.this.selectionMode = false;
            ArchivesListActivity.this.selectAllButton.setVisibility(View.GONE);
            ArchivesListActivity.this.sortButton.setVisibility(View.VISIBLE);
            ArchivesListActivity.this.selectionMenuLayout.setVisibility(View.GONE);
            ArchivesListActivity.this.changedPaths = new ArrayList<>();
            // The reload waits 1000 ms and takes a new random id, so results from the previous
            // loader are ignored.
            new Handler().postDelayed(() -> {
                ArchivesListActivity.this.loaderId = new Random().nextInt(100);
                ArchivesListActivity.this.getLoaderManager().restartLoader(ArchivesListActivity.this.loaderId, null, ArchivesListActivity.this);
            }, 1000L);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before doInBackground starts.
            this.progressDialog = new ProgressDialog2();
            Bundle bundle = new Bundle(); bundle.putInt("type", 2);
            this.progressDialog.setArguments(bundle);
            this.progressDialog.show(ArchivesListActivity.this.getSupportFragmentManager(), "");
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            Integer[] progress = (Integer[]) values;
            super.onProgressUpdate(progress);
            // Passes counter as the last argument; it is still 1 or 2 here because onPostExecute
            // resets it only after the work ends.
            this.progressDialog.updateProgress(this.lastIndex, progress[0], MyApplication.selectedPaths.size(), MyApplication.counter);
        }
    }

    /**
     * Renders the activity's files list directly. A null entry is drawn as an ad row, and every
     * other entry as an archive row whose tap either extracts it or toggles its selection.
     */
    public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public int viewTypeFile = 0;
        public int viewTypeAd = 1;

        /**
         * Unpacks the zip at pathOfZip into a new folder named nameOfZip inside insideFolder:
         * /sdcard/Download with "<millis>" gives /sdcard/Download/<millis>. It returns false when
         * reading or writing throws IOException.
         */
        public static boolean extractZip(FileAdapter fileAdapter, String pathOfZip, String nameOfZip, String insideFolder) {
            try {
                File insideFolderFile = new File(new File(insideFolder), nameOfZip);
                if (!insideFolderFile.isDirectory()) {
                    insideFolderFile.mkdirs();
                }
                ZipInputStream zipIn = null;
                FileOutputStream fos = null;
                try {
                    zipIn = new ZipInputStream(new BufferedInputStream(new FileInputStream(pathOfZip)));
                    byte[] buffer = new byte[1024];
                    while (true) {
                        ZipEntry entry = zipIn.getNextEntry();
                        if (entry == null) {
                            break;
                        }
                        String fileName = entry.getName();
                        // The entry name is resolved against the new folder. An entry named
                        // ../a.txt points to the parent folder and fails the canonical prefix
                        // test. The added separator also rejects a sibling folder whose name only
                        // starts with the same text.
                        File entryFile = new File(insideFolderFile, fileName);
                        // Entries that would land outside the target folder are skipped
                        if (!entryFile.getCanonicalPath().startsWith(insideFolderFile.getCanonicalPath() + File.separator)) {
                            zipIn.closeEntry();
                            continue;
                        }
                        // A folder entry only creates its folder; it has no data to copy.
                        if (entry.isDirectory()) {
                            entryFile.mkdirs();
                            continue;
                        }
                        // Creates the parent folders of a file entry whose folder entry comes
                        // later in the archive or is missing.
                        File parentDir = entryFile.getParentFile();
                        if (parentDir != null && !parentDir.isDirectory()) {
                            parentDir.mkdirs();
                        }
                        // An existing file with the entry's path is overwritten. Each stream is
                        // closed after its entry, and the finally block closes the last one again,
                        // which has no further effect.
                        fos = new FileOutputStream(entryFile);
                        while (true) {
                            int len = zipIn.read(buffer);
                            if (len == -1) {
                                break;
                            }
                            fos.write(buffer, 0, len);
                        }
                        fos.close();
                        zipIn.closeEntry();
                    }
                    zipIn.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                    return false;
                } finally {
                    closeQuietly(fos);
                    closeQuietly(zipIn);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        /**
         * Counts selected archive rows; the null ad entry is skipped, so the total never includes
         * it.
         */
        public int countSelected() {
            int count = 0;
            try {
                for (int i = 0; i < ArchivesListActivity.this.files.size(); i++) {
                    try {
                        if (ArchivesListActivity.this.files.get(i) != null && ArchivesListActivity.this.files.get(i).selected) {
                            count++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == this.viewTypeAd) {
                return new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_google_native, parent, false));
            }
            View view = null;
            if (ArchivesListActivity.this.useLinearLayout) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_list, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_list2, parent, false);
            }
            return new FileViewHolder(view);
        }

        /**
         * Sets every flag to false. The null ad entry throws NullPointerException, which is caught
         * so the loop reaches the remaining rows.
         */
        public void clearSelection() {
            try {
                for (int i = 0; i < ArchivesListActivity.this.files.size(); i++) {
                    try {
                        ArchivesListActivity.this.files.get(i).selected = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return ArchivesListActivity.this.files.size();
        }

        @Override
        public int getItemViewType(int position) {
            // A null entry marks the ad row; the grid span lookup in onCreate uses the same test.
            return ArchivesListActivity.this.files.get(position) == null ? this.viewTypeAd : this.viewTypeFile;
        }

        /**
         * Builds a new list on each call, in row order, with the original-case path of each
         * selected archive; the ad entry is skipped.
         */
        public ArrayList<String> getSelectedPaths() {
            ArrayList<String> selectedPaths = new ArrayList<>();
            try {
                for (int i = 0; i < ArchivesListActivity.this.files.size(); i++) {
                    try {
                        if (ArchivesListActivity.this.files.get(i) != null && ArchivesListActivity.this.files.get(i).selected) {
                            selectedPaths.add(ArchivesListActivity.this.files.get(i).path);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return selectedPaths;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == this.viewTypeFile) {
                FileViewHolder holderFile = (FileViewHolder) holder;
                FileItem3 item = ArchivesListActivity.this.files.get(position);
                File file = new File(item.path);
                holderFile.nameView.setText(file.getName());
                // The size is read from disk at bind time. A file that no longer exists shows
                // length 0.
                holderFile.sizeView.setText(FileUtils.formatFileSize(file.length()));
                if (ArchivesListActivity.this.selectionMode) {
                    holderFile.checkBox.setVisibility(View.VISIBLE);
                    if (item.selected) {
                        holderFile.checkBox.setImageResource(R.drawable.ic_cb_select1);
                    } else {
                        holderFile.checkBox.setImageResource(R.drawable.ic_cb_unselect1);
                    }
                } else {
                    holderFile.checkBox.setVisibility(View.GONE);
                }
                String extension = item.extension.toLowerCase();
                // Every extension, including the default case, gets the same archive icon.
                switch (extension) {
                    case ".zip":
                        Glide.with(ArchivesListActivity.this.getApplicationContext()).load(Integer.valueOf(R.drawable.ic_zip1)).into(holderFile.iconView);
                        break;
                    case ".rar":
                        Glide.with(ArchivesListActivity.this.getApplicationContext()).load(Integer.valueOf(R.drawable.ic_zip1)).into(holderFile.iconView);
                        break;
                    case ".rar4":
                        Glide.with(ArchivesListActivity.this.getApplicationContext()).load(Integer.valueOf(R.drawable.ic_zip1)).into(holderFile.iconView);
                        break;
                    default:
                        Glide.with(ArchivesListActivity.this.getApplicationContext()).load(Integer.valueOf(R.drawable.ic_zip1)).into(holderFile.iconView);
                        break;
                }
                holderFile.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Outside selection mode a tap extracts this archive. A folder picker of
                        // type 3 chooses where, and extractZip creates a new folder there named
                        // after the current time in milliseconds.
                        if (!ArchivesListActivity.this.selectionMode) {
                            try {
                                MyApplication.counter = 0;
                                MyApplication.selectedPaths = new ArrayList<>();
                                MyApplication.selectedPaths.addAll(adapter.getSelectedPaths());
                                FileManagerDialog fileManagerDialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                                    @Override
                                    public void onSelect(Dialog dialog, String path, int length) {
                                        try {
                                            String folderName = new Date().getTime() + "";
                                            String pathToRoot = path + "/" + folderName;
                                            // item is the row bound when the listener was set, so
                                            // the archive extracted is the one that was tapped.
                                            if (FileAdapter.extractZip(FileAdapter.this, item.path, folderName, path)) {
                                                try {
                                                    collectedPaths = new ArrayList<>();
                                                    // Every extracted file is gathered so the media
                                                    // index learns about the new contents.
                                                    collectFiles(new File(pathToRoot));
                                                    changedPaths.addAll(collectedPaths);
                                                    refreshNeeded = true;
                                                    mediaScanManager.scanFiles(changedPaths);
                                                    // The new folder is added after the first scan call,
                                                    // so the second call covers the extracted files and
                                                    // the folder itself.
                                                    changedPaths.add(pathToRoot);
                                                    mediaScanManager.scanFiles(changedPaths);
                                                    MyApplication.counter = 0;
                                                    MyApplication.selectedPaths = new ArrayList<>();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            // Selection is reset whether or not extraction
                                            // succeeded.
                                            resetSelection();
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }
                                        dialog.dismiss();
                                    }
                                });
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 3);
                                fileManagerDialog.setArguments(bundle);
                                fileManagerDialog.setCancelable(false);
                                fileManagerDialog.show(getSupportFragmentManager(), "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (item.selected) {
                                item.selected = false;
                            } else {
                                item.selected = true;
                            }
                            // The new count sets the toolbar. Zero leaves selection mode; all rows
                            // selected shows the unselect-all icon; anything in between shows the
                            // empty icon. With 3 archives and the ad row, files.size() is 4 and
                            // the all-selected test compares against 3.
                            int sel = countSelected();
                            if (sel == 0) {
                                selectionMode = false;
                                selectAllButton.setVisibility(View.GONE);
                                sortButton.setVisibility(View.VISIBLE);
                                selectionMenuLayout.setVisibility(View.GONE);
                            } else if (sel == files.size() - (files.contains(null) ? 1 : 0)) {
                                selectAllButton.setImageResource(R.drawable.ic_unselect_all);
                                selectionMenuLayout.setVisibility(View.VISIBLE);
                            } else {
                                selectAllButton.setImageResource(R.drawable.ic_select_empty);
                                selectionMenuLayout.setVisibility(View.VISIBLE);
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
                // A long press turns on selection mode, and performClick sends the same press
                // through the tap handler, which selects this row as the first item.
                holderFile.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        selectionMode = true;
                        sortButton.setVisibility(View.GONE);
                        selectAllButton.setVisibility(View.VISIBLE);
                        selectionMenuLayout.setVisibility(View.VISIBLE);
                        v.performClick();
                        return true;
                    }
                });
            } else if (viewType == this.viewTypeAd) {
                // Asks AdHelper to fill this row's container each time the row is bound.
                AdHelper.loadNativeAd(ArchivesListActivity.this, ((NativeAdViewHolder) holder).nativeAdContainer);
            }
        }

        public class NativeAdViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout nativeAdContainer;
            public RelativeLayout nativeAdLayout;

            public NativeAdViewHolder(View itemView) {
                super(itemView);
                // Looks up the ad container and its layout from the inflated native ad row.
                this.nativeAdContainer = (LinearLayout) itemView.findViewById(R.id.lv_nativeads);
                this.nativeAdLayout = (RelativeLayout) itemView.findViewById(R.id.google_native_lv);
            }
        }

        public class FileViewHolder extends RecyclerView.ViewHolder {
            public ImageView checkBox;
            public ImageView iconView;
            public TextView nameView;
            public TextView sizeView;
            public LinearLayout itemLayout;

            /**
             * Binds the row's views. In grid mode it also sets the cell height from the screen
             * width.
             */
            public FileViewHolder(View itemView) {
                super(itemView);
                this.checkBox = (ImageView) itemView.findViewById(R.id.iv_checkbox);
                this.iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
                this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
                this.sizeView = (TextView) itemView.findViewById(R.id.tv_size);
                this.itemLayout = (LinearLayout) itemView.findViewById(R.id.llMain);
                // In list mode the row keeps the size given in its XML layout.
                if (ArchivesListActivity.this.useLinearLayout) {
                    return;
                }
                int width = itemView.getResources().getDisplayMetrics().widthPixels;
                int height = itemView.getResources().getDisplayMetrics().heightPixels;
                // A third of the screen width after subtracting 10 dp: a 1080 px screen at density
                // 3 gives (1080 - 30) / 3 = 350 px.
                int itemWidth = (width - MyApplication.dpToPx(10)) / 3;
                int itemHeight = (height - MyApplication.dpToPx(10)) / 3;
                // Grid cells take their height from the screen width
                this.itemLayout.getLayoutParams().height = itemWidth;
            }
        }
    }
}
