/*
 * Lists the APK files that the MediaStore files table knows about, and lets the user open or
 * install, copy, move, delete, rename, zip, share or inspect them. A CursorLoader queries the
 * external files collection in the saved sort order. onLoadFinished keeps rows that end in .apk,
 * lie outside hidden folders and can be parsed by PackageManager, then may insert a null ad slot
 * at position 4. The adapter reads fileItems directly, and the selected flag on each item drives
 * the selection toolbar. Copy, cut and rename pass their sources through MyApplication.counter and
 * MyApplication.selectedPaths to PasteTask or RenameTask, which write files off the main thread
 * and then hand the changed paths to the media scanner.
 */
package com.tech.filemanager.Activitys;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import ads.AdHelper;
import ads.DeviceUtils;

import app.callbacks.AppsLoaderInitTask;
import app.callbacks.AppsLoaderRunnable;
import app.callbacks.AppsMediaScanListener;
import app.callbacks.AppsScanListener;
import app.callbacks.AppsScanListener2;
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
import ui.StatusBarHelper;
import util.ViewUtils;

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
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The activity is its own loader callback and the click listener for the back, sort, select-all
 * and selection-toolbar buttons, so onClick dispatches on the clicked view's id.
 */
public class AppsListActivity extends ThemedLaunchActivity implements LoaderManager.LoaderCallbacks, View.OnClickListener {

    /**
     * Created once in onCreate. It reads fileItems on every call, so after fileItems is replaced
     * the adapter must be told with notifyDataSetChanged.
     */
    public FileListAdapter adapter;

    public ImageView backButton;
    public RecyclerView recyclerView;
    /**
     * Set in onCreate and used by the adapter to parse APK archives, find launch intents and check
     * install permission.
     */
    public PackageManager packageManager;
    public TextView titleText;
    /**
     * True while item checkboxes are shown. A long press sets it. It is cleared when the selected
     * count drops to zero, when select-all toggles off, and by exitSelectionMode and both tasks'
     * onPostExecute. Binding and item clicks read it.
     */
    public boolean selectionMode = false;

    /**
     * Rows shown by the adapter, rebuilt from scratch in onLoadFinished. A null entry marks the
     * native ad slot. Code that counts files therefore subtracts one when the list contains null,
     * and per-item loops catch the NullPointerException that entry raises.
     */
    public ArrayList<FileItem3> fileItems = new ArrayList<>();
    public LinearLayout deleteButton;
    public LinearLayout moreButton;
    public LinearLayout renameButton;
    public LinearLayout selectionMenu;
    public LinearLayout copyButton;
    public LinearLayout cutButton;
    /**
     * Batches paths for scanning. The onBatchScanned callback set up in onCreate restarts the
     * loader when reloadEnabled allows it.
     */
    public MediaScanQueue mediaScanner;
    public ImageView selectAllButton;
    /**
     * Paths touched by copy, cut, rename, delete and compress, handed to mediaScanner so the media
     * database catches up with the disk. It is emptied when a sort or scan restarts the loader and
     * when a task finishes.
     */
    public ArrayList<String> changedPaths = new ArrayList<>();

    /**
     * One-shot gate for onBatchScanned. When it is false, the next finished batch skips the reload
     * and sets the flag back to true. PasteTask and RenameTask set it to false just before their
     * own scanFiles call.
     */
    public Boolean reloadEnabled = true;
    /**
     * Filled by collectFiles with the flattened file list for the share intent, and reset before
     * each share.
     */
    public ArrayList<String> sharePaths = new ArrayList<>();
    public ImageView sortButton;
    /**
     * Id of the loader whose results are accepted, replaced by a random value in 0..99 on each
     * reload. onCreate overwrites the initial 9 before the first initLoader.
     */
    public int loaderId = 9;
    /**
     * Set from DeviceUtils.isGridMode in onCreate. It chooses both the layout manager and the item
     * layout used by onCreateViewHolder.
     */
    public boolean useListLayout;

    /**
     * Shown when no APK survives the filters in onLoadFinished, hidden otherwise.
     */
    public TextView emptyText;

    /**
     * Every case returns on its own, and unknown ids fall to the default and do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                return;
            case R.id.iv_selection_all:
                // Counts only real files. With the ad slot present, 10 entries mean 9 files, so 9
                // selected counts as all selected and this press clears the selection instead of
                // adding to it.
                int totalCount = this.fileItems.size();
                if (this.fileItems.contains(null)) {
                    totalCount = this.fileItems.size() - 1;
                }

                if (this.adapter.countSelected() == totalCount) {

                    this.adapter.clearSelection();
                    this.selectionMode = false;
                    this.adapter.notifyDataSetChanged();
                    selectAllButton.setVisibility(View.GONE);
                    this.selectionMenu.setVisibility(View.GONE);
                    this.sortButton.setVisibility(View.VISIBLE);
                } else {

                    try {
                        // Marks every entry. The null ad entry throws inside the inner try and is
                        // skipped, so the files around it are still marked.
                        for (int s = 0; s < fileItems.size(); s++) {
                            try {
                                fileItems.get(s).selected = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Switching to the unselect icon pairs with the count check above, so the next
                    // press takes the clear branch.
                    this.selectAllButton.setImageResource(R.drawable.ic_unselect_all);
                    this.adapter.notifyDataSetChanged();
                }
                return;

            case R.id.iv_sortby:

                // When the user applies a sort, the loader is restarted so onCreateLoader reads
                // the newly saved sort value.
                SortDialog sortDialog = new SortDialog(new SortDialog.SortListener() {
                    @Override
                    public void onSortApplied(Dialog dialog) {
                        // Pending scan paths are dropped because the fresh query reads the files
                        // as they now are.
                        changedPaths = new ArrayList<>();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A new random id in 0..99, and restartLoader, start a new query
                                // rather than hand back a loader already registered under that
                                // id. onLoadFinished then accepts only this id.
                                loaderId = new Random().nextInt(100);
                                getLoaderManager().restartLoader(loaderId, null, AppsListActivity.this);
                            }
                        });
                    }
                });
                sortDialog.show(getSupportFragmentManager(), "");

                return;


            case R.id.lv_copy:

                // counter tells PasteTask what to do: 1 copies, 2 moves, and 0 means no pending
                // paste. selectedPaths holds the source paths the task reads.
                MyApplication.counter = 1;
                MyApplication.selectedPaths = new ArrayList<>();
                MyApplication.selectedPaths.addAll(this.adapter.getSelectedPaths());
                // The source paths are queued for scanning now. PasteTask adds the target paths
                // later.
                changedPaths.addAll(MyApplication.selectedPaths);
                FileManagerDialog copydialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                    @Override
                    public void onSelect(Dialog dialog, String path, int type) {
                        new PasteTask(path).execute(new String[0]);
                        dialog.dismiss();
                    }
                });

                Bundle bundle2 = new Bundle();
                // The picker gets type 0 for copy, 1 for cut and 2 for compress. onSelect then
                // receives the chosen folder path, and PasteTask copies into it.
                bundle2.putInt("type", 0);
                copydialog.setArguments(bundle2);
                // With setCancelable(false), back presses and outside taps do not close the
                // picker.
                copydialog.setCancelable(false);
                copydialog.show(getSupportFragmentManager(), "");

                return;

            case R.id.lv_cut:

                // Same flow as copy, but counter 2 makes PasteTask move each source with renameTo
                // instead of copying its bytes.
                MyApplication.counter = 2;
                MyApplication.selectedPaths = new ArrayList<>();
                MyApplication.selectedPaths.addAll(this.adapter.getSelectedPaths());
                changedPaths.addAll(MyApplication.selectedPaths);

                FileManagerDialog fragment = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                    @Override
                    public void onSelect(Dialog dialog, String path, int type) {
                        new PasteTask(path).execute(new String[0]);
                        dialog.dismiss();
                    }
                });


                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 1);
                fragment.setArguments(bundle1);
                fragment.setCancelable(false);
                fragment.show(getSupportFragmentManager(), "");

                return;

            case R.id.lv_delete:

                // On confirm, each selected file is passed to File.delete. That call returns false
                // for a file it cannot remove or a folder that is not empty. The path is queued
                // for scanning either way, so the media database follows whatever remains on disk.
                DeleteDialog deleteDialog = new DeleteDialog(new DeleteDialog.DeleteListener() {
                    @Override
                    public void onDelete(Dialog dialog) {
                        ArrayList<String> listOfFilePaths = adapter.getSelectedPaths();
                        listOfFilePaths.addAll(adapter.getSelectedPaths());

                        for (String path : listOfFilePaths) {
                            File file = new File(path);
                            file.delete();
                            changedPaths.add(file.getAbsolutePath());
                        }
                        // If reloadEnabled is true at this point, the finished batch restarts the
                        // loader and the deleted APKs drop out of the list.
                        mediaScanner.scanFiles(changedPaths);
                        exitSelectionMode();
                        // Clears any copy or move state still held in MyApplication after the
                        // delete.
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

                return;

            case R.id.lv_rename:

                // Rename acts on exactly one item. Any other count, zero included, only shows a
                // toast.
                ArrayList<String> listOfFilePaths2 = adapter.getSelectedPaths();
                if (listOfFilePaths2.size() == 1) {
                    File folder = new File(listOfFilePaths2.get(0));
                    File file = new File(folder.getAbsolutePath());
                    MyApplication.selectedPaths = new ArrayList<>();
                    MyApplication.selectedPaths.addAll(listOfFilePaths2);
                    changedPaths.addAll(MyApplication.selectedPaths);
                    CreateFolderDialog createFolderDialog = new CreateFolderDialog(new CreateFolderDialog.CreateFolderListener() {
                        @Override
                        public void onConfirm(View v, Dialog dialog, String folderName) {
                            // Keeps the extension from the last dot of the full path, so
                            // /sdcard/a.apk gives .apk. It is joined with the typed name into a
                            // new file in the same parent folder.
                            String fName = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
                            File folder = new File(file.getParentFile(), ViewUtils.join(folderName, "", fName));
                            // RenameTask copies the single path stored in
                            // MyApplication.selectedPaths to this new file and then deletes the
                            // source.
                            new RenameTask(folder.getAbsolutePath()).execute(new String[0]);
                            try {

                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel(View v, Dialog dialog, String folderName) {
                            try {

                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    Bundle b = new Bundle();

                    String currentName;
                    try {
                        // Prefills the dialog with the name minus its extension, so a.apk shows a.
                        // A name with no dot makes substring(0, -1) throw, and the whole name is
                        // used instead.
                        currentName = folder.getName().substring(0, folder.getName().lastIndexOf("."));
                    } catch (Exception e) {
                        currentName = folder.getName();

                    }
                    b.putString("Name", currentName);
                    createFolderDialog.setArguments(b);
                    try {
                        // Any exception from showing the dialog is swallowed, so the press then
                        // has no visible effect, though selectedPaths and changedPaths are already
                        // filled.
                        createFolderDialog.show(getSupportFragmentManager(), "");
                    } catch (Exception e) {

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "please select only single item!", Toast.LENGTH_SHORT).show();
                }

                return;

            case R.id.lv_more:

                try {
                    // Builds the overflow menu from other_options. setForceShowIcon exists only
                    // from Android Q, hence the version check.
                    PopupMenu popupMenu = new PopupMenu(this, v);
                    popupMenu.getMenuInflater().inflate(R.menu.other_options, popupMenu.getMenu());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        popupMenu.setForceShowIcon(true);
                    }
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {

                            switch (item.getItemId()) {
                                case R.id.compress:

                                    // counter 0 means no paste is pending, while selectedPaths is
                                    // reused as the list of files to zip.
                                    MyApplication.counter = 0;
                                    MyApplication.selectedPaths = new ArrayList<>();
                                    MyApplication.selectedPaths.addAll(adapter.getSelectedPaths());

                                    FileManagerDialog fmd = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                                        @Override
                                        public void onSelect(Dialog dialog, String path, int type) {

                                            // success turns true once any entry has been written.
                                            // A zip into which only some files went is therefore
                                            // still scanned and the selection cleared.
                                            boolean success = false;
                                            try {

                                                File df = new File(path);
                                                // The archive is named after the current time in
                                                // milliseconds with a .zip suffix, inside the chosen
                                                // folder. Two compressions collide only if they
                                                // start in the same millisecond.
                                                String filePath = (df + "/" + new Date().getTime() + ".zip");
                                                try (FileOutputStream dest = new FileOutputStream(filePath);
                                                     ZipOutputStream outStream = new ZipOutputStream(new BufferedOutputStream(dest))) {
                                                    // One 1 KB buffer is reused for every entry. A
                                                    // directory source cannot be opened as a
                                                    // FileInputStream, so the IOException catch below
                                                    // skips it and the loop continues with the next
                                                    // path.
                                                    byte[] buffer = new byte[1024];
                                                    for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                                                        try {
                                                            File folder = new File(MyApplication.selectedPaths.get(i));
                                                            // A source that is the destination folder is left
                                                            // out of the archive.
                                                            if (folder.getAbsolutePath().equalsIgnoreCase(path)) {

                                                            } else {

                                                                BufferedInputStream init1 = null;
                                                                Log.v("Compress", "Adding: " + MyApplication.selectedPaths.get(i));
                                                                FileInputStream destination = new FileInputStream(MyApplication.selectedPaths.get(i));
                                                                init1 = new BufferedInputStream(destination, 1024);
                                                                try {
                                                                // Entries are stored flat under the last path
                                                                // segment, so /sdcard/Download/a.apk becomes a.apk
                                                                // inside the archive.
                                                                ZipEntry entry = new ZipEntry(MyApplication.selectedPaths.get(i).substring(MyApplication.selectedPaths.get(i).lastIndexOf("/") + 1));
                                                                outStream.putNextEntry(entry);
                                                                int count1;
                                                                while ((count1 = init1.read(buffer, 0, 1024)) != -1) {
                                                                    outStream.write(buffer, 0, count1);
                                                                }
                                                                try {
                                                                    init1.close();
                                                                    success = true;
                                                                } catch (IOException e) {
                                                                    success = true;
                                                                    e.printStackTrace();
                                                                }
                                                                } finally {
                                                                    init1.close();
                                                                }

                                                            }

                                                        } catch (IOException ex) {
                                                            ex.printStackTrace();
                                                        }
                                                    }

                                                    outStream.close();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                // Only when at least one entry was written is the
                                                // zip queued for scanning and the shared selection
                                                // cleared. The toast with the zip path and
                                                // exitSelectionMode run either way.
                                                if (success) {
                                                    try {

                                                        changedPaths.add(filePath);
                                                        mediaScanner.scanFiles(changedPaths);
                                                        MyApplication.counter = 0;
                                                        MyApplication.selectedPaths = new ArrayList<>();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                Toast.makeText(getApplicationContext(), filePath + "", Toast.LENGTH_SHORT).show();

                                                exitSelectionMode();


                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            dialog.dismiss();

                                        }
                                    });

                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 2);
                                    fmd.setArguments(bundle);
                                    fmd.setCancelable(false);
                                    fmd.show(getSupportFragmentManager(), "");

                                    return true;

                                case R.id.share:

                                    // collectFiles expands each selected path, so a folder
                                    // contributes every file under it. All paths go into one
                                    // ACTION_SEND_MULTIPLE intent with the APK MIME type.
                                    sharePaths = new ArrayList<String>();
                                    ArrayList<String> selectedPaths = adapter.getSelectedPaths();
                                    for (int i = 0; i < selectedPaths.size(); i++) {
                                        File file = new File(selectedPaths.get(i));
                                        collectFiles(file);
                                    }
                                    Intent in = new Intent();
                                    in.setAction(Intent.ACTION_SEND_MULTIPLE);
                                    in.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                                    in.setType("application/vnd.android.package-archive");
                                    ArrayList<Uri> files = new ArrayList<Uri>();
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        for (int i = 0; i < sharePaths.size(); i++) {
                                            files.add(FileProvider.getUriForFile(AppsListActivity.this, "com.tech.filemanager.provider", new File(sharePaths.get(i))));
                                        }

                                    } else {
                                        for (int i = 0; i < sharePaths.size(); i++) {
                                            files.add(Uri.fromFile(new File(sharePaths.get(i))));
                                        }
                                    }
                                    in.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                                    startActivity(in);


                                    return true;

                                case R.id.info:

                                    // A single selected path opens file details. Any other count,
                                    // zero included, opens FolderInfoDialog with the whole list.
                                    ArrayList<String> listOfFilePaths3 = adapter.getSelectedPaths();
                                    if (listOfFilePaths3.size() == 1) {
                                        FileInfoDialog fileInfoDialog = new FileInfoDialog(listOfFilePaths3.get(0));
                                        fileInfoDialog.show(getSupportFragmentManager(), "");
                                    } else {
                                        FolderInfoDialog fileInfoDialog = new FolderInfoDialog(listOfFilePaths3);
                                        fileInfoDialog.show(getSupportFragmentManager(), "");
                                    }

                                    return true;

                                default:
                                    return false;
                            }
                        }
                    });
                    popupMenu.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            default:
                return;
        }
    }

    /**
     * Binds the views, picks list or grid layout, starts the first loader, builds the scan queue
     * and wires the click listeners. The adapter is attached before the loader starts, so the list
     * shows empty until onLoadFinished fills fileItems.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_list);
        StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));

        this.recyclerView = (RecyclerView) findViewById(R.id.rv_shorcute);
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.titleText = (TextView) findViewById(R.id.tv_title);
        this.emptyText = (TextView) findViewById(R.id.none_file_text);
        this.selectionMenu = (LinearLayout) findViewById(R.id.lv_selectionMenu);

        this.titleText.setText("Applications");


        // A native ad is preloaded only while AdHelper reports none ready. adLoadable also decides
        // in onLoadFinished whether the ad slot is inserted.
        if (!AdHelper.adLoadable) {
            AdHelper.preloadNativeAd(this);
        }
        packageManager = getPackageManager();
        this.adapter = new FileListAdapter();

        this.recyclerView.setHasFixedSize(true);

        this.sortButton = (ImageView) findViewById(R.id.iv_sortby);
        this.selectAllButton = (ImageView) findViewById(R.id.iv_selection_all);

        // List mode gets a vertical LinearLayoutManager with 8 spacing. Grid mode gets four
        // columns with 5 spacing.
        useListLayout = !DeviceUtils.isGridMode(this);

        if (useListLayout) {
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));

            this.recyclerView.addItemDecoration(new SpaceItemDecoration(8));
        } else {
            // Four columns. Each file cell takes one span, and the null ad entry takes all four so
            // it fills a whole row.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(), 4);

            // Ad rows (null entries) take the full width of the grid
            linearLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // fileItems is read at layout time. An index that has gone out of range after
                    // the list was swapped is caught and treated as a one-span cell.
                    try {
                        if (fileItems.get(position) == null) {
                            return 4;
                        } else {
                            return 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 1;
                    }

                }
            });
            this.recyclerView.addItemDecoration(new SpaceItemDecoration(5));
            this.recyclerView.setLayoutManager(linearLayoutManager);
        }
        this.recyclerView.setAdapter(this.adapter);

        // A random id lets onLoadFinished tell results of the current loader from those of earlier
        // ones. Sorting and scan callbacks later replace the id again through restartLoader.
        loaderId = new Random().nextInt(100);
        getLoaderManager().initLoader(loaderId, null, this);

        // Each scanned path is only logged. The end of a batch decides whether the list is
        // reloaded.
        mediaScanner = new MediaScanQueue(this, new ScanCallback() {
            @Override
            public void onFileScanned(String path, Uri uri) {
                System.out.println("====>>>> MediaScan ===>>> " + path);

            }

            @Override
            public void onBatchScanned(String[] paths) {
                // When reloadEnabled is false, this batch came after PasteTask or RenameTask
                // cleared the flag, so the flag is reset and the list is kept as it is. Otherwise
                // the pending paths are dropped and the query is rerun through runOnUiThread,
                // which puts the restart on the main thread whatever thread the callback came
                // from.
                if (reloadEnabled) {
                    changedPaths = new ArrayList<>();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loaderId = new Random().nextInt(100);
                            getLoaderManager().restartLoader(loaderId, null, AppsListActivity.this);
                        }
                    });
                } else {
                    reloadEnabled = true;
                }
            }
        });


        this.copyButton = (LinearLayout) findViewById(R.id.lv_copy);

        this.cutButton = (LinearLayout) findViewById(R.id.lv_cut);

        this.deleteButton = (LinearLayout) findViewById(R.id.lv_delete);

        this.renameButton = (LinearLayout) findViewById(R.id.lv_rename);

        this.moreButton = (LinearLayout) findViewById(R.id.lv_more);


        this.backButton.setOnClickListener(this);


        this.copyButton.setOnClickListener(this);

        this.cutButton.setOnClickListener(this);

        this.deleteButton.setOnClickListener(this);

        this.renameButton.setOnClickListener(this);

        this.moreButton.setOnClickListener(this);

        this.sortButton.setOnClickListener(this);

        this.selectAllButton.setOnClickListener(this);

    }

    /**
     * Every branch queries the whole external files collection with no projection or selection.
     * Filtering to APKs happens in onLoadFinished, and only the ORDER BY clause changes between
     * branches.
     */
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The saved sort setting is read only for the current loaderId. Any other id loads by
        // title, ascending.
        if (id == loaderId) {
            // Saved sort codes map to ORDER BY clauses: 0 is title ascending, 1 title descending,
            // 2 date added ascending, 3 date added descending, 4 size ascending and 5 size
            // descending. Any other code keeps title ascending.
            int sorting = MyApplication.getSorting(this);
            String sortOrder = MediaStore.MediaColumns.TITLE + " ASC";

            if (sorting == 0) {
                sortOrder = MediaStore.MediaColumns.TITLE + " ASC";
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, sortOrder);
            }
            if (sorting == 1) {
                sortOrder = MediaStore.MediaColumns.TITLE + " DESC";
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, sortOrder);

            }
            if (sorting == 2) {
                sortOrder = MediaStore.MediaColumns.DATE_ADDED + " ASC";
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, sortOrder);

            }
            if (sorting == 3) {
                sortOrder = MediaStore.MediaColumns.DATE_ADDED + " DESC";
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, sortOrder);

            }
            if (sorting == 4) {
                sortOrder = MediaStore.MediaColumns.SIZE + " ASC";
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, sortOrder);

            }
            if (sorting == 5) {
                sortOrder = MediaStore.MediaColumns.SIZE + " DESC";
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, sortOrder);


            }
            return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, sortOrder);

        } else {
            String sortOrder = MediaStore.MediaColumns.TITLE + " ASC";
            return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, sortOrder);

        }

    }

    /**
     * Results from a loader whose id is not the current loaderId are ignored. For the current id,
     * the list is rebuilt, filtered in two passes, given its ad slot and pushed to the adapter.
     */
    public void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        if (loader.getId() == this.loaderId) {
            try {

                this.fileItems = new ArrayList<>();
                if (cursor != null) {
                    try {
                        // On an empty cursor, the first row read throws inside the row catch and
                        // moveToNext then returns false, so fileItems stays empty.
                        cursor.moveToFirst();

                        while (true) {
                            try {
                                // The path is lowercased only for the checks, so .APK files also
                                // match, while the stored path is read again unchanged. A parent
                                // path containing /. marks a hidden folder: /sdcard/.cache/x.apk
                                // is dropped, /sdcard/Download/x.apk is kept. A row with a null
                                // path throws and is skipped.
                                String docPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)).toLowerCase();
                                File file = new File(docPath);
                                if (!file.getParentFile().getAbsolutePath().contains("/.")) {
                                    if (docPath.endsWith(".apk")) {

                                        // Passes the row's _id, title, path, date modified and
                                        // display name, plus false for the selected flag. A
                                        // missing column throws and drops only this row.
                                        this.fileItems.add(new FileItem3(cursor.getLong(cursor.getColumnIndexOrThrow("_id")), cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE)), cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)), cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)), cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)), false));
                                    }
                                }
                            } catch (Exception e) {

                            }
                            try {
                                if (!cursor.moveToNext()) {
                                    break;
                                } else {
                                    continue;
                                }
                            } catch (Exception e) {
                                break;
                            }
                        }
                    } catch (Exception e) {

                    }

                    // The cursor is left open; the CursorLoader owns and closes it.

                }
                // Second pass: entries whose file PackageManager cannot parse as a package archive
                // are removed. After remove(i) the next entry shifts into slot i, so i-- makes the
                // loop check it. An entry whose check throws is kept.
                PackageManager packageManager1 = this.getPackageManager();
                for (int i = 0; i < fileItems.size(); i++) {

                    try {
                        PackageInfo info = packageManager1.getPackageArchiveInfo(this.fileItems.get(i).path, PackageManager.GET_META_DATA);
                        if (info == null) {
                            this.fileItems.remove(i);
                            i--;
                        }
                    } catch (Exception e) {

                    }
                }
                // Set before the ad is inserted, so the empty text reflects only real files.
                if (fileItems.size() == 0) {
                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    emptyText.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Position 4 is reserved for a native ad row
            if (AdHelper.adLoadable && this.fileItems.size() >= 5) {
                // At least five files are needed, so the ad always follows four of them. In the
                // four-column grid, that puts it right after the first row.
                this.fileItems.add(4, null);
            }

            // A full refresh is used because the list object itself was replaced.
            this.adapter.notifyDataSetChanged();
        }
    }

    public void onLoaderReset(Loader loader) {

    }

    /**
     * Reads the activity's fileItems directly rather than keeping a copy. View type 0 is for files
     * and 1 for the null ad entry. Selection state lives on the items, and the helper methods scan
     * the list to count or collect it.
     */
    public class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View type returned for every non-null entry. adViewType is returned for the null ad
         * entry.
         */
        public int selectedType = 0;
        public int adViewType = 1;


        public class FileViewHolder extends RecyclerView.ViewHolder {
            public ImageView checkBox;
            public ImageView iconView;
            public TextView nameText;
            public TextView sizeText;


            public FileViewHolder(View itemView) {
                super(itemView);
                this.checkBox = (ImageView) itemView.findViewById(R.id.iv_checkbox);
                this.iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
                this.nameText = (TextView) itemView.findViewById(R.id.tv_name);
                this.sizeText = (TextView) itemView.findViewById(R.id.tv_size);
            }
        }

        public class NativeAdViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout adContainer;

            public RelativeLayout adLayout;


            public NativeAdViewHolder(View itemView) {
                super(itemView);

                this.adContainer = (LinearLayout) itemView.findViewById(R.id.lv_nativeads);

                this.adLayout = (RelativeLayout) itemView.findViewById(R.id.google_native_lv);


            }
        }


        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == adViewType) {
                View nativeAdViewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_google_native, parent, false);
                NativeAdViewHolder holder = new NativeAdViewHolder(nativeAdViewHolder);
                return holder;
            }
            // File rows use item_document_list in list mode and item_document_list1 in grid mode.
            View inflate = useListLayout ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_list, parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_list1, parent, false);
            return new FileViewHolder(inflate);
        }

        /**
         * Clears only the flags. Callers reset selectionMode and the toolbar and call
         * notifyDataSetChanged themselves.
         */
        public void clearSelection() {
            try {
                for (int s = 0; s < fileItems.size(); s++) {
                    try {
                        fileItems.get(s).selected = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public int getItemCount() {
            return fileItems.size();
        }

        public int getItemViewType(int position) {
            if (fileItems.get(position) == null) {
                return adViewType;
            }
            return selectedType;
        }

        /**
         * Returns a new list in display order, so callers can add to it without touching the
         * items. The null ad entry is skipped through its caught exception.
         */
        public ArrayList<String> getSelectedPaths() {
            ArrayList<String> listOfFilePaths = new ArrayList<>();
            try {
                for (int s = 0; s < fileItems.size(); s++) {
                    try {
                        if (fileItems.get(s).selected) {
                            listOfFilePaths.add(fileItems.get(s).path);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return listOfFilePaths;
        }

        /**
         * onClick and item clicks compare this count with the file count minus the ad slot to
         * detect select-all, and zero ends selection mode.
         */
        public int countSelected() {
            int count = 0;
            try {

                for (int s = 0; s < fileItems.size(); s++) {
                    try {
                        if (fileItems.get(s).selected) {
                            count = count + 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return count;
        }



        /**
         * Binds name, size, checkbox and icon, then sets click and long-click handlers that
         * capture this item and position.
         */
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            int viewType = getItemViewType(position);
            if (viewType == selectedType) {
                FileViewHolder fileViewHolder = (FileViewHolder) holder;


                final FileItem3 item = (FileItem3) fileItems.get(position);
                File file = new File(item.path);
                fileViewHolder.nameText.setText(file.getName());
                // The size is read from disk at bind time. It is 0 if the file has gone since the
                // query.
                fileViewHolder.sizeText.setText(FileUtils.formatFileSize(file.length()));
                if (selectionMode) {
                    fileViewHolder.checkBox.setVisibility(View.VISIBLE);
                    if (item.selected) {
                        fileViewHolder.checkBox.setImageResource(R.drawable.ic_cb_select1);
                    } else {
                        fileViewHolder.checkBox.setImageResource(R.drawable.ic_cb_unselect1);
                    }
                } else {
                    fileViewHolder.checkBox.setVisibility(View.GONE);
                }
                // The icon comes from the installed app whose package name the archive declares.
                // An APK for an app not installed here throws, so it falls back to the generic
                // ic_apk drawable. Loading a null model with a placeholder makes Glide show just
                // that drawable and replace any earlier request on this recycled view.
                try {
                    PackageInfo info1 = packageManager.getPackageArchiveInfo(item.path, PackageManager.GET_META_DATA);
                    RequestManager request = Glide.with(getApplicationContext());
                    Drawable appIcon = getPackageManager().getApplicationIcon(info1.packageName);

                    request.load((Object) null).centerCrop()
                            .placeholder(appIcon)
                            .apply(RequestOptions.formatOf(DecodeFormat.DEFAULT))
                            .into(fileViewHolder.iconView);
                } catch (Exception ex) {
                    try {
                        Glide.with(getApplicationContext()).load((Object) null)
                                .placeholder(R.drawable.ic_apk)
                                .into(fileViewHolder.iconView);
                    } catch (Exception ex1) {

                    }
                }
                // Outside selection mode, a click launches the app if it is installed with a
                // launcher entry, and otherwise starts installing the APK. Inside selection mode,
                // it toggles this item.
                fileViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view2) {
                        if (!selectionMode) {
                            try {
                                // If the archive no longer parses, getPackageArchiveInfo returns
                                // null and the field read throws into the outer catch, so the
                                // click does nothing.
                                String apkPackageName = packageManager.getPackageArchiveInfo(item.path, 0).packageName;
                                if (packageManager.getLaunchIntentForPackage(apkPackageName) != null) {
                                    try {
                                        startActivity(packageManager.getLaunchIntentForPackage(apkPackageName));
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else if (Build.VERSION.SDK_INT >= 26) {

                                    // From Oreo on, installing needs this app's unknown-sources
                                    // permission. Without it, the settings page for this package
                                    // opens under request code 1, with the row index as an extra.
                                    if (!packageManager.canRequestPackageInstalls()) {
                                        try {
                                            startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(Uri.fromParts("package", getPackageName(), null)).putExtra("index", position), 1);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            // The install intent gets a FileProvider content URI
                                            // with read permission granted on Nougat and above,
                                            // and a file URI before that.
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            Uri apkURI;
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                apkURI = FileProvider.getUriForFile(getApplicationContext(), "com.tech.filemanager.provider", new File(item.path));
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            } else {

                                                apkURI = Uri.fromFile(new File(item.path));
                                            }
                                            intent.setDataAndType(apkURI, "application/vnd.android.package-archive");
                                            startActivity(intent);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                } else {
                                    // Below Oreo, no per-app permission check exists, so the
                                    // install intent is sent directly.
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        Uri apkURI;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            apkURI = FileProvider.getUriForFile(getApplicationContext(), "com.tech.filemanager.provider", new File(item.path));
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        } else {
                                            apkURI = Uri.fromFile(new File(item.path));
                                        }
                                        intent.setDataAndType(apkURI, "application/vnd.android.package-archive");
                                        startActivity(intent);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        } else {
                            if (item.selected) {
                                item.selected = false;
                            } else {
                                item.selected = true;
                            }
                            // Recounts after the toggle. Zero leaves selection mode. A count equal
                            // to the files excluding the ad shows the unselect-all icon, and
                            // anything else shows the empty select-all icon. With 5 files and an
                            // ad, 5 selected counts as all.
                            int count1 = countSelected();
                            if (count1 == 0) {
                                selectionMode = false;
                                selectAllButton.setVisibility(View.GONE);
                                sortButton.setVisibility(View.VISIBLE);
                                selectionMenu.setVisibility(View.GONE);
                            } else if (count1 == fileItems.size() - (fileItems.contains(null) ? 1 : 0)) {
                                selectAllButton.setImageResource(R.drawable.ic_unselect_all);
                                selectionMenu.setVisibility(View.VISIBLE);
                            } else {
                                selectAllButton.setImageResource(R.drawable.ic_select_empty);
                                selectionMenu.setVisibility(View.VISIBLE);
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
                // Enters selection mode, then calls performClick, which now takes the selection
                // branch and toggles this item. A long press on an unselected item therefore
                // selects it. Returning true consumes the event, so no separate click follows.
                fileViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View view2) {
                        selectionMode = true;
                        sortButton.setVisibility(View.GONE);
                        selectAllButton.setVisibility(View.VISIBLE);
                        selectionMenu.setVisibility(View.VISIBLE);
                        view2.performClick();
                        return true;
                    }
                });
            } else if (viewType == adViewType) {
                // The ad is loaded into the container each time the ad row is bound.
                NativeAdViewHolder adViewHolder = (NativeAdViewHolder) holder;
                AdHelper.loadNativeAd(AppsListActivity.this, adViewHolder.adContainer);

            }
        }


    }

    /**
     * Resets the selection flags, restores the normal toolbar and redraws. Delete and compress
     * call it after they finish.
     */
    public void exitSelectionMode() {
        adapter.clearSelection();
        selectionMode = false;
        selectionMenu.setVisibility(View.GONE);
        selectAllButton.setVisibility(View.GONE);
        sortButton.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies (counter 1) or moves (counter 2) every path in MyApplication.selectedPaths into
     * targetPath off the main thread, with a progress dialog.
     */
    @SuppressLint("StaticFieldLeak")
    public class PasteTask extends AsyncTask<String, Integer, String> {
        public final AppsListActivity activity = AppsListActivity.this;

        /**
         * Index of the item being processed. doInBackground writes it and onProgressUpdate reads
         * it for the dialog.
         */
        public int currentIndex = 0;
        public ProgressDialog2 progressDialog;

        public String targetPath;

        /**
         * Name of the last source that failed. If it stays null, the final toast reports success.
         */
        private String failed;

        public PasteTask(String targetPath) {
            this.targetPath = targetPath;

        }

        /**
         * Runs on the main thread before the work starts, so the progress dialog is showing before
         * doInBackground publishes anything.
         */
        @Override
        public void onPreExecute() {

            super.onPreExecute();

            progressDialog = new ProgressDialog2();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("type", 2);
            progressDialog.setArguments(bundle2);
            progressDialog.show(getSupportFragmentManager(), "");
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            // Passes the item index, the percent of the current file, the total item count and the
            // counter value.
            progressDialog.updateProgress(currentIndex, values[0], MyApplication.selectedPaths.size(),
                    MyApplication.counter);

        }

        /**
         * Reads MyApplication.counter and selectedPaths as set by the copy or cut button. Counter
         * 1 copies byte by byte; counter 2 moves each source with renameTo. Both branches then
         * scan the changed paths before returning.
         */
        @Override
        public String doInBackground(String... params) {
            File target = new File(targetPath).getAbsoluteFile();
            ArrayList<String> filesNeedToScan = new ArrayList<>();
            // Shows the dialog at 0% before any file starts.
            publishProgress(0);
            boolean m = true;
            if (MyApplication.counter == 1) {
                m = true;
                for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                    File folder = new File(MyApplication.selectedPaths.get(i));
                    File targetFile = new File(target, folder.getName());
                    currentIndex = i;
                    // Skips a source that is the target folder itself or already sits at the
                    // target path, as when pasting into its own folder. Case is ignored in the
                    // comparison.
                    if (folder.getAbsolutePath().equalsIgnoreCase(target.getAbsolutePath()) || folder.getAbsolutePath().equalsIgnoreCase(targetFile.getAbsolutePath())) {

                    } else {
                        boolean opened = false;
                        try {
                            // Creates missing parent folders and an empty target before opening.
                            // FileOutputStream then truncates any existing file of the same name,
                            // so a copy overwrites it.
                            if (!targetFile.getParentFile().exists()) {
                                targetFile.getParentFile().mkdirs();
                            }
                            if (!targetFile.exists()) {
                                targetFile.createNewFile();
                            }
                            try (InputStream in = new FileInputStream(folder);
                                 OutputStream out = new FileOutputStream(targetFile)) {
                            opened = true;
                            byte[] buf = new byte[10240];

                            int len;
                            long copiedBytes = 0;
                            // Percent is bytes copied times 100 divided by the source length, so
                            // after 5120 of 20480 bytes it is 25. The long multiplication avoids
                            // int overflow on large files, and an empty file never enters the
                            // loop, so no division by zero occurs.
                            long fileLength = folder.length();
                            while ((len = in.read(buf)) != -1) {

                                copiedBytes = copiedBytes + len;
                                publishProgress((int) (copiedBytes * 100 / fileLength));
                                out.write(buf, 0, len);
                            }
                            in.close();

                            out.flush();
                            out.close();
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            failed = folder.getName();
                            // Only a target this copy has opened (and so truncated) is removed.
                            if (opened) {
                                targetFile.delete();
                            }
                        }

                        // The target is queued for mediaScanner and also scanned at once, with
                        // AppsMediaScanListener receiving the result. This happens even after a
                        // failed copy.
                        changedPaths.add(targetFile.getAbsolutePath());
                        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{targetFile.getAbsolutePath()}, null, new AppsMediaScanListener(this));

                    }
                    // m turns false once the last index has been handled, which lets the thread
                    // pass the wait loop below.
                    if (i == MyApplication.selectedPaths.size() - 1) {
                        m = false;

                    }

                }
            } else if (MyApplication.counter == 2) {
                m = true;

                for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                    File folder = new File(MyApplication.selectedPaths.get(i));
                    File targetFile = new File(target, folder.getName());
                    currentIndex = i;
                    if (folder.getAbsolutePath().equalsIgnoreCase(target.getAbsolutePath()) || folder.getAbsolutePath().equalsIgnoreCase(targetFile.getAbsolutePath())) {

                    } else {
                        try {

                            // renameTo works only within one filesystem and returns false
                            // otherwise, which records the name as failed. The old path is kept so
                            // its stale media entry can be rescanned.
                            if (!folder.renameTo(targetFile)) {
                                failed = folder.getName();
                            }
                            System.out.println(" Target Location is Move === >> " + targetFile.getAbsolutePath());
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        // The target path is queued even when the rename failed.
                        changedPaths.add(targetFile.getAbsolutePath());
                        filesNeedToScan.add(folder.getAbsolutePath());

                    }
                    if (i == MyApplication.selectedPaths.size() - 1) {
                        m = false;
                    }

                }
            }
            // Busy-waits until the last item has been handled
            while (m) {
            }

            // Makes the batch callback skip its reload. onPostExecute posts AppsLoaderRunnable one
            // second later.
            reloadEnabled = false;
            mediaScanner.scanFiles(changedPaths);
            boolean notScaned = true;
            if (filesNeedToScan.size() != 0) {

                for (int i = 0; i < filesNeedToScan.size(); i++) {

                    // Each pass sends the whole list of old paths to the scanner, with
                    // AppsScanListener getting the results. notScaned turns false after the last
                    // pass.
                    MediaScannerConnection.scanFile(getApplicationContext(), (String[]) filesNeedToScan.toArray(new String[filesNeedToScan.size()]), null, new AppsScanListener(this));
                    if (i == filesNeedToScan.size() - 1) {
                        notScaned = false;
                    }
                }
            } else {
                notScaned = false;
            }
            while (notScaned) {
            }

            return null;

        }


        /**
         * Runs on the main thread: clears the shared paste state, reports the last failed name if
         * any, closes the dialog, leaves selection mode and posts AppsLoaderRunnable after one
         * second.
         */
        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            MyApplication.counter = 0;
            MyApplication.selectedPaths = new ArrayList<>(new LinkedHashSet<>(MyApplication.selectedPaths));

            try {
                MyApplication.counter = 0;
                MyApplication.selectedPaths = new ArrayList<>();

                Toast.makeText(getApplicationContext(), failed != null ? "Can't paste " + failed : "Paste Sucessfully", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // isAdded keeps dismiss from running on a dialog that never attached or has
                // already been removed.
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
            changedPaths = new ArrayList<>();
            // The runnable is given this task and runs on the main thread one second later.
            new Handler().postDelayed(new AppsLoaderRunnable(this), 1000);

        }


    }


    /**
     * Depth-first walk that appends every regular file under rootFile to sharePaths and returns
     * that same field, so callers reset sharePaths first. Folders add no entry of their own. An
     * unreadable folder makes listFiles return null, and the exception that follows is caught, so
     * that folder adds nothing.
     */
    public ArrayList<String> collectFiles(File rootFile) {
        if (rootFile.isDirectory()) {
            try {
                File[] files = rootFile.listFiles();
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
        } else {

            sharePaths.add(rootFile.getAbsolutePath());


        }
        return sharePaths;

    }

    /**
     * Renames the single path in MyApplication.selectedPaths to targetPath by copying it and deleting
     * the original, with a progress dialog.
     */
    @SuppressLint("StaticFieldLeak")
    public class RenameTask extends AsyncTask<String, Integer, String> {
        public final AppsListActivity activity = AppsListActivity.this;
        public int currentIndex = 0;
        public ProgressDialog2 progressDialog;

        public String targetPath;

        /**
         * targetPath is the full new path built in the rename dialog, including the kept
         * extension.
         */
        public RenameTask(String targetPath) {

            this.targetPath = targetPath;


        }

        public void onPreExecute() {
            super.onPreExecute();



            progressDialog = new ProgressDialog2();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("type", 2);
            progressDialog.setArguments(bundle2);
            progressDialog.show(getSupportFragmentManager(), "");


        }

        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            // Passes 5 in the last slot, where PasteTask passes the counter.
            progressDialog.updateProgress(currentIndex, values[0], MyApplication.selectedPaths.size(), 5);

        }




        /**
         * Copies each selected path to targetPath and deletes the source after a copy that throws
         * nothing. A source equal to the target, or a target that already exists, is skipped, so
         * renaming onto an existing name leaves both files as they were.
         */
        public String doInBackground(String... params) {
            File target = new File(targetPath);
            ArrayList<String> filesNeedToScan = new ArrayList<>();

            boolean m = true;
            for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                try {
                    File folder = new File(MyApplication.selectedPaths.get(i));
                    File targetFile = new File(target.getAbsolutePath());

                    try {
                        if (folder.getAbsolutePath().equalsIgnoreCase(target.getAbsolutePath()) || folder.getAbsolutePath().equalsIgnoreCase(targetFile.getAbsolutePath()) || target.exists()) {

                        } else {
                            currentIndex = i;

                            try {
                                try {
                                    // The input path is rebuilt from the parent and the name,
                                    // which names the same file as folder.
                                    try (InputStream in = new FileInputStream(folder.getParentFile().getAbsolutePath() + "/" + folder.getName());
                                         OutputStream out = new FileOutputStream(target.getAbsolutePath())) {
                                    byte[] buf = new byte[10240];

                                    int len;
                                    long copiedBytes = 0;
                                    // Same percent formula as PasteTask: a 10240-byte file fills
                                    // one buffer and reports 100 at once.
                                    long fileLength = folder.length();

                                    while ((len = in.read(buf)) != -1) {
                                        copiedBytes = copiedBytes + len;
                                        publishProgress((int) (copiedBytes * 100 / fileLength));
                                        out.write(buf, 0, len);
                                    }
                                    in.close();
                                    out.flush();
                                    out.close();
                                    }

                                    // The source is removed only after the copy block completes.
                                    // If opening or copying throws, the error is logged and the
                                    // source stays.
                                    if (folder.delete()) {
                                        folder.deleteOnExit();
                                    }
                                } catch (FileNotFoundException e) {
                                    Log.e("tag", e.getMessage());
                                } catch (Exception ex) {
                                    Log.e("tag", ex.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Both the old and the new path are queued for scanning, even when the
                            // copy failed.
                            filesNeedToScan.add(folder.getAbsolutePath());
                            changedPaths.add(targetFile.getAbsolutePath());
                        }
                        // m turns false only when the last index reaches this point without being
                        // skipped by the existence check.
                        if (i == MyApplication.selectedPaths.size() - 1) {
                            m = false;


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            // Busy-waits until the last item has been handled
            while (m) {
            }

            boolean notScaned = true;

            if (filesNeedToScan.size() != 0) {

                for (int i = 0; i < filesNeedToScan.size(); i++) {

                    System.out.println("Apps List ========== 111 >>>>>>>>> " + filesNeedToScan.get(i));
                    try {
                        MediaScannerConnection.scanFile(getApplicationContext(), (String[]) filesNeedToScan.toArray(new String[filesNeedToScan.size()]), null, new AppsScanListener2(this));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (i == filesNeedToScan.size() - 1) {
                        notScaned = false;
                    }
                }
            } else {
                notScaned = false;
            }
            while (notScaned) {
            }
            for (int j = 0; j < changedPaths.size(); j++) {

                System.out.println("Apps List ========== 222 >>>>>>>>> " + changedPaths.get(j));

            }
            // As in PasteTask, this makes the next batch callback skip its reload. onPostExecute
            // posts AppsLoaderInitTask one second later.
            reloadEnabled = false;
            mediaScanner.scanFiles(changedPaths);


            return null;
        }


        /**
         * Main-thread wrap-up: drops pending scan paths, leaves selection mode, posts
         * AppsLoaderInitTask after a second and dismisses the dialog. selectedPaths is
         * deduplicated through a LinkedHashSet, which keeps first-seen order, and is not emptied
         * here.
         */
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            MyApplication.selectedPaths = new ArrayList<>(new LinkedHashSet<>(MyApplication.selectedPaths));

            changedPaths.clear();
            changedPaths = new ArrayList<>();
            adapter.clearSelection();
            selectionMode = false;
            selectAllButton.setVisibility(View.GONE);
            sortButton.setVisibility(View.VISIBLE);

            selectionMenu.setVisibility(View.GONE);
            changedPaths = new ArrayList<>();
            new Handler().postDelayed(new AppsLoaderInitTask(this), 1000);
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
    }
}
