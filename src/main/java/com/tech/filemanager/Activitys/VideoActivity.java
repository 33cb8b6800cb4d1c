/*
 * Lists the albums that VideoFolderLoader returns as a grid or single-column list of tiles, and
 * runs copy, move, rename, delete, compress and share on the albums the user selects. onResume and
 * the sort dialog both reload the list. Each load sorts the albums, stores them in folders, may
 * insert a null ad placeholder at index 3, and then notifies FolderAdapter, which maps that null
 * entry to an ad row. A long press turns on selectionMode, and onClick then dispatches the toolbar
 * actions: copy and cut fill MyApplication.selectedPaths and MyApplication.counter before
 * PasteFilesTask reads them, and rename hands the same list to MoveFilesTask. scanPaths collects
 * paths across these steps for MediaScanQueue batches, and each task's onPostExecute resets the
 * shared state and posts a delayed loader restart.
 */
package com.tech.filemanager.Activitys;

import android.view.LayoutInflater;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import app.callbacks.ThemedLaunchActivity;
import app.callbacks.VideoNameComparator;
import app.callbacks.VideoNameReverseComparator;
import app.callbacks.VideoNewNameComparator;
import app.callbacks.VideoNewNameReverseComparator;
import app.callbacks.VideoMediaScanListener;
import app.callbacks.VideoMediaScanListener2;
import app.callbacks.VideoLoaderStarter;
import app.callbacks.VideoScanListener;
import app.callbacks.VideoLoaderRestarter;

import app.dialog.CreateFolderDialog;
import app.dialog.SortDialog;
import app.dialog.FileInfoDialog;
import app.dialog.FileManagerDialog;
import app.dialog.DeleteDialog;
import app.dialog.FolderInfoDialog;
import app.dialog.ProgressDialog2;

import app.ui.widget.FileUtils;
import app.ui.widget.MediaScanQueue;
import app.ui.widget.ScanCallback;

import app.model.Album;
import app.model.AlbumCollection;

import app.ads.AdCallback;
import app.ads.AdError;

import ads.AdHelper;
import ads.DeviceUtils;

import media.VideoQuery;

import loader.VideoFolderLoader;

import ui.StatusBarHelper;

import com.bumptech.glide.Glide;

import interstitial.InterstitialAd;

import app.ui.widget.SpaceItemDecoration;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Deprecation warnings are suppressed for the whole class because it uses AsyncTask and the
 * framework LoaderManager, including getLoaderManager in the tasks.
 */
@SuppressWarnings("deprecation")

public class VideoActivity extends ThemedLaunchActivity
        implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

    public TextView titleText;
    public ImageView backButton;
    public RecyclerView recyclerView;
    /**
     * selectionMenu is the action bar holding the five buttons that follow it. It is visible only
     * while at least one album is selected.
     */
    public LinearLayout selectionMenu,copyButton,cutButton,deleteButton,renameButton,moreButton;
    public ImageView sortButton,selectAllButton;
    /**
     * Holds null while a load is in flight. After a load it may contain exactly one null entry,
     * the ad placeholder, so any code that walks albums must skip or tolerate null.
     */
    public AlbumCollection folders;
    public FolderAdapter adapter;
    /**
     * When true, a tap on a tile toggles that album's selection instead of opening it, and the
     * tiles show checkboxes.
     */
    public boolean selectionMode = false;
    public MediaScanQueue mediaScanner;
    /**
     * Paths waiting for a media rescan. The UI thread appends to it for copy, cut, rename, delete
     * and compress, and the tasks append from their worker threads. The tasks' onPostExecute
     * replaces it with a new empty list.
     */
    public ArrayList<String> scanPaths = new ArrayList<>();
    /**
     * Filled by collectFiles for the share action. It is replaced with an empty list before each
     * share, because collectFiles only appends.
     */
    public ArrayList<String> sharePaths = new ArrayList<>();
    /**
     * Chooses the layout everywhere: one column with item_folder1 tiles when true, three columns
     * with item_folder tiles when false.
     */
    public boolean listMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));
        titleText = findViewById(R.id.tv_title);
        titleText.setText("Videos");
        backButton = findViewById(R.id.iv_back);
        selectionMenu = findViewById(R.id.lv_selectionMenu);
        recyclerView = (RecyclerView) findViewById(R.id.rv_folder);
        // The tiles do not change the RecyclerView's own size, so the list can skip a full layout
        // pass when items change.
        recyclerView.setHasFixedSize(true);
        sortButton = findViewById(R.id.iv_sortby);
        selectAllButton = findViewById(R.id.iv_selection_all);

        // listMode is set from DeviceUtils.isTablet, so a device it reports as a tablet gets the
        // single-column list and any other device gets the three-column grid.
        listMode = DeviceUtils.isTablet(this);

        // Starts loading a native ad only when none is marked loadable yet. The loaders check the
        // same flag later to decide whether to insert the ad placeholder.
        if (!AdHelper.adLoadable){
            AdHelper.preloadNativeAd(this);
        }
        if (listMode) {
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
            recyclerView.addItemDecoration(new SpaceItemDecoration(4));
        } else {
            GridLayoutManager newGridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            // In the three-column grid the null placeholder takes a full row. For example, with
            // albums [a, b, c, null, d], a, b and c fill row one, the ad fills row two, and d
            // starts row three.
            newGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    AlbumCollection folders;
                    Album folder;
                    // While folders is null during a reload, or when position is past the end, get
                    // throws. The exception is caught and the item spans a single column.
                    try {
                        folders = VideoActivity.this.folders;
                        folder = folders.albums.get(position);
                    } catch (Exception e){
                        e.printStackTrace();
                        return 1;
                    }
                    // the ad placeholder spans the whole row
                    if (folder == null) {
                        return 3;
                    }
                    return 1;
                }
            });
            recyclerView.setLayoutManager(newGridLayoutManager);
            recyclerView.addItemDecoration(new SpaceItemDecoration(8));
        }
        adapter = new FolderAdapter();
        recyclerView.setAdapter(adapter);
        // The callback only logs each scanned path. Nothing in the activity waits on scan
        // completion.
        mediaScanner = new MediaScanQueue(this, new ScanCallback() {
            @Override
            public void onBatchScanned(String[] strings) {
            }

            @Override
            public void onFileScanned(String string, Uri uri) {
                System.out.println("====>>>> MediaScan ===>>> " + string);
            }
        });
        copyButton = (LinearLayout) findViewById(R.id.lv_copy);
        cutButton = (LinearLayout) findViewById(R.id.lv_cut);
        deleteButton = (LinearLayout) findViewById(R.id.lv_delete);
        renameButton = (LinearLayout) findViewById(R.id.lv_rename);
        moreButton = (LinearLayout) findViewById(R.id.lv_more);

        // All eight controls share the single onClick below, which switches on the view id.
        backButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        cutButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        renameButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                return;
            case R.id.iv_selection_all:
                // Counts the real albums by leaving out the ad placeholder. For example, five
                // albums plus the placeholder give a size of 6, so all are selected when
                // countSelected returns 5. In that case the tap clears every selection and leaves
                // selection mode. Otherwise it selects all.
                if ((folders.albums.contains(null) ? folders.albums.size() - 1 : folders.albums.size()) == adapter.countSelected()) {
                    adapter.clearSelection();
                    selectionMode = false;
                    adapter.notifyDataSetChanged();
                    selectAllButton.setVisibility(View.GONE);
                    selectionMenu.setVisibility(View.GONE);
                    sortButton.setVisibility(View.VISIBLE);

                } else {
                    // Setting selected on the null placeholder throws NullPointerException, which
                    // is caught per element, so the placeholder is skipped and the loop carries
                    // on.
                    for (int i = 0; i < folders.albums.size(); i++) {
                        try {
                            folders.albums.get(i).selected = true;
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }
                    }
                    selectAllButton.setImageResource(R.drawable.ic_unselect_all);
                    adapter.notifyDataSetChanged();
                }
                return;
            case R.id.iv_sortby:
                final SortDialog sortDialog = new SortDialog(new SortDialog.SortListener() {
                    // Clears the list at once and then reloads from VideoFolderLoader, so the new
                    // sort order shows once onResult runs.
                    @Override
                    public void onSortApplied(final Dialog dialog) {

                        folders = null;
                        adapter.notifyDataSetChanged();
                        VideoFolderLoader.instance.load(VideoActivity.this, new VideoQuery() {

                            @Override
                            public void onResult(Object object) {
                                AlbumCollection folders = (AlbumCollection) object;

                                // Sorting value 0 applies the VideoNewNameComparator pair
                                // ascending and 1 applies it reversed. Any other value keeps the
                                // order the loader produced.
                                int sorting = MyApplication.getSorting(VideoActivity.this);
                                if (sorting == 0) {
                                    Collections.sort(folders.albums, new VideoNewNameComparator(this));
                                } else if (sorting == 1) {
                                    Collections.sort(folders.albums, new VideoNewNameReverseComparator(this));
                                }
                                VideoActivity.this.folders = folders;

                                // The placeholder is added only when at least four albums exist,
                                // so it lands after the first three tiles. For example, four
                                // albums become [a, b, c, null, d].
                                if (AdHelper.adLoadable) {
                                    if (VideoActivity.this.folders.albums.size() >= 4) {
                                        VideoActivity.this.folders.albums.add(3, null);
                                    }
                                }

                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
                sortDialog.show(getSupportFragmentManager(), "");
                return;
            case R.id.lv_copy:
                // counter tells PasteFilesTask which branch to run: 1 copies, and 2 moves by
                // rename. selectedPaths is the process-wide list of every video path in the selected
                // albums, and the task reads it on its worker thread. It must therefore be filled
                // before the dialog hands over a destination.
                MyApplication.counter = 1;
                MyApplication.selectedPaths = new ArrayList<>();
                MyApplication.selectedPaths.addAll(adapter.getSelectedVideoPaths());
                scanPaths.addAll(MyApplication.selectedPaths);
                FileManagerDialog copyDialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                    @Override
                    public void onSelect(Dialog dialog, String path, int type) {
                        // path is the destination folder chosen in the picker. The picker closes
                        // right away and PasteFilesTask shows its own progress dialog while it
                        // works.
                        new PasteFilesTask(path).execute();
                        dialog.dismiss();
                    }
                });
                Bundle copyBundle = new Bundle();
                copyBundle.putInt("type", 0);
                copyDialog.setArguments(copyBundle);
                copyDialog.setCancelable(false);
                copyDialog.show(getSupportFragmentManager(), "");
                return;
            case R.id.lv_cut:
                // Same flow as copy, except that counter 2 makes PasteFilesTask move each file
                // with File.renameTo instead of copying its bytes.
                MyApplication.counter = 2;
                MyApplication.selectedPaths = new ArrayList<>();
                MyApplication.selectedPaths.addAll(adapter.getSelectedVideoPaths());
                scanPaths.addAll(MyApplication.selectedPaths);
                FileManagerDialog moveDialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                    @Override
                    public void onSelect(Dialog dialog, String path, int type) {
                        new PasteFilesTask(path).execute();
                        dialog.dismiss();
                    }
                });
                Bundle moveBundle = new Bundle();
                moveBundle.putInt("type", 1);
                moveDialog.setArguments(moveBundle);
                moveDialog.setCancelable(false);
                moveDialog.show(getSupportFragmentManager(), "");
                return;
            case R.id.lv_delete:
                DeleteDialog deleteDialog = new DeleteDialog(new DeleteDialog.DeleteListener() {
                    @Override
                    public void onDelete(Dialog dialog) {
                        ArrayList<String> delList = adapter.getSelectedFolderPaths();
                        boolean isDeleteSuccess = false;
                        // Adds the path of every video in each selected album. The flag becomes
                        // true once any path is queued, and that flag later decides whether the
                        // rescan and selection reset run.
                        for (int i = 0; i < folders.albums.size(); i++) {
                            if (folders.albums.get(i) != null && folders.albums.get(i).selected) {
                                for (int k = 0; k < folders.albums.get(i).items.size(); k++) {
                                    delList.add(folders.albums.get(i).items.get(k).path);
                                    isDeleteSuccess = true;
                                }
                            }
                        }
                        delList.addAll(adapter.getSelectedFolderPaths());

                        // FileUtils.deleteFiles returns a list of paths. If that list is
                        // non-empty, its paths are queued for the rescan and the flag is forced
                        // true.
                        ArrayList<String> failedlist = FileUtils.deleteFiles(getApplicationContext(), delList);
                        if (failedlist.size() != 0) {
                            isDeleteSuccess = true;
                            scanPaths.addAll(failedlist);
                        }

                        if (isDeleteSuccess) {
                            mediaScanner.scanFiles(scanPaths);
                            resetSelection();
                        }
                        // The shared clipboard state is cleared whether or not anything was
                        // deleted, so a later copy or cut cannot reuse stale paths.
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
            case R.id.lv_more:
                try {
                    PopupMenu popupMenu = new PopupMenu(this, view);
                    popupMenu.getMenuInflater().inflate(R.menu.other_options, popupMenu.getMenu());
                    // setForceShowIcon exists only from API 29, so older devices show the menu
                    // without icons.
                    if (Build.VERSION.SDK_INT >= 29) {
                        popupMenu.setForceShowIcon(true);
                    }
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.info:
                                    // Exactly one selected album opens FileInfoDialog on its
                                    // folder path. Zero or several open FolderInfoDialog with the
                                    // whole list.
                                    ArrayList<String> selectedPaths = adapter.getSelectedFolderPaths();
                                    if (selectedPaths.size() == 1) {
                                        FileInfoDialog fileInfoDialog = new FileInfoDialog(selectedPaths.get(0));
                                        fileInfoDialog.show(getSupportFragmentManager(), "");
                                    } else {
                                        FolderInfoDialog folderInfoDialog = new FolderInfoDialog(selectedPaths);
                                        folderInfoDialog.show(getSupportFragmentManager(), "");
                                    }
                                    return true;
                                case R.id.compress:
                                    // Compress does not go through PasteFilesTask, and counter 0
                                    // matches neither of its branches. The zip is built right here
                                    // from selectedPaths.
                                    MyApplication.counter = 0;
                                    MyApplication.selectedPaths = new ArrayList<>();
                                    MyApplication.selectedPaths.addAll(adapter.getSelectedVideoPaths());
                                    FileManagerDialog compressDialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                                        @Override
                                        public void onSelect(Dialog dialog, String path, int type) {
                                            try {
                                                File parentf = new File(path);
                                                // The archive is named with the current epoch
                                                // milliseconds plus ".zip" inside the chosen folder,
                                                // so two compressions in the same folder get
                                                // different names unless they run in the same
                                                // millisecond.
                                                String outPath = parentf + "/" + new Date().getTime() + ".zip";
                                                boolean success = false;
                                                try {
                                                    FileOutputStream fileOutputStream = new FileOutputStream(outPath);
                                                    ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(fileOutputStream));
                                                    try {
                                                    byte[] bArr = new byte[1024];
                                                    int read = 0;
                                                    // read is the index into selectedPaths, not a byte
                                                    // count. It advances once per selected video,
                                                    // whether that file was added, skipped or failed.
                                                    while (true) {
                                                        if (read >= MyApplication.selectedPaths.size()) {
                                                            break;
                                                        }
                                                        try {
                                                            File tmp = new File(MyApplication.selectedPaths.get(read));
                                                            File tmp2 = new File(parentf, tmp.getName());
                                                            // A file is skipped when its path equals the
                                                            // destination folder. The comparison ignores case.
                                                            if (!tmp.getAbsolutePath().equalsIgnoreCase(path)) {
                                                                Log.v("Compress", "Adding: " + MyApplication.selectedPaths.get(read));
                                                                BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(MyApplication.selectedPaths.get(read)), 1024);
                                                                try {
                                                                // The entry name is only the text after the last
                                                                // "/", so album folders are flattened. If two
                                                                // selected albums hold videos with the same file
                                                                // name, putNextEntry throws ZipException, an
                                                                // IOException caught below, and only the first file
                                                                // is kept.
                                                                zipOutputStream.putNextEntry(new ZipEntry(MyApplication.selectedPaths.get(read).substring(MyApplication.selectedPaths.get(read).lastIndexOf("/") + 1)));
                                                                // Copies the file in 1024-byte chunks until read
                                                                // returns -1 at end of stream. An empty video
                                                                // produces an empty entry.
                                                                while (true) {
                                                                    int read2 = bufferedInputStream.read(bArr, 0, 1024);
                                                                    if (read2 == -1) {
                                                                        break;
                                                                    }
                                                                    zipOutputStream.write(bArr, 0, read2);
                                                                }
                                                                // at least one entry has been written
                                                                success = true;
                                                                } finally {
                                                                    bufferedInputStream.close();
                                                                }
                                                            }
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                        read++;
                                                    }
                                                    } finally {
                                                        // Closing the zip stream writes the archive's
                                                        // central directory. The finally block makes sure
                                                        // this happens even when an entry fails partway.
                                                        zipOutputStream.close();
                                                    }
                                                } catch (Exception e2) {
                                                    e2.printStackTrace();
                                                }
                                                // The zip is queued for scanning and the shared
                                                // state is cleared only when at least one entry was
                                                // written. The toast after this block shows the
                                                // output path either way.
                                                if (success) {
                                                    try {
                                                        scanPaths.add(outPath);
                                                        mediaScanner.scanFiles(scanPaths);
                                                        MyApplication.counter = 0;
                                                        MyApplication.selectedPaths = new ArrayList<>();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                Toast.makeText(getApplicationContext(), "" + outPath, Toast.LENGTH_SHORT).show();
                                                resetSelection();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            dialog.dismiss();
                                        }
                                    });
                                    Bundle compressBundle = new Bundle();
                                    compressBundle.putInt("type", 2);
                                    compressDialog.setArguments(compressBundle);
                                    compressDialog.setCancelable(false);
                                    compressDialog.show(getSupportFragmentManager(), "");
                                    return true;
                                case R.id.share:
                                    // Starts a fresh list because collectFiles only appends. Each
                                    // selected album folder is then walked recursively, so every
                                    // file under it is shared, not just videos.
                                    sharePaths = new ArrayList<>();
                                    ArrayList<String> path = adapter.getSelectedFolderPaths();
                                    for (int i = 0; i < path.size(); i++) {
                                        collectFiles(new File(path.get(i)));
                                    }
                                    Intent intent2 = new Intent();
                                    intent2.setAction("android.intent.action.SEND_MULTIPLE");
                                    intent2.putExtra("android.intent.extra.SUBJECT", "Here are some files.");
                                    intent2.setType("video/*");
                                    ArrayList arrayList3 = new ArrayList();
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        for (int i2 = 0; i2 < sharePaths.size(); i2++) {
                                            arrayList3.add(FileProvider.getUriForFile(VideoActivity.this, "com.tech.filemanager.provider", new File(sharePaths.get(i2))));
                                        }
                                    } else {
                                        for (int i2 = 0; i2 < sharePaths.size(); i2++) {
                                            arrayList3.add(Uri.fromFile(new File(sharePaths.get(i2))));
                                        }
                                    }
                                    intent2.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList3);
                                    startActivity(intent2);
                                    return true;
                            }
                            return false;
                        }
                    });
                    popupMenu.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case R.id.lv_rename:
                // Rename works on one album at a time. getSelectedFolderPaths gives the parent
                // folder of that album's first video.
                ArrayList<String> list = adapter.getSelectedFolderPaths();
                if (list.size() == 1) {
                    final File f = new File(list.get(0));
                    final File original = new File(f.getAbsolutePath());
                    // Every video in the selected album is staged in selectedPaths, because
                    // MoveFilesTask reads that list to know what to move.
                    MyApplication.selectedPaths = new ArrayList<>();
                    MyApplication.selectedPaths.addAll(adapter.getSelectedVideoPaths());
                    scanPaths.addAll(MyApplication.selectedPaths);
                    CreateFolderDialog createFolderDialog = new CreateFolderDialog(new CreateFolderDialog.CreateFolderListener() {
                        @Override
                        public void onConfirm(View view, Dialog dialog, String editTextValue) {
                            // The new folder is a sibling of the old one, named with the text the
                            // user typed. MoveFilesTask copies each video into it and deletes each
                            // source file.
                            File newPath = new File(original.getParentFile(), editTextValue);
                            new MoveFilesTask(newPath.getAbsolutePath()).execute();
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel(View view, Dialog dialog, String filterText) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    Bundle createBundle = new Bundle();
                    String name;
                    try {
                        // Cuts the text from the last dot onward to prefill the dialog. For
                        // "My.Clips" that gives "My". A name without a dot makes lastIndexOf
                        // return -1, substring(0, -1) throws, and the catch uses the full name.
                        name = f.getName().substring(0, f.getName().lastIndexOf("."));
                    } catch (Exception e) {
                        name = f.getName();
                    }

                    createBundle.putString("Name", name);
                    createFolderDialog.setArguments(createBundle);
                    // A failure to show the dialog, for example after the activity state was
                    // saved, is ignored, and the rename simply does not start.
                    try {
                        createFolderDialog.show(getSupportFragmentManager(), "");
                    } catch (final Exception ignored) {
                    }
                    return;
                }
                // Reached when zero albums or more than one album are selected.
                Toast.makeText(getApplicationContext(), "please select only single item!", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        // While selecting, Back only leaves selection mode and the activity stays open.
        if (selectionMode) {
            resetSelection();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shared exit from selection mode. It clears every selected flag, hides the selection
     * controls, restores the sort button and redraws the tiles.
     */
    public void resetSelection() {
        adapter.clearSelection();
        selectionMode = false;
        selectionMenu.setVisibility(View.GONE);
        selectAllButton.setVisibility(View.GONE);
        sortButton.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends every regular file under file to sharePaths, going into subfolders. A plain file is
     * added as it is. listFiles returns null for an unreadable folder, and the
     * NullPointerException this causes is caught, so that folder adds nothing.
     */
    public ArrayList<String> collectFiles(File file) {
        if (!file.isDirectory()) {
            sharePaths.add(file.getAbsolutePath());
        } else {
            try {
                File list[] = file.listFiles();
                try {
                    for (int i = 0; i < list.length; i++) {
                        try {
                            if (list[i].isDirectory()) {
                                collectFiles(list[i]);
                            } else {
                                sharePaths.add(list[i].getAbsolutePath());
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
        // Returns the shared list itself, which holds everything gathered since it was last reset,
        // not only the files under this argument.
        return sharePaths;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        refreshFolders();
    }

    public void refreshFolders() {
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The list is rebuilt on every resume. folders stays null until onResult runs; in that
            // window getItemCount reports 0 and the span lookup returns 1, and the list is told so.
            folders = null;
            adapter.notifyDataSetChanged();

            VideoFolderLoader.instance.load(VideoActivity.this, new VideoQuery() {

                @Override
                public void onResult(Object object) {
                    AlbumCollection folders = (AlbumCollection) object;
                    // The reload on resume uses the VideoNameComparator pair, while the sort
                    // dialog's reload uses the VideoNewNameComparator pair.
                    int sorting = MyApplication.getSorting(VideoActivity.this);
                    if (sorting == 0) {
                        Collections.sort(folders.albums, new VideoNameComparator(this));
                    } else if (sorting == 1) {
                        Collections.sort(folders.albums, new VideoNameReverseComparator(this));
                    }

                    VideoActivity.this.folders = folders;
                    // Same placeholder rule as the sort reload: index 3, and only when at least
                    // four albums came back.
                    if (AdHelper.adLoadable) {
                        if (folders.albums.size() >= 4) {
                            VideoActivity.this.folders.albums.add(3, null);
                        }
                    }

                    adapter.notifyDataSetChanged();
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        return null;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Two view types: folderType 0 for a real album and adType 1 for the null placeholder.
     * getItemViewType chooses between them by checking the entry for null.
     */
    public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public int folderType = 0;
        public int adType = 1;

        /**
         * The same holder serves both layouts. In list mode the folder icon is shown, and in grid
         * mode the rl_video overlay is shown. Only the view that matches the current layout is
         * looked up.
         */
        public class FolderViewHolder extends RecyclerView.ViewHolder {
            public ImageView selectionIcon, thumbnail;
            public TextView nameText, countText;

            public ImageView folderIcon;
            public RelativeLayout videoLayout;

            public FolderViewHolder(View v) {
                super(v);
                selectionIcon = v.findViewById(R.id.iv_selection);
                thumbnail = (ImageView) v.findViewById(R.id.iv_image);
                nameText = v.findViewById(R.id.tv_name);
                countText = (TextView) v.findViewById(R.id.tv_count);

                if (listMode) {
                    folderIcon = v.findViewById(R.id.iv_folder);
                    folderIcon.setVisibility(View.VISIBLE);
                } else {
                    videoLayout = (RelativeLayout) v.findViewById(R.id.rl_video);
                    videoLayout.setVisibility(View.VISIBLE);
                }

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rowView = null;
            if (viewType == adType) {
                rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_google_native, parent, false);
                return new NativeAdViewHolder(rowView);
            } else {
                if (listMode) {
                    rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder1, parent, false);
                } else {
                    rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
                }
                return new FolderViewHolder(rowView);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int mediaIndex) {
            final int type = getItemViewType(mediaIndex);
            if (type == folderType) {
                FolderViewHolder holder = (FolderViewHolder) viewHolder;
                final Album album = (Album) folders.albums.get(mediaIndex);
                // The thumbnail is taken from the album's first video. This relies on every album
                // from the loader having at least one item, or get(0) throws.
                Glide.with(getApplicationContext()).load((String) album.items.get(0).path).into(holder.thumbnail);
                holder.nameText.setText(album.name);
                if (selectionMode) {
                    holder.selectionIcon.setVisibility(View.VISIBLE);
                    if (album.selected) {
                        holder.selectionIcon.setImageResource(R.drawable.ic_cb_select1);
                    } else {
                        holder.selectionIcon.setImageResource(R.drawable.ic_cb_unselect1);
                    }
                } else {
                    holder.selectionIcon.setVisibility(View.GONE);
                }
                if (listMode) {
                    // List mode shows "N Videos" and the grid shows only the number N.
                    holder.countText.setText(album.items.size() + " Videos");
                } else {
                    holder.countText.setText("" + album.items.size());
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    private Activity currentActivity = VideoActivity.this;

                    @Override
                    public void onClick(View view) {
                        if (!selectionMode) {
                            // Opens are counted in MyApplication.maxColumnCount. While it is below
                            // maxRetries the folder opens at once and the count goes up. At the
                            // limit an interstitial is tried. If the ad is dismissed, the count
                            // resets to 1. If the ad fails or none is ready, the count stays, so
                            // the next tap tries again.
                            if (MyApplication.maxColumnCount < MyApplication.maxRetries) {
                                MyApplication.maxColumnCount++;
                                // The extra keys "ShorcutPath" and "Foldername" must match,
                                // spelling included, the keys that VideoListActivity reads. The
                                // path is the parent folder of the album's first video.
                                startActivity(new Intent(getApplicationContext(), VideoListActivity.class)
                                        .putExtra("ShorcutPath", new File(album.items.get(0).path).getParentFile().getAbsolutePath())
                                        .putExtra("Foldername", holder.nameText.getText().toString()));
                            } else {
                                final InterstitialAd interstitialAd = AdHelper.interstitialAd;
                                if (interstitialAd != null) {
                                    interstitialAd.setCallback(new AdCallback() {
                                        @Override
                                        public void onFailure(AdError adError) {
                                            Log.d("TAG", "The ad failed to show.");
                                            try {
                                                startActivity(new Intent(getApplicationContext(), VideoListActivity.class)
                                                        .putExtra("ShorcutPath", new File(album.items.get(0).path).getParentFile().getAbsolutePath())
                                                        .putExtra("Foldername", holder.nameText.getText().toString()));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onSuccess() {
                                            Log.d("TAG", "The ad was dismissed.");
                                            AdHelper.loadInterstitialAd(currentActivity);
                                            try {
                                                MyApplication.maxColumnCount = 1;
                                                startActivity(new Intent(getApplicationContext(), VideoListActivity.class)
                                                        .putExtra("ShorcutPath", new File(album.items.get(0).path).getParentFile().getAbsolutePath())
                                                        .putExtra("Foldername", holder.nameText.getText().toString()));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    interstitialAd.show(currentActivity);
                                } else {
                                    AdHelper.loadInterstitialAd(currentActivity);
                                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                                    try {
                                        startActivity(new Intent(getApplicationContext(), VideoListActivity.class)
                                                .putExtra("ShorcutPath", new File(album.items.get(0).path).getParentFile().getAbsolutePath())
                                                .putExtra("Foldername", holder.nameText.getText().toString()));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            // In selection mode a tap flips this album's flag and then updates the
                            // toolbar from the new count.
                            if (album.selected) {
                                album.selected = false;
                            } else {
                                album.selected = true;
                            }
                            // Three outcomes. Zero selected leaves selection mode. All real albums
                            // selected shows the unselect-all icon. For example, five albums plus
                            // the placeholder is a size of 6, so a count of 5 matches. Any other
                            // count shows the empty select icon.
                            int selected = countSelected();
                            if (selected == 0) {
                                selectionMode = false;
                                selectAllButton.setVisibility(View.GONE);
                                sortButton.setVisibility(View.VISIBLE);
                                selectionMenu.setVisibility(View.GONE);
                            } else if (selected == folders.albums.size() - (folders.albums.contains(null) ? 1 : 0)) {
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
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Enters selection mode first and then calls performClick. The click
                        // listener therefore runs in selection mode and marks this album as
                        // selected, so a long press both starts the mode and selects the pressed
                        // tile.
                        selectionMode = true;
                        sortButton.setVisibility(View.GONE);
                        selectAllButton.setVisibility(View.VISIBLE);
                        selectionMenu.setVisibility(View.VISIBLE);
                        v.performClick();
                        return true;
                    }
                });
                return;
            } else if (type == adType) {
                NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) viewHolder;
                // The placeholder row asks AdHelper to fill its container on every bind, including
                // when a recycled row is bound again.
                AdHelper.loadNativeAd(VideoActivity.this, nativeAdViewHolder.adContainer);
            }
        }

        @Override
        public int getItemViewType(int i) {
            // Called only while folders is non-null, because getItemCount reports 0 while it is
            // null and no rows are bound then.
            if (folders.albums.get(i) == null) {
                return adType;
            } else {
                return folderType;
            }
        }


        @Override
        public int getItemCount() {
            try {
                // Returns 0 while folders is null during a reload, because the
                // NullPointerException is caught.
                return folders.albums.size();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }

        public void clearSelection() {
            try {
                for (int i = 0; i < folders.albums.size(); i++) {
                    try {
                        // The null placeholder throws on this assignment. The exception is caught
                        // per element so the other albums are still cleared.
                        folders.albums.get(i).selected = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public ArrayList<String> getSelectedFolderPaths() {
            ArrayList<String> isfolder = new ArrayList<>();
            try {
                for (int i = 0; i < folders.albums.size(); i++) {
                    try {
                        if (folders.albums.get(i) != null && folders.albums.get(i).selected) {
                            try {
                                // Each selected album is represented by the parent directory of
                                // its first video, so one path is added per album.
                                isfolder.add(new File(folders.albums.get(i).items.get(0).path).getParentFile().getAbsolutePath());
                            } catch (final Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isfolder;
        }

        public ArrayList<String> getSelectedVideoPaths() {
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < folders.albums.size(); i++) {
                if (folders.albums.get(i) != null && folders.albums.get(i).selected) {

                    for (int j = 0; j < folders.albums.get(i).items.size(); j++) {
                        // Flattens the items of every selected album into one list, in album order
                        // and then item order. It skips the placeholder.
                        paths.add(folders.albums.get(i).items.get(j).path);
                    }
                }
            }
            return paths;
        }

        public int countSelected() {
            int count = 0;
            for (int i = 0; i < folders.albums.size(); i++) {
                if (folders.albums.get(i) != null && folders.albums.get(i).selected) {
                    // Leaves out the placeholder, so the result is comparable with the real-album
                    // count used by select-all.
                    count++;
                }
            }
            return count;
        }

        public class NativeAdViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout adContainer;
            public RelativeLayout adLayout;

            public NativeAdViewHolder(View v) {
                super(v);
                adContainer = v.findViewById(R.id.lv_nativeads);
                adLayout = v.findViewById(R.id.google_native_lv);

            }
        }

    }

    /**
     * Runs copy or cut on a worker thread. onPreExecute shows a progress dialog, doInBackground
     * reads MyApplication.counter and selectedPaths to copy bytes (1) or rename (2) into path,
     * onProgressUpdate forwards percentages, and onPostExecute clears the shared state, resets the
     * UI and posts VideoLoaderStarter.
     */
    @SuppressLint("StaticFieldLeak")
    public class PasteFilesTask extends AsyncTask<String, Integer, String> {
        public final VideoActivity activity = VideoActivity.this;

        public String path;
        /**
         * Written on the worker thread and read in onProgressUpdate on the UI thread, so the
         * dialog may show an index one step ahead of the percent it gets.
         */
        public int currentIndex = 0;
        public ProgressDialog2 progressDialog;
        /**
         * The name of the last file that failed. null at the end means the success toast is shown.
         */
        public String failed;

        public PasteFilesTask(String path) {
            this.path = path;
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
        public String doInBackground(String... aurl) {

            try {
                // The destination comes from the constructor. The varargs parameter of
                // doInBackground is not used.
                File parentPath = new File(path).getAbsoluteFile();
                boolean isSuccess = true;
                boolean mediaScan = true;
                ArrayList<String> moveList = new ArrayList<>();
                // Sends 0 so the dialog starts from zero before the first chunk is copied.
                publishProgress(0);
                if (MyApplication.counter == 1) {
                    for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                        try {
                            InputStream in;
                            OutputStream out;
                            File file1 = new File(MyApplication.selectedPaths.get(i));
                            File fileParent = new File(parentPath, file1.getName());
                            currentIndex = i;
                            // A path is skipped when it is the destination folder itself, or when
                            // it already sits at its target path, both compared ignoring case. For
                            // example, copying /s/v/a.mp4 into /s/v gives the target /s/v/a.mp4,
                            // which equals the source, so nothing happens.
                            if (!file1.getAbsolutePath().equalsIgnoreCase(parentPath.getAbsolutePath()) && !file1.getAbsolutePath().equalsIgnoreCase(fileParent.getAbsolutePath())) {
                                System.out.println(" Target Location is Copy === >> " + fileParent.getAbsolutePath());
                                try {
                                    // Makes sure the destination folder exists, then creates the
                                    // file. An existing file with the same name is truncated and
                                    // overwritten when FileOutputStream opens it.
                                    if (!fileParent.getParentFile().exists()) {
                                        fileParent.getParentFile().mkdirs();
                                    }
                                    if (!fileParent.exists()) {
                                        fileParent.createNewFile();
                                    }
                                    in = new FileInputStream(file1);
                                    try {
                                    out = new FileOutputStream(fileParent);
                                    try {
                                    // Copies in 10 KB chunks.
                                    byte[] buf = new byte[10240];
                                    long filesize = 0;
                                    long size = file1.length();
                                    while (true) {
                                        int len = in.read(buf);
                                        if (len == -1) {
                                            break;
                                        }
                                        filesize = filesize + len;
                                        // Percent of the current file. For a 1,000,000-byte file
                                        // after three chunks, 30,720 * 100 / 1,000,000 = 3. The
                                        // product is a long, so large files do not overflow. An
                                        // empty file hits -1 on the first read, so the division
                                        // never runs with size 0.
                                        publishProgress((int) ((filesize * 100) / size));
                                        out.write(buf, 0, len);
                                    }
                                    // The streams are also closed in the finally blocks below.
                                    // Closing these file streams a second time has no effect.
                                    in.close();
                                    out.flush();
                                    out.close();
                                    } finally {
                                        out.close();
                                    }
                                    } finally {
                                        in.close();
                                    }
                                    scanPaths.add(fileParent.getAbsolutePath());
                                    // Each finished copy is scanned right away through
                                    // MediaScannerConnection, and it is also queued in scanPaths
                                    // for the batch scan.
                                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{fileParent.getAbsolutePath()}, null, new VideoMediaScanListener(this));
                                } catch (IOException e2) {
                                    e2.printStackTrace();
                                    // A failed copy records its name and the loop goes on to the
                                    // next file.
                                    failed = file1.getName();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (i == MyApplication.selectedPaths.size() - 1) {
                            isSuccess = false;
                        }
                    }
                } else if (MyApplication.counter == 2) {
                    for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                        try {
                            File f = new File(MyApplication.selectedPaths.get(i));
                            File fp = new File(parentPath, f.getName());
                            currentIndex = i;
                            if (!f.getAbsolutePath().equalsIgnoreCase(parentPath.getAbsolutePath()) && !f.getAbsolutePath().equalsIgnoreCase(fp.getAbsolutePath())) {
                                try {
                                    // renameTo returns false when the move cannot be done in
                                    // place, such as across storage volumes. The name is then
                                    // recorded as failed.
                                    if (!f.renameTo(fp)) {
                                        failed = f.getName();
                                    }
                                    System.out.println(" Target Location is Move === >> " + fp.getAbsolutePath());
                                } catch (final Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // Both the new location and the old path are queued whether or
                                    // not the rename succeeded, so both get scanned.
                                    scanPaths.add(fp.getAbsolutePath());
                                    moveList.add(f.getAbsolutePath());
                                } catch (final Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }
                        if (i == MyApplication.selectedPaths.size() - 1) {
                            isSuccess = false;
                        }
                    }
                }
                // wait until the last selected item has been handled
                isSuccess = false;
                while (isSuccess) {

                }
                try {
                    // Sends everything queued in scanPaths, including paths added earlier on the
                    // UI thread, to MediaScanQueue.
                    mediaScanner.scanFiles(scanPaths);
                    if (moveList.size() != 0) {
                        for (int i = 0; i < moveList.size(); i++) {
                            try {
                                MediaScannerConnection.scanFile(getApplicationContext(), moveList.toArray(new String[moveList.size()]), null, new VideoMediaScanListener2(this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (i == moveList.size() - 1) {
                                mediaScan = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                while (mediaScan) {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            try {
                progressDialog.updateProgress(currentIndex, progress[0], MyApplication.selectedPaths.size(), MyApplication.counter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPostExecute(String unused) {
            super.onPostExecute(unused);
            try {
                MyApplication.counter = 0;
                // clear empties the list object itself, so any other holder of that reference sees
                // it empty too. A new list is then assigned.
                MyApplication.selectedPaths.clear();
                MyApplication.selectedPaths = new ArrayList<>();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Queues another batch scan of scanPaths, then shows the toast, which names the
                // failed file if there was one.
                mediaScanner.scanFiles(scanPaths);

                MyApplication.counter = 0;
                MyApplication.selectedPaths = new ArrayList<>();
                Toast.makeText(getApplicationContext(), failed != null ? "Can't paste " + failed : "Paste Sucessfully", Toast.LENGTH_SHORT).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (progressDialog != null) {
                    // dismiss is called only while the dialog fragment is still attached, because
                    // the activity may have been torn down while the copy ran.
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
            try {
                adapter.clearSelection();
                selectionMode = false;
                selectAllButton.setVisibility(View.GONE);
                sortButton.setVisibility(View.VISIBLE);
                selectionMenu.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Drops loader id 3 and starts a new scanPaths list, so paths from this operation
                // are not scanned again by a later one.
                getLoaderManager().destroyLoader(3);
                scanPaths = new ArrayList<>();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // VideoLoaderStarter is posted to run 1000 ms later on the UI thread's Handler, after
            // the scans above have been queued.
            new Handler().postDelayed(new VideoLoaderStarter(this), 1000);
        }

    }

    /**
     * Copies every path in selectedPaths into the folder given as path, then deletes each source.
     * Rename uses this task.
     */
    @SuppressLint("StaticFieldLeak")
    public class MoveFilesTask extends AsyncTask<String, Integer, String> {
        public final VideoActivity activity = VideoActivity.this;

        public String path;
        public int currentIndex = 0;
        /**
         * Shown in onPreExecute and dismissed at the end of onPostExecute.
         */
        public ProgressDialog2 progressDialog;

        public MoveFilesTask(String path) {
            this.path = path;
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
        public String doInBackground(String... aurl) {

            try {
                File parentPath = new File(path);
                boolean isSuccess = true;
                boolean mediaScan;
                ArrayList<String> moveList = new ArrayList<>();
                for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                    try {
                        InputStream in;
                        OutputStream out;
                        File file1 = new File(MyApplication.selectedPaths.get(i));
                        File fileParent = new File(parentPath, file1.getName());
                        // Uses the same skip rule as the copy branch: the source must not be the
                        // destination folder and must not already be at its target path, compared
                        // ignoring case.
                        if (!file1.getAbsolutePath().equalsIgnoreCase(parentPath.getAbsolutePath()) && !file1.getAbsolutePath().equalsIgnoreCase(fileParent.getAbsolutePath())) {
                            // Updated only for files that are really processed, so the dialog's
                            // index can skip past ones that were passed over.
                            currentIndex = i;
                            try {
                                File dir = new File(parentPath.getAbsolutePath());
                                // For a rename this creates the newly named folder the first time
                                // a file is copied into it.
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }
                                File outFile = new File(parentPath.getAbsolutePath() + "/" + file1.getName());
                                // keep an existing file by giving the copy a time-stamped name
                                if (outFile.exists()) {
                                    // The current epoch milliseconds are put in front of the
                                    // original name with no separator, for example
                                    // "<millis>a.mp4", so the file already at the target is kept.
                                    outFile = new File(parentPath.getAbsolutePath() + "/" + new Date().getTime() + file1.getName());
                                }
                                in = new FileInputStream(file1.getParentFile().getAbsolutePath() + "/" + file1.getName());
                                try {
                                out = new FileOutputStream(outFile.getAbsolutePath());
                                try {
                                byte[] buf = new byte[10240];
                                long filesize = 0;
                                // size feeds the same percent formula as in PasteFilesTask: bytes
                                // copied * 100 / file length.
                                long size = file1.length();
                                while (true) {
                                    int len = in.read(buf);
                                    if (len == -1) {
                                        break;
                                    }
                                    filesize = filesize + len;
                                    publishProgress((int) ((filesize * 100) / size));
                                    out.write(buf, 0, len);
                                }
                                in.close();
                                out.flush();
                                out.close();
                                } finally {
                                    out.close();
                                }
                                } finally {
                                    in.close();
                                }
                                // The source is deleted only after both streams closed without
                                // throwing. A failed copy leaves the original in place.
                                if (file1.delete()) {
                                    file1.deleteOnExit();
                                }
                            } catch (Exception e2) {
                                try {
                                    // getMessage can return null, and Log.e throws on a null
                                    // message, so the logging call has its own guard.
                                    Log.e("tag", e2.getMessage());
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                            }
                            // Both lists are filled even when the copy failed. scanPaths gets the
                            // plain target name, which differs from outFile when the time-stamped
                            // name was used.
                            moveList.add(file1.getAbsolutePath());
                            scanPaths.add(fileParent.getAbsolutePath());
                        }
                        if (i == MyApplication.selectedPaths.size() - 1) {
                            isSuccess = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // wait until the last selected item has been handled
                while (isSuccess) {

                }
                // The original paths are handed to MediaScannerConnection with VideoScanListener.
                // When nothing was moved, mediaScan is false at once and this step is skipped.
                if (moveList.size() != 0) {
                    mediaScan = true;
                    for (int i = 0; i < moveList.size(); i++) {
                        try {
                            MediaScannerConnection.scanFile(getApplicationContext(), moveList.toArray(new String[moveList.size()]), null, new VideoScanListener(this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (i == moveList.size() - 1) {
                            mediaScan = false;
                        }
                    }
                } else {
                    mediaScan = false;
                }
                while (mediaScan) {
                }
                try {
                    // Sends the collected target paths to MediaScanQueue as one batch before the
                    // task returns.
                    mediaScanner.scanFiles(scanPaths);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // Passes the fixed value 5 where PasteFilesTask passes MyApplication.counter. There is
            // no try block here, so an exception from the dialog is not caught.
            progressDialog.updateProgress(currentIndex, progress[0], MyApplication.selectedPaths.size(), 5);
        }

        @Override
        public void onPostExecute(String unused) {
            super.onPostExecute(unused);
            try {
                MyApplication.selectedPaths.clear();
                MyApplication.selectedPaths = new ArrayList<>();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                scanPaths.clear();
                scanPaths = new ArrayList<>();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                adapter.clearSelection();
                selectionMode = false;
                selectAllButton.setVisibility(View.GONE);
                sortButton.setVisibility(View.VISIBLE);
                selectionMenu.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Drops loader id 3 before the restart is posted.
                getLoaderManager().destroyLoader(3);
                scanPaths = new ArrayList<>();
            } catch (Exception e) {
                e.printStackTrace();
            }
            new Handler().postDelayed(new VideoLoaderRestarter(this), 1000);
            try {
                if (progressDialog != null) {
                    // dismiss is called only while the dialog fragment is attached, so a torn-down
                    // activity does not throw here.
                    if (progressDialog.isAdded()) {
                        try {
                            progressDialog.dismiss();
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

    }
}
