/*
 * Lists either document files or archive files from the device media index, grouped into one row
 * per file extension, and runs copy, move, delete, rename, compress, share and info actions on the
 * selected groups. A CursorLoader queries MediaStore, onLoadFinished filters and groups the rows
 * into folderGroups, and FolderAdapter renders that list, with a null entry standing for an ad
 * row. Copy and move pass their files through the static MyApplication.counter and
 * MyApplication.selectedPaths to PasteTask or FileCopyTask. Finished operations queue paths in
 * resultPaths for refreshHelper, whose scan callback restarts the loader under a new random id
 * while needsReload is true.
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

import app.ads.AdCallback;
import app.ads.AdError;
import interstitial.InterstitialAd;

import app.callbacks.DocumentLoaderRunnable;
import app.callbacks.DocumentLoaderRunnable2;
import app.callbacks.DocumentMediaScanListener;
import app.callbacks.Document1ScanListener;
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
import model.FileEntry;
import model.FolderGroup;
import ui.StatusBarHelper;
import app.ui.widget.SpaceItemDecoration;

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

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
import java.util.Collections;
import java.util.Date;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Implements the raw LoaderManager.LoaderCallbacks, so onLoadFinished receives an untyped loader
 * and data and casts the data to Cursor itself. The activity is also the single click listener for
 * the toolbar and selection-menu views wired in onCreate, and onClick tells them apart by view id.
 */
public class DocumentActivity1 extends ThemedLaunchActivity implements LoaderManager.LoaderCallbacks, View.OnClickListener {
    /**
     * Scratch result of the group lookup in onLoadFinished. It is reset before each load and
     * rewritten for every matching file, so it only means something right after that lookup.
     */
    public boolean foundGroup = false;
    /**
     * Rows shown by FolderAdapter, one per extension. A null element marks the ad row, so every
     * loop over this list either skips nulls or catches the exception a null row raises.
     */
    public ArrayList<FolderGroup> folderGroups = new ArrayList<>();
    public ImageView backButton, selectAllButton;
    public LinearLayout copyLayout,
            cutLayout, deleteLayout,
            renameLayout, moreLayout,
            selectionMenu;
    public TextView titleView;
    public ImageView sortButton;
    public RecyclerView recyclerView;
    /**
     * Set from DeviceUtils.isTablet in onCreate. True picks a one-column grid and the
     * item_document_list_folder row layout; false picks a four-column grid and
     * item_document_list_folder1.
     */
    public boolean useGridLayout;
    public FolderAdapter folderAdapter;
    /**
     * True while checkboxes are shown. A long press turns it on; clearSelection, back, unchecking
     * the last row, select-all toggled off or a finished task turn it off.
     */
    public boolean selectionMode = false;
    /**
     * Paths handed to refreshHelper.scanFiles after an operation. Several actions append to it,
     * and it is replaced with a new list before each reload, so an entry is rescanned only until
     * the next reset.
     */
    public ArrayList<String> resultPaths = new ArrayList<>();
    /**
     * Accumulator filled by collectFiles; the share action replaces it with an empty list before
     * collecting.
     */
    public ArrayList<String> collectedFiles = new ArrayList<>();
    /**
     * Scan queue created in onCreate; its batch callback is what triggers reloads after delete,
     * compress and the two tasks.
     */
    public MediaScanQueue refreshHelper;

    /**
     * Document Flag
     */
    public boolean isDocumentType = true;
    /**
     * Read by the scan batch callback. True means a finished batch restarts the loader; both tasks
     * set it false before their own scan so that batch does not reload, and the callback then sets
     * it back to true.
     */
    public Boolean needsReload = true;
    /**
     * Id of the loader whose results are accepted. onLoadFinished ignores any other id, so results
     * from a loader started under an earlier id are dropped.
     */
    public int loaderId = 14;

    /**
     * In selection mode back only clears the selection; otherwise the press goes to the back
     * dispatcher for the usual handling.
     */
    @Override
    public void onBackPressed() {
        if (selectionMode) {
            clearSelection();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Copy, cut, delete, rename and the more menu all act on the groups whose selected flag is
        // set in folderGroups.
        switch (view.getId()) {
            case R.id.iv_back:
                // The toolbar back arrow follows the same rule as system back: first leave
                // selection mode.
                onBackPressed();
                break;
            case R.id.iv_selection_all:
                // The null ad row can never be selected. So the "everything selected" count is one
                // less when an ad row is present.
                int maxindex = folderGroups.size();
                if (folderGroups.contains(null)) {
                    maxindex = folderGroups.size() - 1;
                }
                // When every selectable row is already checked the button works as unselect-all
                // and also leaves selection mode; otherwise it checks every row. Example: six
                // groups plus the ad row give size 7 and maxindex 6.
                if (folderAdapter.countSelected() == maxindex) {
                    folderAdapter.clearChecks();
                    selectionMode = false;
                    folderAdapter.notifyDataSetChanged();
                    selectAllButton.setVisibility(View.GONE);
                    selectionMenu.setVisibility(View.GONE);
                    sortButton.setVisibility(View.VISIBLE);
                } else {
                    // Setting selected on the null ad row throws; the catch skips that row and the
                    // loop goes on.
                    for (int i = 0; i < folderGroups.size(); i++)
                        try {
                            folderGroups.get(i).selected = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    selectAllButton.setImageResource(R.drawable.ic_unselect_all);
                    folderAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.iv_sortby:
                // The sort choice is read through MyApplication.getSorting when the loader is
                // recreated, so the dialog callback only needs to clear resultPaths and restart
                // the loader under a new id on the UI thread.
                new SortDialog(new SortDialog.SortListener() {
                    @Override
                    public void onSortApplied(Dialog d) {
                        resultPaths = new ArrayList<>();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaderId = new Random().nextInt(100);
                                getLoaderManager().restartLoader(loaderId, null, DocumentActivity1.this);
                            }
                        });
                    }
                }).show(getSupportFragmentManager(), "");
                break;
            case R.id.lv_copy:
                // Counter 1 means copy and 2 means move. PasteTask reads it together with
                // MyApplication.selectedPaths, which holds every file of each selected group.
                MyApplication.counter = 1;
                MyApplication.selectedPaths = new ArrayList<>();
                MyApplication.selectedPaths.addAll(folderAdapter.getSelectedFilePaths());
                // The sources also go into resultPaths, so after the paste they are rescanned
                // together with the targets.
                resultPaths.addAll(MyApplication.selectedPaths);
                // The destination picker calls back with a folder path and PasteTask then works on
                // a background thread. The type argument is 0 here, 1 for cut and 2 for compress.
                FileManagerDialog copyfiledialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                    @Override
                    public void onSelect(Dialog d, final String path, int where) {
                        // PasteTask reads counter and selectedPaths when it runs, so both must be
                        // set before the dialog is shown, as above.
                        new PasteTask(path).execute();
                        d.dismiss();
                    }
                });
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 0);
                copyfiledialog.setArguments(bundle1);
                copyfiledialog.setCancelable(false);
                copyfiledialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.lv_cut:
                // Same flow as copy with counter 2, which makes PasteTask rename each file into
                // the destination instead of copying its bytes.
                MyApplication.counter = 2;
                MyApplication.selectedPaths = new ArrayList<>();
                MyApplication.selectedPaths.addAll(folderAdapter.getSelectedFilePaths());
                resultPaths.addAll(MyApplication.selectedPaths);
                FileManagerDialog dialog1 = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                    @Override
                    public void onSelect(Dialog d, final String path, int where) {
                        new PasteTask(path).execute();

                        d.dismiss();
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                dialog1.setArguments(bundle);
                dialog1.setCancelable(false);
                dialog1.show(getSupportFragmentManager(), "");
                break;
            case R.id.lv_delete:
                DeleteDialog deleteConfirmDialog = new DeleteDialog(new DeleteDialog.DeleteListener() {
                    @Override
                    public void onDelete(Dialog d) {
                        boolean refresh = false;

                        // The list starts with the selected groups' own paths, then gains every
                        // file path of those groups; FileUtils.deleteFiles receives the combined
                        // list.
                        ArrayList<String> paths = folderAdapter.getSelectedFolderPaths();
                        for (int i = 0; i < folderGroups.size(); i++) {
                            if (folderGroups.get(i) != null) {
                                if (folderGroups.get(i).selected) {
                                    for (int j = 0; j < folderGroups.get(i).files.size(); j++) {
                                        paths.add(folderGroups.get(i).files.get(j).path);
                                        // refresh becomes true as soon as any selected group has a
                                        // file, so the rescan and the selection reset run even
                                        // when deleteFiles reports nothing deleted.
                                        refresh = true;
                                    }
                                }
                            }
                        }
                        paths.addAll(folderAdapter.getSelectedFolderPaths());
                        // deleteFiles returns the paths it deleted; those are queued for the
                        // rescan.
                        ArrayList<String> deleted = FileUtils.deleteFiles(getApplicationContext(), paths);
                        if (deleted.size() != 0) {
                            resultPaths.addAll(deleted);
                            refresh = true;
                        }


                        // With needsReload true, the batch callback of this scan restarts the
                        // loader so deleted files leave the list.
                        if (refresh) {
                            needsReload = true;
                            refreshHelper.scanFiles(resultPaths);
                            clearSelection();
                        }
                        // The shared copy and move state is cleared whether or not anything was
                        // deleted.
                        MyApplication.counter = 0;
                        MyApplication.selectedPaths = new ArrayList<>();
                        try {
                            d.dismiss();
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
                deleteConfirmDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.lv_rename:
                // Rename works on group paths from getSelectedFolderPaths and requires exactly one
                // selected group; any other count only shows a toast.
                ArrayList<String> selected = folderAdapter.getSelectedFolderPaths();
                if (selected.size() == 1) {
                    final File file = new File(selected.get(0));
                    final File parentSource = new File(file.getAbsolutePath());
                    MyApplication.selectedPaths = new ArrayList<>();
                    MyApplication.selectedPaths.addAll(selected);
                    resultPaths.addAll(MyApplication.selectedPaths);
                    CreateFolderDialog createFolderDialog = new CreateFolderDialog(new CreateFolderDialog.CreateFolderListener() {
                        @Override
                        public void onConfirm(View v, Dialog dialog, String name) {
                            // The entered text names a directory beside the selected path, and
                            // FileCopyTask copies each entry of MyApplication.selectedPaths, set
                            // above to the selected path, into that directory and deletes the
                            // source.
                            File target = new File(parentSource.getParentFile(), name);
                            new FileCopyTask(target.getAbsolutePath()).execute();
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
                    Bundle bundle2 = new Bundle();
                    String name;
                    try {
                        // The prefill drops everything from the last dot: "notes.txt" gives
                        // "notes". With no dot, lastIndexOf returns -1, substring throws, and the
                        // catch keeps the whole name.
                        name = file.getName().substring(0, file.getName().lastIndexOf("."));
                    } catch (Exception e) {
                        name = file.getName();
                    }
                    bundle2.putString("Name", name);
                    createFolderDialog.setArguments(bundle2);
                    try {
                        createFolderDialog.show(getSupportFragmentManager(), "");
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "please select only single item!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.lv_more:
                try {
                    PopupMenu popupMenu = new PopupMenu(DocumentActivity1.this, view);

                    MenuInflater inflater = popupMenu.getMenuInflater();
                    inflater.inflate(R.menu.other_options, popupMenu.getMenu());
                    // setForceShowIcon exists only from API 29, so on older devices the popup
                    // shows its items without icons.
                    if (Build.VERSION.SDK_INT >= 29) {
                        popupMenu.setForceShowIcon(true);
                    }
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {

                                case R.id.compress:
                                    // Counter 0 keeps a pending copy or move from being replayed
                                    // by a later paste. selectedPaths is reused here as the list of
                                    // files to compress.
                                    MyApplication.counter = 0;
                                    MyApplication.selectedPaths = new ArrayList<>();
                                    MyApplication.selectedPaths.addAll(folderAdapter.getSelectedFilePaths());
                                    FileManagerDialog compress = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                                        @Override
                                        public void onSelect(Dialog d, final String path, int where) {
                                            try {
                                                File parent = new File(path);
                                                // The archive is named by the current epoch
                                                // milliseconds, as in <millis>.zip inside the chosen
                                                // folder, so two compressions into the same folder
                                                // get different names unless they fall in the same
                                                // millisecond.
                                                String targetPath = parent + "/" + new Date().getTime() + ".zip";
                                                boolean completed = false;
                                                try {
                                                    FileOutputStream dest = new FileOutputStream(targetPath);
                                                    ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                                                            dest));
                                                    try {
                                                    // Each file is streamed into its entry through this
                                                    // 1024-byte buffer.
                                                    byte data[] = new byte[1024];

                                                    for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                                                        try {
                                                            File current = new File(MyApplication.selectedPaths.get(i));
                                                            File target = new File(parent, current.getName());

                                                            // A path that is the destination folder itself is
                                                            // skipped.
                                                            if (!current.getAbsolutePath().equalsIgnoreCase(path)) {
                                                                Log.v("Compress", "Adding: " + MyApplication.selectedPaths.get(i));
                                                                FileInputStream fi = new FileInputStream(
                                                                        MyApplication.selectedPaths.get(i));
                                                                BufferedInputStream origin = new BufferedInputStream(fi, 1024);
                                                                try {
                                                                // The entry name is only the last path segment, so
                                                                // the archive is flat. A second file with the same
                                                                // name makes putNextEntry throw a ZipException, an
                                                                // IOException, so the catch below skips just that
                                                                // file.
                                                                ZipEntry ze = new ZipEntry(MyApplication.selectedPaths.get(i).substring(
                                                                        MyApplication.selectedPaths.get(i).lastIndexOf("/") + 1));
                                                                out.putNextEntry(ze);

                                                                int count;
                                                                while ((count = origin.read(data, 0, 1024)) != -1) {
                                                                    out.write(data, 0, count);
                                                                }
                                                                // completed becomes true once any one entry is fully
                                                                // written, so an archive holding only some of the
                                                                // selected files still counts as done.
                                                                completed = true;
                                                                } finally {
                                                                    origin.close();
                                                                }
                                                            }

                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    } finally {
                                                        // Closing the zip stream writes the archive's
                                                        // central directory; it sits in finally so the
                                                        // output is closed even when an entry fails.
                                                        out.close();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // Only a written archive is added to resultPaths and
                                                // rescanned, which reloads the list; the toast below
                                                // shows the target path either way.
                                                if (completed) {
                                                    try {
                                                        resultPaths.add(targetPath);
                                                        needsReload = true;
                                                        refreshHelper.scanFiles(resultPaths);
                                                        MyApplication.counter = 0;
                                                        MyApplication.selectedPaths = new ArrayList<>();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                Toast.makeText(getApplicationContext(), "" + targetPath, Toast.LENGTH_SHORT).show();
                                                clearSelection();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            d.dismiss();
                                        }
                                    });
                                    Bundle bundle3 = new Bundle();
                                    bundle3.putInt("type", 2);
                                    compress.setArguments(bundle3);
                                    compress.setCancelable(false);
                                    compress.show(getSupportFragmentManager(), "");
                                    return true;

                                case R.id.share:
                                    // collectFiles only appends to collectedFiles, so the field is
                                    // replaced before each share.
                                    collectedFiles = new ArrayList<String>();
                                    ArrayList<String> selected1 = folderAdapter.getSelectedFilePaths();
                                    for (int i = 0; i < selected1.size(); i++) {
                                        // Each selected path is expanded: directories are walked
                                        // recursively and only plain files reach the list.
                                        collectFiles(new File(selected1.get(i)));
                                    }

                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                                    shareIntent.setType("*/*");
                                    ArrayList<Uri> imageUris = new ArrayList<Uri>();
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        for (int i = 0; i < collectedFiles.size(); i++) {
                                            imageUris.add(FileProvider.getUriForFile(DocumentActivity1.this, "com.tech.filemanager.provider", new File(collectedFiles.get(i))));
                                        }
                                    } else {
                                        for (int i = 0; i < collectedFiles.size(); i++) {
                                            imageUris.add(Uri.fromFile(new File(collectedFiles.get(i))));
                                        }
                                    }
                                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                                    startActivity(shareIntent);
                                    return true;

                                case R.id.info:
                                    // Exactly one file path opens the file info dialog; zero or
                                    // several go to the folder info dialog with the whole list.
                                    ArrayList<String> select = folderAdapter.getSelectedFilePaths();
                                    if (select.size() == 1) {
                                        FileInfoDialog infoDialog = new FileInfoDialog(select.get(0));
                                        infoDialog.show(getSupportFragmentManager(), "");
                                    } else {
                                        FolderInfoDialog foldeinfoDialog = new FolderInfoDialog(select);
                                        foldeinfoDialog.show(getSupportFragmentManager(), "");
                                    }

                                    return true;
                            }
                            return false;
                        }
                    });
                    popupMenu.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));
        titleView = findViewById(R.id.tv_title);
        titleView.setText("Documents");
        backButton = findViewById(R.id.iv_back);
        selectionMenu = findViewById(R.id.lv_selectionMenu);
        recyclerView = findViewById(R.id.rv_folder);
        recyclerView.setHasFixedSize(true);
        sortButton = findViewById(R.id.iv_sortby);
        selectAllButton = findViewById(R.id.iv_selection_all);
        // doctype picks the file set: true, also the default when the extra is absent, lists
        // documents; false lists archives.
        isDocumentType = getIntent().getBooleanExtra("doctype", true);
        // A native ad is preloaded only while AdHelper.adLoadable is false.
        if (!AdHelper.adLoadable) {
            AdHelper.preloadNativeAd(this);
        }
        useGridLayout = (DeviceUtils.isTablet(this));

        if (useGridLayout) {
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
            recyclerView.addItemDecoration(new SpaceItemDecoration(8));
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 4);
            // the ad placeholder (null entry) spans the whole row
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // A folder row takes one of the four spans, so four groups fit per row, and
                    // the null ad row takes all four. If get throws for a position, the catch
                    // falls back to one span.
                    try {
                        if (folderGroups.get(i) == null)
                            return 4;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return 1;
                }
            });
            recyclerView.addItemDecoration(new SpaceItemDecoration(5));
            recyclerView.setLayoutManager(layoutManager);
        }
        folderAdapter = new FolderAdapter();
        recyclerView.setAdapter(folderAdapter);

        // The batch callback decides whether to reload: with needsReload true it clears
        // resultPaths and restarts the loader; with false it only sets the flag back, so that
        // single batch causes no reload.
        refreshHelper = new MediaScanQueue(this, new ScanCallback() {
            @Override
            public void onBatchScanned(String[] strings) {
                if (needsReload) {
                    resultPaths = new ArrayList<>();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A fresh random id in 0..99 makes onLoadFinished drop the results of
                            // the loader started before.
                            loaderId = new Random().nextInt(100);
                            getLoaderManager().restartLoader(loaderId, null, DocumentActivity1.this);
                        }
                    });
                } else {
                    needsReload = true;
                }
            }

            @Override
            public void onFileScanned(String s, Uri uri) {
                System.out.println("====>>>> MediaScan ===>>> " + s);
            }
        });

        copyLayout = findViewById(R.id.lv_copy);
        cutLayout = findViewById(R.id.lv_cut);
        deleteLayout = findViewById(R.id.lv_delete);
        renameLayout = findViewById(R.id.lv_rename);
        moreLayout = findViewById(R.id.lv_more);


        // All eight views route to onClick, which dispatches on their ids.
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
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == loaderId) {
            int selected = MyApplication.getSorting(this);
            if (selected == 0) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"),
                        null,
                        null,
                        null, MediaStore.MediaColumns.TITLE + " ASC");
            } else if (selected == 1) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"),
                        null,
                        null,
                        null, MediaStore.MediaColumns.TITLE + " DESC");
            } else if (selected == 2) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"),
                        null,
                        null,
                        null, MediaStore.MediaColumns.DATE_ADDED + " ASC");
            } else if (selected == 3) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"),
                        null,
                        null,
                        null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
            } else if (selected == 4) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"),
                        null,
                        null,
                        null, MediaStore.MediaColumns.SIZE + " ASC");
            } else if (selected == 5) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"),
                        null,
                        null,
                        null, MediaStore.MediaColumns.SIZE + " DESC");
            }
        }

        return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null,
                null,
                null,
                null);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        // Results from any loader other than the current loaderId are ignored, so an earlier
        // restart cannot overwrite newer results.
        if (loader.getId() == loaderId) {
            try {
                folderGroups = new ArrayList<>();
                foundGroup = false;
                try {
                    cursor.moveToFirst();
                    // The do-while reads the row moveToFirst landed on before advancing. Any
                    // exception while reading or grouping one row is caught for that row alone, so
                    // a bad row drops only its own file; on an empty cursor the single pass fails
                    // inside that catch and the loop ends.
                    do {
                        try {
                            String filepath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                            File file = new File(filepath);
                            // Files under a folder whose name starts with a dot anywhere on the
                            // path, such as "/sdcard/.cache/a.pdf", are left out.
                            if (!file.getParentFile().getAbsolutePath().contains("/.")) {
                                try {
                                    // Group key: the path from its last dot on. A path with no dot
                                    // makes substring(-1) throw, and the catch below skips that
                                    // row.
                                    String rel = filepath.substring(filepath.lastIndexOf("."));
                                    if (isDocumentType) {
                                        // Matching is case-sensitive, so "REPORT.PDF" is not
                                        // listed. A ".docx" path does not end with ".doc", so such
                                        // files form their own group.
                                        if (filepath.endsWith(".txt") || filepath.endsWith(".pdf") || filepath.endsWith(".doc") || filepath.endsWith(".docx")
                                                || filepath.endsWith(".xls") || filepath.endsWith(".xlsx") || filepath.endsWith(".ppt")
                                                || filepath.endsWith(".pptx") || filepath.endsWith(".html") || filepath.endsWith(".xml")
                                                || filepath.endsWith(".css") || filepath.endsWith(".psd") || filepath.endsWith(".svg")) {

                                            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                                            int index = 0;
                                            // Finds the first group whose path, an extension such
                                            // as ".pdf", ends this file's path. foundGroup is
                                            // rewritten on every pass and is true only after a
                                            // break; with no groups yet the loop does not run and
                                            // the value false from the reset stands.
                                            for (int i = 0; i < folderGroups.size(); i++) {
                                                if (file.getAbsolutePath().endsWith(folderGroups.get(i).path)) {
                                                    index = i;
                                                    foundGroup = true;
                                                    break;
                                                } else {
                                                    foundGroup = false;
                                                }
                                            }
                                            if (foundGroup) {
                                                // A matching group gets a new files list holding its
                                                // old entries plus this file, and its count goes up
                                                // by one.
                                                ArrayList<FileEntry> ff = new ArrayList<>();
                                                FileEntry imageEntry = new FileEntry();
                                                imageEntry.path = filepath;
                                                ff.addAll(folderGroups.get(index).files);
                                                ff.add(imageEntry);
                                                folderGroups.get(index).count = folderGroups.get(index).count + 1;
                                                folderGroups.get(index).files = ff;
                                            } else {
                                                // Otherwise a new group starts whose path and name
                                                // are both the extension text, with count 1.
                                                ArrayList<FileEntry> ff = new ArrayList<>();
                                                FileEntry imageEntry = new FileEntry();
                                                imageEntry.path = filepath;
                                                ff.add(imageEntry);
                                                FolderGroup docsGroup = new FolderGroup();
                                                docsGroup.path = rel;
                                                docsGroup.name = rel;
                                                docsGroup.files = ff;
                                                docsGroup.count = 1;
                                                folderGroups.add(docsGroup);
                                            }
                                        }
                                    } else {
                                        // Archive mode: the same grouping, for paths ending in
                                        // .zip, .rar or .rar4.
                                        if (filepath.endsWith(".zip") || filepath.endsWith(".rar") || filepath.endsWith(".rar4")) {
                                            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                                            int index = 0;
                                            for (int i = 0; i < folderGroups.size(); i++) {
                                                if (file.getAbsolutePath().endsWith(folderGroups.get(i).path)) {
                                                    index = i;
                                                    foundGroup = true;
                                                    break;
                                                } else {
                                                    foundGroup = false;
                                                }
                                            }
                                            if (foundGroup) {
                                                ArrayList<FileEntry> ff = new ArrayList<>();
                                                FileEntry imageEntry = new FileEntry();
                                                imageEntry.path = filepath;
                                                ff.addAll(folderGroups.get(index).files);
                                                ff.add(imageEntry);
                                                folderGroups.get(index).count = folderGroups.get(index).count + 1;
                                                folderGroups.get(index).files = ff;
                                            } else {
                                                ArrayList<FileEntry> ff = new ArrayList<>();
                                                FileEntry imageEntry = new FileEntry();
                                                imageEntry.path = filepath;
                                                ff.add(imageEntry);
                                                FolderGroup docsGroup = new FolderGroup();
                                                docsGroup.path = rel;
                                                docsGroup.name = rel;
                                                docsGroup.files = ff;
                                                docsGroup.count = 1;
                                                folderGroups.add(docsGroup);
                                            }
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } while (cursor.moveToNext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only sort settings 0 and 1 reorder the groups, with
                // FolderGroup.nameAscComparator or nameDescComparator. For settings 2 to 5 the
                // groups keep the order in which their first file appeared, which follows the
                // query's date or size order.
                try {
                    int selected = com.tech.filemanager.MyApplication.getSorting(this);
                    if (selected == 0) {
                        try {
                            Collections.sort(folderGroups, FolderGroup.nameAscComparator);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (selected == 1) {
                        try {
                            Collections.sort(folderGroups, FolderGroup.nameDescComparator);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // With an ad loadable and at least five groups, a null goes in at index 4 and
                    // the ad becomes the fifth row; four groups or fewer get no ad row. It is
                    // inserted after sorting, so the comparators never see a null.
                    if (AdHelper.adLoadable) {
                        if (folderGroups.size() >= 5) {
                            folderGroups.add(4, null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when the load stopped part way, so the view always reflects the current
            // folderGroups.
            folderAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Nothing needs releasing here: onLoadFinished copies only path strings out of the cursor and
     * keeps no reference to it.
     */
    @Override
    public void onLoaderReset(Loader loader) {

    }

    /**
     * Because the loader restarts on every resume, files changed while another screen, such as a
     * list opened from a row, was in front show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Each resume starts a loader under a fresh random id in 0..99 so the query runs
            // again; restartLoader replaces a loader already under that id.
            loaderId = new Random().nextInt(100);
            getLoaderManager().restartLoader(loaderId, null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unchecks every group, leaves selection mode, hides select-all and the selection menu, shows
     * sort again, and rebinds so the checkboxes disappear.
     */
    public void clearSelection() {
        folderAdapter.clearChecks();
        selectionMode = false;
        selectionMenu.setVisibility(View.GONE);
        selectAllButton.setVisibility(View.GONE);
        sortButton.setVisibility(View.VISIBLE);
        folderAdapter.notifyDataSetChanged();
    }

    /**
     * Recursively adds every plain file under dir to the collectedFiles field and returns that
     * same list; it never clears it, so callers reset the field first. A path that is not a
     * directory is added as it is. If listFiles returns null, as for an unreadable directory, the
     * failing length access is caught and that folder adds nothing.
     */
    public ArrayList<String> collectFiles(File dir) {
        if (dir.isDirectory()) {
            try {
                File[] listFiles = dir.listFiles();
                try {
                    for (int i = 0; i < listFiles.length; i++) {
                        try {
                            if (listFiles[i].isDirectory()) {
                                collectFiles(listFiles[i]);
                            } else {
                                collectedFiles.add(listFiles[i].getAbsolutePath());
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
            collectedFiles.add(dir.getAbsolutePath());
        }
        return collectedFiles;
    }

    /**
     * Moves each path in MyApplication.selectedPaths into targetDir by copying its bytes and then
     * deleting the source; the rename action starts it. onPreExecute shows a ProgressDialog2,
     * doInBackground does the file work off the UI thread, and onPostExecute resets the selection
     * and dismisses the dialog.
     */
    @SuppressLint("StaticFieldLeak")
    public class FileCopyTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog2 progressDialog;
        /**
         * Index of the file being copied, written in doInBackground and passed as the first
         * argument of updateProgress on the UI thread.
         */
        public int currentIndex = 0;
        public String targetDir;
        public final DocumentActivity1 activity = DocumentActivity1.this;

        public FileCopyTask(String path) {
            this.targetDir = path;
        }

        @Override
        public String doInBackground(String... strings) {
            File source, target;
            File absoluteFile = new File(targetDir);
            boolean running = true;
            boolean scan = false;
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                try {
                    source = new File(MyApplication.selectedPaths.get(i));
                    target = new File(absoluteFile, source.getName());
                    // Skips a source that is the target folder itself or that already sits at its
                    // target path, both compared ignoring case.
                    if (!source.getAbsolutePath().equalsIgnoreCase(absoluteFile.getAbsolutePath()) && !source.getAbsolutePath().equalsIgnoreCase(target.getAbsolutePath())) {
                        currentIndex = i;
                        try {
                            try {
                                File file = new File(absoluteFile.getAbsolutePath());
                                // mkdirs creates the target folder and any missing parents on
                                // first use.
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                File file2;
                                file2 = new File(absoluteFile.getAbsolutePath() + "/" + source.getName());
                                // A name already taken in the target gets the current epoch
                                // milliseconds prefixed, so notes.txt becomes <millis>notes.txt
                                // instead of being overwritten.
                                if (file2.exists()) {
                                    file2 = new File(absoluteFile.getAbsolutePath() + "/" + new Date().getTime() + source.getName());
                                }
                                InputStream in = new FileInputStream(source.getParentFile().getAbsolutePath() + "/" + source.getName());
                                try {
                                OutputStream out = new FileOutputStream(file2.getAbsolutePath());
                                try {

                                // Copy the bits from input stream to output stream
                                byte[] buf = new byte[10240];
                                int len;
                                long length = source.length();
                                long total = 0;
                                // Progress is the percent of this file copied so far: 5120 of
                                // 10240 bytes gives 50. One value is published per chunk read.
                                while ((len = in.read(buf)) != -1) {
                                    total += len;
                                    publishProgress((int) ((100 * total) / length));
                                    out.write(buf, 0, len);
                                }
                                out.flush();
                                } finally {
                                    out.close();
                                }
                                } finally {
                                    in.close();
                                }
                                // Deleting the source after the copy has finished turns the copy
                                // into a move.
                                if (source.delete()) {
                                    source.deleteOnExit();
                                }
                                // running is cleared once the last index is reached, on success or
                                // failure, so the wait loop below can end.
                                if (i == MyApplication.selectedPaths.size() - 1) {
                                    running = false;
                                }
                            } catch (FileNotFoundException e) {
                                Log.e("tag", e.getMessage());
                                if (i == MyApplication.selectedPaths.size() - 1) {
                                    running = false;
                                }
                            } catch (Exception e) {
                                Log.e("tag", e.getMessage());
                                if (i == MyApplication.selectedPaths.size() - 1) {
                                    running = false;
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            if (i == MyApplication.selectedPaths.size() - 1) {
                                running = false;
                            }
                        }
                        // Sources are collected for the MediaScannerConnection scan, and the
                        // name-based targets are queued for refreshHelper.
                        paths.add(source.getAbsolutePath());

                        resultPaths.add(target.getAbsolutePath());
                    }
                    if (i == MyApplication.selectedPaths.size() - 1) {
                        running = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            while (running) {

            }

            if (paths.size() != 0) {
                scan = true;
                // Each pass submits the whole source list, so three sources give three scan
                // requests of three paths each; Document1ScanListener receives the task.
                for (int i = 0; i < paths.size(); i++) {
                    try {
                        MediaScannerConnection.scanFile(getApplicationContext(), paths.toArray(new String[paths.size()]), null, new Document1ScanListener(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (i == paths.size() - 1) {
                        scan = false;
                    }
                }
            }
            while (scan) {

            }
            // needsReload false keeps this scan's batch callback from restarting the loader;
            // onPostExecute posts DocumentLoaderRunnable one second later.
            needsReload = false;
            refreshHelper.scanFiles(resultPaths);

            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the UI thread after doInBackground: drops the shared selection and
            // resultPaths, unchecks the groups, leaves selection mode and posts
            // DocumentLoaderRunnable with a 1000 ms delay.
            MyApplication.selectedPaths.clear(); MyApplication.selectedPaths = new ArrayList<>();
            resultPaths.clear();
            resultPaths = new ArrayList<>();
            folderAdapter.clearChecks();
            selectionMode = false;
            selectAllButton.setVisibility(View.GONE);
            sortButton.setVisibility(View.VISIBLE);
            selectionMenu.setVisibility(View.GONE);
            resultPaths = new ArrayList<>();
            new Handler().postDelayed(new DocumentLoaderRunnable(this), 1000);
            try {
                // The progress dialog is dismissed only while isAdded reports it attached, and any
                // failure there is caught.
                if (progressDialog != null) {
                    if (progressDialog.isAdded()) {
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is shown before the background work starts, so onProgressUpdate always
            // finds it set.
            progressDialog = new ProgressDialog2();
            Bundle bundle = new Bundle(); bundle.putInt("type", 2);
            progressDialog.setArguments(bundle);
            progressDialog.show(getSupportFragmentManager(), "");
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // values[0] is the percent published by doInBackground; the total is the number of
            // selected paths.
            progressDialog.updateProgress(currentIndex, values[0], MyApplication.selectedPaths.size(), 5);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class PasteTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog2 progressDialog;
        public int currentIndex = 0;
        public String targetDir;
        public final DocumentActivity1 activity = DocumentActivity1.this;

        /**
         * Name of the last file that could not be pasted; null means every file went through.
         */
        public String failed;

        public PasteTask(String path) {
            this.targetDir = path;
        }

        @Override
        public String doInBackground(String... strings) {
            File source, target;
            // getAbsoluteFile makes the path comparisons below work on absolute paths.
            File absoluteFile = new File(targetDir).getAbsoluteFile();
            boolean running = true;
            boolean scan = false;
            ArrayList<String> paths = new ArrayList<>();
            int i;
            // Publishing 0 before any bytes move makes the dialog start at zero.
            publishProgress(0);
            if (MyApplication.counter == 1) {
                for (i = 0; i < MyApplication.selectedPaths.size(); i++) {
                    source = new File(MyApplication.selectedPaths.get(i));
                    target = new File(absoluteFile, source.getName());
                    currentIndex = i;
                    if (!source.getAbsolutePath().equalsIgnoreCase(absoluteFile.getAbsolutePath())
                            && !source
                            .getAbsolutePath()
                            .equalsIgnoreCase(target.getAbsolutePath())) {
                        System.out.println(new StringBuilder(" Target Location is Copy === >> ")
                                .append(target.getAbsolutePath())
                                .toString());
                        try {
                            // Missing parent folders are created and an empty target file is made
                            // first; an existing target is truncated and overwritten by the
                            // FileOutputStream.
                            if (!target.getParentFile().exists())
                                target.getParentFile().mkdirs();
                            if (!target.exists())
                                target.createNewFile();

                            InputStream in = new FileInputStream(source);
                            try {
                            OutputStream out = new FileOutputStream(target);
                            try {

                            // Copy the bits from input stream to output stream
                            byte[] buf = new byte[10240];
                            int len;
                            long length = source.length();
                            long total = 0;
                            while ((len = in.read(buf)) != -1) {
                                total += len;
                                publishProgress((int) ((100 * total) / length));
                                out.write(buf, 0, len);
                            }
                            out.flush();
                            } finally {
                                out.close();
                            }
                            } finally {
                                in.close();
                            }
                            // Only a copy that finished without an IOException queues its target
                            // for the rescan.
                            resultPaths.add(target.getAbsolutePath());
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A failure only records the name and the loop goes on, so a later
                            // failure replaces an earlier name in the toast.
                            failed = source.getName();
                        }
                    }
                    if (i == MyApplication.selectedPaths.size() - 1) {
                        running = false;
                    }
                }
            } else if (MyApplication.counter == 2) {
                for (i = 0; i < MyApplication.selectedPaths.size(); i++) {
                    source = new File(MyApplication.selectedPaths.get(i));
                    target = new File(absoluteFile, source.getName());
                    currentIndex = i;
                    if (!source.getAbsolutePath().equalsIgnoreCase(absoluteFile.getAbsolutePath())
                            && !source
                            .getAbsolutePath()
                            .equalsIgnoreCase(target.getAbsolutePath())) {

                        // renameTo reports most failures by returning false rather than throwing,
                        // for example a move between different file systems; that case also ends
                        // in failed.
                        boolean moved = false;
                        try {
                            // Only a successful rename queues the target for scanning.
                            moved = source.renameTo(target);
                            System.out.println(" Target Location is Move === >> " + target.getAbsolutePath());
                        } catch (Exception localException1) {
                            localException1.printStackTrace();
                        }

                        if (moved) {
                            resultPaths.add(target.getAbsolutePath());
                            // Moved sources are kept for the MediaScannerConnection pass below; a
                            // copy never adds to this list, so for copies that pass is skipped.
                            paths.add(source.getAbsolutePath());
                        } else {
                            failed = source.getName();
                        }
                    }
                    if (i == MyApplication.selectedPaths.size() - 1) {
                        running = false;
                    }
                }
            }

            running = false;
            while (running) {

            }
            // The refreshHelper scan runs before the source scan, with needsReload false so its
            // batch does not restart the loader; onPostExecute posts DocumentLoaderRunnable2 one
            // second later.
            needsReload = false;
            refreshHelper.scanFiles(resultPaths);

            if (paths.size() != 0) {
                scan = true;
                for (i = 0; i < paths.size(); i++) {
                    // As in FileCopyTask, each pass submits all moved source paths, with
                    // DocumentMediaScanListener receiving the task.
                    MediaScannerConnection.scanFile(getApplicationContext(), paths.toArray(new String[paths.size()]), null, new DocumentMediaScanListener(this));
                    if (i == paths.size() - 1) {
                        scan = false;
                    }
                }
            }
            while (scan) {

            }

            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // Clearing the shared counter and selection ends this copy or move; the toast names
            // the last failed file, if any.
            MyApplication.counter = 0;
            MyApplication.selectedPaths.clear(); MyApplication.selectedPaths = new ArrayList<>();
            try {
                MyApplication.counter = 0;
                MyApplication.selectedPaths = new ArrayList<>();
                Toast.makeText(getApplicationContext(), failed != null ? "Can't paste " + failed : "Paste Sucessfully", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (progressDialog != null) {
                    if (progressDialog.isAdded()) {
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Selection mode and its buttons are reset here, and resultPaths is replaced before
            // DocumentLoaderRunnable2 is posted.
            selectionMode = false;
            selectionMenu.setVisibility(View.GONE);
            selectAllButton.setVisibility(View.GONE);
            sortButton.setVisibility(View.VISIBLE);
            resultPaths = new ArrayList<>();

            new Handler().postDelayed(new DocumentLoaderRunnable2(this), 1000);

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
            // The last argument is MyApplication.counter, 1 for a copy or 2 for a move, where
            // FileCopyTask passes 5.
            progressDialog.updateProgress(currentIndex, values[0], MyApplication.selectedPaths.size(), MyApplication.counter);
        }

    }

    /**
     * Renders folderGroups directly: a null element gets the ad view type and layout, any other
     * element a folder row. It also answers the activity's selection queries: how many groups are
     * checked, every file of the checked groups, and the checked groups' own paths.
     */
    public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View type ids returned by getItemViewType and checked in onCreateViewHolder and
         * onBindViewHolder.
         */
        public int folderViewType = 0;
        public int adViewType = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            if (i == adViewType) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_google_native, viewGroup, false);
                NativeAdHolder holder = new NativeAdHolder(view);
                return holder;
            } else {
                View view = null;
                if (useGridLayout) {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_document_list_folder, viewGroup, false);
                } else {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_document_list_folder1, viewGroup, false);
                }
                FolderViewHolder holder = new FolderViewHolder(view);
                return holder;
            }
        }

        /**
         * Unchecks every row; setting the flag on the null ad row throws, and the inner catch
         * skips it.
         */
        public void clearChecks() {
            try {
                for (int i = 0; i < folderGroups.size(); i++) {
                    try {
                        folderGroups.get(i).selected = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Counts checked groups, skipping the ad row; callers compare it with folderGroups.size
         * minus one when an ad row exists to detect that all are selected.
         */
        public int countSelected() {
            int res = 0;
            for (int i = 0; i < folderGroups.size(); i++) {
                if (folderGroups.get(i) != null) {
                    if (folderGroups.get(i).selected) {
                        res++;
                    }
                }
            }
            return res;
        }

        /**
         * Flattens the checked groups into their file paths in list order: a checked .pdf group
         * with 3 files and a checked .txt group with 2 give 5 paths.
         */
        public ArrayList<String> getSelectedFilePaths() {
            ArrayList<String> paths = new ArrayList();
            for (int i = 0; i < folderGroups.size(); i++) {
                if (folderGroups.get(i) != null) {
                    if (folderGroups.get(i).selected) {
                        for (int j = 0; j < folderGroups.get(i).files.size(); j++) {
                            paths.add(folderGroups.get(i).files.get(j).path);
                        }
                    }
                }
            }
            return paths;
        }

        /**
         * Returns the checked groups' own path fields, which are extension strings such as ".pdf",
         * not file paths.
         */
        public ArrayList<String> getSelectedFolderPaths() {
            ArrayList<String> paths = new ArrayList();
            try {
                for (int i = 0; i < folderGroups.size(); i++) {
                    try {
                        if (folderGroups.get(i) != null) {
                            if (folderGroups.get(i).selected) {
                                try {
                                    paths.add(folderGroups.get(i).path);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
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

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            int type = getItemViewType(i);
            if (type == folderViewType) {
                FolderViewHolder vh = (FolderViewHolder) viewHolder;
                // The group is captured here, so the listeners below act on this row's object;
                // they also index folderGroups with the bound position i.
                FolderGroup folderGroup = folderGroups.get(i);
                vh.thumbnailView.setImageResource(R.drawable.folder_icon1);
                vh.nameView.setText(folderGroup.name);
                // The second text view shows the number of files in the group, as in "12 items".
                vh.dateView.setText(new StringBuilder("").append(folderGroup.count)
                        .append(" items").toString());

                if (selectionMode) {
                    vh.checkBox.setVisibility(View.VISIBLE);
                    if (folderGroup.selected) {
                        vh.checkBox.setImageResource(R.drawable.ic_cb_select1);
                    } else {
                        vh.checkBox.setImageResource(R.drawable.ic_cb_unselect1);
                    }
                } else {
                    vh.checkBox.setVisibility(View.GONE);
                }

                final DocumentActivity1 hostActivity = DocumentActivity1.this;
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!selectionMode) {

                            // Opening a group is rationed against ads: while
                            // MyApplication.thumbnailSize is below MyApplication.maxRetries it is
                            // increased and the list opens directly; once it reaches the limit, a
                            // loaded interstitial is shown first. Example with a limit of 3 and a
                            // counter of 1: the next two taps open directly and raise it to 3, and
                            // the third shows the ad.
                            if (MyApplication.thumbnailSize < MyApplication.maxRetries) {
                                MyApplication.thumbnailSize++;
                                if (isDocumentType) {
                                    // The group's path, its extension, and its name go to the list
                                    // activity as ShorcutPath and Foldername; documents open
                                    // DocumentListActivity1, archives ArchivesListActivity.
                                    startActivity(new Intent(getApplicationContext(), DocumentListActivity1.class).putExtra("ShorcutPath", folderGroup.path).putExtra("Foldername", folderGroup.name));
                                } else {
                                    startActivity(new Intent(getApplicationContext(), ArchivesListActivity.class).putExtra("ShorcutPath", folderGroup.path).putExtra("Foldername", folderGroup.name));
                                }

                            } else {
                                InterstitialAd mInterstitialAd = AdHelper.interstitialAd;
                                if (mInterstitialAd != null) {
                                    mInterstitialAd.setCallback(new AdCallback() {
                                        @Override
                                        public void onSuccess() {
                                            Log.d("TAG", "The ad was dismissed.");
                                            AdHelper.loadInterstitialAd(hostActivity);
                                            try {
                                                // After the ad is dismissed the counter restarts at
                                                // 1 and a new interstitial is requested, so the next
                                                // ad waits until the counter climbs to maxRetries
                                                // again.
                                                MyApplication.thumbnailSize = 1;

                                                if (isDocumentType) {
                                                    startActivity(new Intent(getApplicationContext(), DocumentListActivity1.class).putExtra("ShorcutPath", folderGroup.path).putExtra("Foldername", folderGroup.name));
                                                } else {
                                                    startActivity(new Intent(getApplicationContext(), ArchivesListActivity.class).putExtra("ShorcutPath", folderGroup.path).putExtra("Foldername", folderGroup.name));
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onFailure(AdError adError) {

                                            Log.d("TAG", "The ad failed to show.");
                                            try {
                                                if (isDocumentType) {
                                                    startActivity(new Intent(getApplicationContext(), DocumentListActivity1.class).putExtra("ShorcutPath", folderGroup.path).putExtra("Foldername", folderGroup.name));
                                                } else {
                                                    startActivity(new Intent(getApplicationContext(), ArchivesListActivity.class).putExtra("ShorcutPath", folderGroup.path).putExtra("Foldername", folderGroup.name));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    mInterstitialAd.show(hostActivity);
                                } else {
                                    // With no ad ready, a load is requested for a later tap and
                                    // the list opens right away.
                                    AdHelper.loadInterstitialAd(hostActivity);
                                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                                    try {
                                        if (isDocumentType) {
                                            startActivity(new Intent(getApplicationContext(), DocumentListActivity1.class).putExtra("ShorcutPath", folderGroup.path).putExtra("Foldername", folderGroup.name));
                                        } else {
                                            startActivity(new Intent(getApplicationContext(), ArchivesListActivity.class).putExtra("ShorcutPath", folderGroup.path).putExtra("Foldername", folderGroup.name));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }


                        } else {
                            // In selection mode a tap toggles the row, and the new checked count
                            // sets the toolbar: none leaves selection mode, every row but the ad
                            // row switches select-all to its unselect icon, and anything in
                            // between shows the empty icon. Example: five groups plus an ad row
                            // with five checked gives 6 - 1 = 5, so all are selected.
                            if (folderGroup.selected) {
                                folderGroups.get(i).selected = false;
                            } else {
                                folderGroups.get(i).selected = true;
                            }
                            int selected = countSelected();
                            if (selected == 0) {
                                selectionMode = false;
                                selectAllButton.setVisibility(View.GONE);
                                sortButton.setVisibility(View.VISIBLE);
                                selectionMenu.setVisibility(View.GONE);
                            } else if (selected == folderGroups.size() - (folderGroups.contains(null) ? 1 : 0)) {
                                selectAllButton.setImageResource(R.drawable.ic_unselect_all);
                                selectionMenu.setVisibility(View.VISIBLE);
                            } else {
                                selectAllButton.setImageResource(R.drawable.ic_select_empty);
                                selectionMenu.setVisibility(View.VISIBLE);
                            }
                            folderAdapter.notifyDataSetChanged();
                        }
                    }
                });
                // A long press turns selection mode on and then calls performClick, so the click
                // listener, now in selection mode, checks the pressed row and updates the toolbar.
                vh.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        selectionMode = true;
                        sortButton.setVisibility(View.GONE);
                        selectAllButton.setVisibility(View.VISIBLE);
                        selectionMenu.setVisibility(View.VISIBLE);
                        view.performClick();
                        // Returning true consumes the long press, so no separate click fires when
                        // the finger lifts.
                        return true;
                    }
                });
            } else if (type == adViewType) {
                NativeAdHolder vh = (NativeAdHolder) viewHolder;
                // The ad row only hands its container to AdHelper.loadNativeAd, which is asked
                // again on every bind.
                AdHelper.loadNativeAd(DocumentActivity1.this, vh.adContainer);
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (folderGroups.get(position) == null) {
                return adViewType;
            }
            return folderViewType;
        }

        @Override
        public int getItemCount() {
            // The count includes the ad row, since it is an element of folderGroups.
            return folderGroups.size();
        }


        public class NativeAdHolder extends RecyclerView.ViewHolder {

            public LinearLayout adContainer;
            public RelativeLayout nativeAdLayout;

            public NativeAdHolder(View itemView) {
                super(itemView);
                adContainer = (LinearLayout) itemView.findViewById(R.id.lv_nativeads);
                nativeAdLayout = (RelativeLayout) itemView.findViewById(R.id.google_native_lv);
            }
        }

        /**
         * Views of one group row: the icon, the group name, the item count, shown in the view held
         * as dateView, and the checkbox image.
         */
        public class FolderViewHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnailView;
            public TextView nameView;
            public TextView dateView;
            public ImageView checkBox;

            public FolderViewHolder(View itemView) {
                super(itemView);
                this.thumbnailView = (ImageView) itemView.findViewById(R.id.img_folder);
                this.nameView = itemView.findViewById(R.id.txt_name_folder);
                this.dateView = itemView.findViewById(R.id.txt_date);
                this.checkBox = (ImageView) itemView.findViewById(R.id.iv_checkbox);
            }
        }
    }
}
