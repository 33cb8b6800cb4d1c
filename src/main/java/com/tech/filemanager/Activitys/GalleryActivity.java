/*
 * Lists folders of images in a grid, or in one column on tablets, and lets the user select folders
 * to delete, rename, copy, move, share, zip or inspect. onResume asks FolderLoader for a
 * SubtitleGroupCollection and sorts its groups by the stored sorting choice. It then inserts a
 * null placeholder at index 3 for a native ad and hands the list to FolderAdapter through the
 * shared currentFolders field. Selection lives on each group's selected flag and starts with a
 * long press, while the click handlers and exitSelectionMode keep selectionMode and the toolbar in
 * step. File operations pass paths through MyApplication.selectedPaths and counter, run through
 * FileUtils, then feed changedPaths to the MediaScanQueue so the media store catches up.
 */
package com.tech.filemanager.Activitys;

import android.app.Activity;
import android.app.Dialog;
import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import app.callbacks.GalleryNameComparator;
import app.callbacks.GalleryNameReverseComparator;
import app.callbacks.GalleryNewNameComparator;
import app.callbacks.GalleryNewNameReverseComparator;
import app.callbacks.ThemedLaunchActivity;

import ads.AdHelper;
import ads.DeviceUtils;

import app.dialog.CreateFolderDialog;
import app.dialog.DeleteDialog;
import app.dialog.FileInfoDialog;
import app.dialog.FileManagerDialog;
import app.dialog.FolderInfoDialog;
import app.dialog.SortDialog;

import model.FolderGroup;

import storage.StatusBarHelper;

import com.bumptech.glide.Glide;

import loader.FolderLoader;

import app.model.Season;
import app.model.SubtitleGroupCollection;

import app.ui.widget.FileUtils;
import app.ui.widget.MediaScanQueue;
import app.ui.widget.ScanCallback;

import media.ImageQuery;

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Acts as the single click listener for every toolbar and selection-menu button, dispatching on
 * view id in onClick.
 */
public class GalleryActivity extends ThemedLaunchActivity implements LoaderManager.LoaderCallbacks, View.OnClickListener {
    public RecyclerView folderRecycler;
    public ImageView sortButton, selectAllButton;
    public ArrayList<FolderGroup> items = new ArrayList<>();
    public LinearLayout selectionMenu, copyButton, cutButton, deleteButton, renameButton, moreButton;
    public ImageView backButton;
    /**
     * Created in onCreate; each file operation below hands it the whole changedPaths list so
     * added, moved and removed files are rescanned.
     */
    public MediaScanQueue mediaScanner;
    /**
     * Set in onCreate from DeviceUtils.isTablet before the adapter exists, because view holders
     * read it; it picks the one-column grid, the item_folder1 row and the "N Images" count text.
     */
    public boolean isTabletLayout;
    public FolderAdapter folderAdapter;
    /**
     * True while the user is picking folders: onBindViewHolder shows checkboxes and item taps
     * toggle selection instead of opening the folder.
     */
    public boolean selectionMode = false;
    /**
     * Collects source and result paths from delete, rename, copy, move and zip for the life of
     * this activity instance; each scan request passes the full list, earlier entries included.
     */
    public ArrayList<String> changedPaths = new ArrayList<>();
    /**
     * Filled by collectFiles during a share and replaced with a new list at the start of each
     * share.
     */
    public ArrayList<String> sharePaths = new ArrayList<>();
    /**
     * Folder list shared by the adapter, the span lookup and the click handlers; it is null until
     * the loader delivers and may hold one null element at index 3 as the ad slot.
     */
    public SubtitleGroupCollection currentFolders;

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode and clears every selected flag; only a press outside
        // selection mode closes the activity.
        if (selectionMode) {
            exitSelectionMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch below handles one toolbar or selection-menu button, identified by the
        // clicked view's id.
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_selection_all) {
            // Counts real folders only: with 10 groups plus the null ad slot the list holds 11
            // entries, so all 10 must be selected for this tap to mean unselect all.
            int orignalLength = currentFolders.groups.size();
            if (currentFolders.groups.contains(null)) {
                orignalLength = currentFolders.groups.size() - 1;
            }
            // If everything is already selected the tap clears the selection and leaves selection
            // mode; otherwise it selects every folder.
            if (folderAdapter.countSelected() == orignalLength) {
                folderAdapter.clearSelection();
                selectionMode = false;
                folderAdapter.notifyDataSetChanged();
                selectAllButton.setVisibility(View.GONE);
                selectionMenu.setVisibility(View.GONE);
                sortButton.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < currentFolders.groups.size(); i++) {
                    try {
                        // The null ad entry throws a NullPointerException here, and the catch
                        // swallows it so the loop moves on to the next group.
                        currentFolders.groups.get(i).selected = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The icon switches to unselect all, matching the branch the next tap on this
                // button will take.
                selectAllButton.setImageResource(R.drawable.ic_unselect_all);
                folderAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.iv_sortby) {
            new SortDialog(new SortDialog.SortListener() {
                @Override
                public void onSortApplied(Dialog dialog) {
                    // Once the sort choice is saved, the folders are reloaded instead of re-sorted
                    // in place, and the result replaces currentFolders.
                    FolderLoader.loader.load(GalleryActivity.this, new ImageQuery() {
                        @Override
                        public void deliverResult(Object data) {
                            SubtitleGroupCollection folders = (SubtitleGroupCollection) data;
                            // Only values 0 and 1 sort; any other stored value keeps the loader's
                            // order. These comparators differ from the ones onResume uses, so the
                            // next resume sorts the list again with those.
                            switch (MyApplication.getSorting(GalleryActivity.this)) {
                                case 0:
                                    Collections.sort(folders.groups, new GalleryNewNameComparator(this));
                                    break;
                                case 1:
                                    Collections.sort(folders.groups, new GalleryNewNameReverseComparator(this));
                                    break;
                            }
                            currentFolders = folders;
                            // The freshly loaded list has no ad slot, so it is added again here;
                            // with fewer than four groups no slot is inserted.
                            if (AdHelper.adLoadable && folders.groups.size() >= 4) {
                                currentFolders.groups.add(3, null);
                            }
                            folderAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }).show(getSupportFragmentManager(), "");
        } else if (id == R.id.lv_delete) {
            DeleteDialog deleteDialog = new DeleteDialog(new DeleteDialog.DeleteListener() {
                @Override
                public void onDelete(Dialog dialog) {
                    // Deletes both the image files of each selected folder and the folder paths
                    // themselves; getSelectedFilePaths builds a new list, so appending to it
                    // leaves the adapter untouched.
                    ArrayList<String> paths = folderAdapter.getSelectedFilePaths();
                    paths.addAll(folderAdapter.getSelectedFolderPaths());
                    // The paths deleteFiles reports join changedPaths so the scanner can update
                    // them in the media store.
                    ArrayList<String> result = FileUtils.deleteFiles(GalleryActivity.this, paths);
                    if (result.size() != 0) {
                        changedPaths.addAll(result);
                    }
                    // The scan runs even when nothing was deleted, in which case it rescans only
                    // paths gathered by earlier operations.
                    mediaScanner.scanFiles(changedPaths);
                    exitSelectionMode();
                    // Clears the shared MyApplication selection state so no copy or move stays
                    // pending after a delete.
                    MyApplication.counter = 0;
                    MyApplication.selectedPaths = new ArrayList<>();
                    try {
                        // Dismiss failures are only logged so the delete result stands either way.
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
        } else if (id == R.id.lv_rename) {
            // Rename needs exactly one selected group; its folder is the parent directory of the
            // group's first entry.
            ArrayList<String> paths = folderAdapter.getSelectedFolderPaths();
            if (paths.size() == 1) {
                File oldFile = new File(paths.get(0));
                // A final copy of the folder path so the anonymous listener below can capture it.
                final File target = new File(oldFile.getAbsolutePath());
                CreateFolderDialog renameDialog = new CreateFolderDialog(new CreateFolderDialog.CreateFolderListener() {
                    @Override
                    public void onConfirm(View view, Dialog dialog, String name) {
                        ArrayList<String> temp = new ArrayList<>();
                        boolean changesMade = false;
                        try {
                            // For a folder, each direct child is collected to be moved into the
                            // renamed folder; if listFiles returns null the loop throws and the
                            // catch leaves temp empty.
                            if (target.isDirectory()) {
                                File[] files = target.listFiles();
                                try {
                                    for (File file : files) {
                                        temp.add(file.getAbsolutePath());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A plain file is moved as itself.
                                temp.add(target.getAbsolutePath());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The new folder is a sibling of the old one: renaming /sdcard/Pics to
                        // Trips gives /sdcard/Trips.
                        File newFile = new File(target.getParentFile(), name);
                        if (!newFile.exists()) {
                            // StatusBarHelper.ensureFile is called only when the new path does not
                            // exist yet, before anything is moved into it.
                            StatusBarHelper.ensureFile(GalleryActivity.this, newFile);
                        }

                        // The rename is carried out by moving the collected children into the new
                        // folder, not by renaming the directory itself.
                        ArrayList<String> result = FileUtils.moveFiles(GalleryActivity.this, temp, newFile.getAbsolutePath());
                        if (result.size() != 0) {
                            changesMade = true;
                            // Both old and new paths are queued so the scan drops the old entries
                            // and indexes the moved ones.
                            changedPaths.addAll(temp);
                            changedPaths.addAll(result);
                        }
                        // If nothing moved, selection mode stays on with the same folders
                        // selected.
                        if (changesMade) {
                            mediaScanner.scanFiles(changedPaths);
                            exitSelectionMode();
                        }
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel(View view, Dialog dialog, String name) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                Bundle args = new Bundle();
                String name;
                try {
                    // Suggests the current name without its extension: "Photos.bak" becomes
                    // "Photos"; a name with no dot makes lastIndexOf return -1, substring throws,
                    // and the catch falls back to the full name.
                    name = oldFile.getName().substring(0, oldFile.getName().lastIndexOf("."));
                } catch (Exception e) {
                    name = oldFile.getName();
                }
                args.putString("Name", name);
                renameDialog.setArguments(args);


                try {
                    renameDialog.show(getSupportFragmentManager(), "");
                } catch (Exception ignored) {

                }
            } else {
                // Zero or several selected folders only show a toast.
                Toast.makeText(getApplicationContext(), "please select only single item!", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.lv_more) {
            try {
                PopupMenu popup = new PopupMenu(this, view);
                popup.getMenuInflater().inflate(R.menu.other_options, popup.getMenu());

                // setForceShowIcon exists only from API 29 (Q), so older devices show the menu
                // without icons.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    popup.setForceShowIcon(true);
                }

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        switch (menuItem.getItemId()) {
                            case R.id.share:
                                try {
                                    // Starts an empty list, then collectFiles walks each selected
                                    // folder recursively and appends every file it finds to
                                    // sharePaths.
                                    sharePaths = new ArrayList<>();
                                    ArrayList<String> folderpaths = folderAdapter.getSelectedFolderPaths();

                                    for (int i = 0; i < folderpaths.size(); i++) {
                                        collectFiles(new File(folderpaths.get(i)));
                                    }

                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                                    intent.setType("image/*");

                                    ArrayList<Uri> files = new ArrayList<>();

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        // A failing path skips just that file, the same as in
                                        // the branch below.
                                        try {
                                            for (int i = 0; i < sharePaths.size(); i++) {
                                                try {
                                                    files.add(FileProvider.getUriForFile(GalleryActivity.this, "com.tech.filemanager.provider", new File(sharePaths.get(i))));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else {

                                        try {
                                            for (int i = 0; i < sharePaths.size(); i++) {
                                                try {
                                                    // Before N, plain file URIs can be handed to the
                                                    // receiving app directly.
                                                    files.add(Uri.fromFile(new File(sharePaths.get(i))));

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // The URI list is attached and the intent started even when no
                                    // file was collected.
                                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return true;

                            case R.id.info:
                                try {
                                    ArrayList<String> temp = folderAdapter.getSelectedFolderPaths();
                                    // One selected folder gets the single-path info dialog; any
                                    // other count, including none, goes to the folder info dialog
                                    // with the whole list.
                                    if (temp.size() == 1) {
                                        try {
                                            FileInfoDialog fileInfoDialog = new FileInfoDialog(temp.get(0));
                                            fileInfoDialog.show(getSupportFragmentManager(), "");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            FolderInfoDialog folderInfoDialog = new FolderInfoDialog(temp);
                                            folderInfoDialog.show(getSupportFragmentManager(), "");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return true;
                            case R.id.compress:
                                try {
                                    // Compress refills the shared selection list with counter 0;
                                    // it holds the image files of the selected folders, not the
                                    // folders.
                                    MyApplication.counter = 0;
                                    MyApplication.selectedPaths = new ArrayList<String>();
                                    MyApplication.selectedPaths.addAll(folderAdapter.getSelectedFilePaths());
                                    FileManagerDialog folderChooserDialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                                        @Override
                                        public void onSelect(Dialog dialog, String path, int counter) {

                                            try {
                                                boolean new_coming = false;

                                                File outFolder = new File(path);
                                                // Names the archive after the current time in
                                                // milliseconds, so a destination /sdcard/Backup
                                                // gives /sdcard/Backup/<milliseconds>.zip.
                                                String Output = outFolder + "/" + new Date().getTime() + ".zip";
                                                BufferedInputStream buffer;
                                                ZipOutputStream zos;
                                                try {
                                                    FileOutputStream fos = new FileOutputStream(Output);
                                                    zos = new ZipOutputStream(new BufferedOutputStream(fos));
                                                    // Files are copied in chunks of up to 1024 bytes
                                                    // through this buffer.
                                                    byte[] data = new byte[1024];
                                                    int len;


                                                    try {
                                                        for (int s = 0; s < MyApplication.selectedPaths.size(); s++) {
                                                            try {
                                                                File file = new File(MyApplication.selectedPaths.get(s));

                                                                // The destination folder itself is skipped,
                                                                // compared case-insensitively.
                                                                if (!file.getAbsolutePath().equalsIgnoreCase(path)) {
                                                                    Log.v("Compress", "Adding: " + MyApplication.selectedPaths.get(s));
                                                                    FileInputStream fi = new FileInputStream(MyApplication.selectedPaths.get(s));
                                                                    buffer = new BufferedInputStream(fi, 1024);
                                                                    try {
                                                                        // Each entry is named by the file's last path
                                                                        // segment only, so two files called a.jpg from
                                                                        // different folders clash: the second putNextEntry
                                                                        // throws a ZipException, which is an IOException,
                                                                        // and the catch below skips that file.
                                                                        zos.putNextEntry(new ZipEntry(
                                                                                MyApplication.selectedPaths.get(s).substring(MyApplication.selectedPaths.get(s).lastIndexOf("/") + 1)));
                                                                        while ((len = buffer.read(data, 0, 1024)) != -1) {
                                                                            zos.write(data, 0, len);
                                                                        }
                                                                        // the entry counts as added once its source has been read through
                                                                        new_coming = true;
                                                                    } finally {
                                                                        // Closing in finally releases the input stream even
                                                                        // when writing the entry fails.
                                                                        buffer.close();
                                                                    }
                                                                }
                                                            } catch (IOException e1) {
                                                                e1.printStackTrace();
                                                            }

                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    // Closing the zip stream finishes the archive by
                                                    // writing its central directory; without it the file
                                                    // cannot be read as a zip.
                                                    zos.close();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }


                                                // Only an archive with at least one complete entry
                                                // is queued for scanning and clears the shared
                                                // selection.
                                                if (new_coming) {
                                                    try {
                                                        changedPaths.add(Output);
                                                        mediaScanner.scanFiles(changedPaths);
                                                        MyApplication.counter = 0;
                                                        MyApplication.selectedPaths = new ArrayList<String>();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }


                                                }

                                                // The archive path is shown whether or not any entry
                                                // was written.
                                                Toast.makeText(getApplicationContext(), "" + Output, Toast.LENGTH_SHORT).show();
                                                exitSelectionMode();

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            dialog.dismiss();
                                        }
                                    });


                                    Bundle args = new Bundle();
                                    // Type 2 marks this chooser as picking a destination for
                                    // compress, where copy uses 0 and cut uses 1; with cancelable
                                    // off, back presses and outside taps don't close it.
                                    args.putInt("type", 2);
                                    folderChooserDialog.setArguments(args);
                                    folderChooserDialog.setCancelable(false);
                                    folderChooserDialog.show(getSupportFragmentManager(), "");


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                popup.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.lv_copy) {

            // Counter 1 marks a pending copy in the shared MyApplication state; the source files
            // are also queued for scanning up front.
            MyApplication.counter = 1;
            MyApplication.selectedPaths = new ArrayList<String>();
            MyApplication.selectedPaths.addAll(folderAdapter.getSelectedFilePaths());
            changedPaths.addAll(MyApplication.selectedPaths);
            FileManagerDialog folderChooserDialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                @Override
                public void onSelect(Dialog dialog, String path, int counter) {

                    try {

                        File outFolder = new File(path);
                        // copyFiles reports the paths it produced; an empty result means nothing
                        // was copied, so there is no scan and no toast.
                        ArrayList<String> result = FileUtils.copyFiles(GalleryActivity.this, MyApplication.selectedPaths, outFolder.getAbsolutePath());
                        boolean changesMade = false;
                        if (result.size() != 0) {
                            changesMade = true;
                            changedPaths.addAll(result);

                        }
                        if (changesMade) {
                            try {
                                mediaScanner.scanFiles(changedPaths);
                                MyApplication.counter = 0;
                                MyApplication.selectedPaths = new ArrayList<>();
                                Toast.makeText(getApplicationContext(),"Paste Sucessfully",Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        // Selection mode ends whether or not the copy produced anything.
                        exitSelectionMode();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    dialog.dismiss();
                }
            });


            Bundle args = new Bundle();
            args.putInt("type", 0);
            folderChooserDialog.setArguments(args);
            folderChooserDialog.setCancelable(false);
            folderChooserDialog.show(getSupportFragmentManager(), "");
        } else if (id == R.id.lv_cut) {

            // Counter 2 marks a pending move; the sources go into changedPaths before the move so
            // the scan can drop their old media-store entries.
            MyApplication.counter = 2;
            MyApplication.selectedPaths = new ArrayList<String>();
            MyApplication.selectedPaths.addAll(folderAdapter.getSelectedFilePaths());
            changedPaths.addAll(MyApplication.selectedPaths);
            FileManagerDialog folderChooserDialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                @Override
                public void onSelect(Dialog dialog, String path, int counter) {
                    try {
                        File outFolder = new File(path);
                        // moveFiles reports the new paths, which join the sources already queued.
                        ArrayList<String> result = FileUtils.moveFiles(GalleryActivity.this, MyApplication.selectedPaths, outFolder.getAbsolutePath());
                        boolean changesMade = false;
                        if (result.size() != 0) {
                            changesMade = true;
                            changedPaths.addAll(result);
                        }
                        if (changesMade) {

                            try {
                                mediaScanner.scanFiles(changedPaths);
                                MyApplication.counter = 0;
                                MyApplication.selectedPaths = new ArrayList<String>();
                                Toast.makeText(getApplicationContext(),"Paste Sucessfully",Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                        // Selection mode ends whether or not anything was moved.
                        exitSelectionMode();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    dialog.dismiss();
                }
            });
            Bundle args = new Bundle();
            args.putInt("type", 1);
            folderChooserDialog.setArguments(args);
            folderChooserDialog.setCancelable(false);
            folderChooserDialog.show(getSupportFragmentManager(), "");
        }

    }

    @Override
    public void onCreate(Bundle onSaveState) {
        super.onCreate(onSaveState);
        setContentView(R.layout.activity_gallery);
        ui.StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));
        backButton = findViewById(R.id.iv_back);
        folderRecycler = findViewById(R.id.rv_folder);
        selectionMenu = findViewById(R.id.lv_selectionMenu);
        sortButton = findViewById(R.id.iv_sortby);
        selectAllButton = findViewById(R.id.iv_selection_all);

        // The RecyclerView's own size doesn't depend on its items, so adapter changes don't force
        // it to relayout itself.
        folderRecycler.setHasFixedSize(true);

        // Assigns isTabletLayout and branches on it in one step; tablets get a one-column grid
        // with the wider item_folder1 row.
        if (isTabletLayout = DeviceUtils.isTablet(this)) {
            folderRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
            folderRecycler.setItemViewCacheSize(5);
        } else {
            // Phones use three columns, so a span of 3 fills a whole row.
            final GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 3);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(final int position) {
                    // the ad slot is a null entry and spans the whole row
                    try {
                        // While currentFolders is null this throws, and the catch gives the
                        // position a single column.
                        final boolean isHeader = currentFolders.groups.get(position) == null;
                        return isHeader ? 3 : 1;
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                    return 1;
                }
            });
            folderRecycler.setLayoutManager(manager);
            // Keeps up to 8 off-screen rows bound on phones, against 5 on tablets.
            folderRecycler.setItemViewCacheSize(8);

        }
        folderAdapter = new FolderAdapter();
        folderRecycler.setAdapter(folderAdapter);

        mediaScanner = new MediaScanQueue(this, new ScanCallback() {
            @Override
            public void onFileScanned(String path, Uri uri) {
                // The scan callback only logs each scanned path; the batch callback does nothing.
                System.out.println("====>>>> MediaScan ===>>> " + path);
            }

            @Override
            public void onBatchScanned(String[] result) {

            }
        });


        copyButton = findViewById(R.id.lv_copy);
        cutButton = findViewById(R.id.lv_cut);
        deleteButton = findViewById(R.id.lv_delete);
        renameButton = findViewById(R.id.lv_rename);
        moreButton = findViewById(R.id.lv_more);


        // Every button routes to the activity's onClick, which tells them apart by id.
        backButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        cutButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        renameButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
    }

    public void reloadData() {

    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        return null;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        reloadData();
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    /**
     * Binds currentFolders.groups directly, drawing a null element as a native ad row; the
     * selection helpers read and write the groups' selected flags.
     */
    public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View type ids; getItemViewType returns viewTypeAd exactly for null entries.
         */
        public int viewTypeFolder = 0, viewTypeAd = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Ad rows use the native ad layout on any device; folder rows pick item_folder1 on
            // tablets and item_folder on phones.
            if (viewType == viewTypeAd) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_google_native, parent, false);
                RecyclerView.ViewHolder viewHolder = new AdViewHolder(v);
                return viewHolder;
            } else {
                View v = isTabletLayout ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder1, parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
                RecyclerView.ViewHolder viewHolder = new FolderViewHolder(v);
                return viewHolder;
            }
        }

        /**
         * Counts selected groups, passing over the null ad slot through the explicit null check.
         */
        public int countSelected() {
            int count = 0;
            for (int i = 0; i < currentFolders.groups.size(); i++) {
                try {
                    if (currentFolders.groups.get(i) != null && currentFolders.groups.get(i).selected) {
                        count++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return count;
        }

        /**
         * Clears every group's flag; the null ad slot throws and is skipped by the per-item catch,
         * and a null currentFolders makes the whole call a no-op through the outer catch.
         */
        public void clearSelection() {
            try {
                for (int i = 0; i < currentFolders.groups.size(); i++) {
                    try {
                        currentFolders.groups.get(i).selected = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // A null list throws here and the catch turns it into 0; otherwise the ad placeholder
            // counts as one item, so 7 folders plus the slot give 8.
            try {
                return currentFolders.groups.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Has to agree with onCreateViewHolder and the span lookup, which also treat a null
            // entry as the ad.
            return currentFolders.groups.get(position) == null ? viewTypeAd : viewTypeFolder;
        }

        /**
         * Flattens the entries of every selected group into one new list of file paths; a selected
         * group of 12 images adds 12 paths.
         */
        public ArrayList<String> getSelectedFilePaths() {
            ArrayList<String> temp = new ArrayList<>();

            for (int i = 0; i < currentFolders.groups.size(); i++) {

                try {
                    if (currentFolders.groups.get(i) != null && currentFolders.groups.get(i).selected) {
                        for (int j = 0; j < currentFolders.groups.get(i).entries.size(); j++) {
                            try {
                                temp.add(currentFolders.groups.get(i).entries.get(j).path);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            return temp;
        }

        /**
         * Yields one folder path per selected group, taken as the parent of its first entry; a
         * group with no entries throws on get(0) and is left out.
         */
        public ArrayList<String> getSelectedFolderPaths() {
            ArrayList<String> temp = new ArrayList<>();

            try {
                for (int i = 0; i < currentFolders.groups.size(); i++) {

                    try {
                        if (currentFolders.groups.get(i) != null && currentFolders.groups.get(i).selected) {
                            try {
                                temp.add(new File(currentFolders.groups.get(i).entries.get(0).path).getParentFile().getAbsolutePath());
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

            return temp;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            int type = getItemViewType(position);
            if (type == viewTypeFolder) {
                // Captured as final so the click listeners below act on this group; position is
                // captured too and is what the toggle writes through.
                final Season group = currentFolders.groups.get(position);
                final FolderViewHolder holder = (FolderViewHolder) viewHolder;

                // Glide loads whatever group.title holds as the thumbnail, using the application
                // context so the request follows the application's lifecycle, not this activity's.
                Glide.with(getApplicationContext()).load(group.title).into(holder.thumbnail);
                holder.nameText.setText(group.name);

                // The tablet row shows the count as "N Images"; the phone row shows the bare
                // number.
                if (isTabletLayout) {
                    // The checkbox is shown only in selection mode, its icon following the group's
                    // flag; outside it is hidden so recycled rows don't keep a stale checkbox.
                    if (selectionMode) {
                        try {
                            if (group.selected) {
                                try {
                                    holder.checkBox.setImageResource(R.drawable.ic_cb_select1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    holder.checkBox.setImageResource(R.drawable.ic_cb_unselect2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            holder.checkBox.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            holder.checkBox.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    holder.countText.setText(group.entries.size() + " Images");
                } else {

                    if (selectionMode) {
                        if (group.selected) {
                            try {
                                holder.checkBox.setImageResource(R.drawable.ic_cb_select1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                holder.checkBox.setImageResource(R.drawable.ic_cb_unselect2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            holder.checkBox.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            holder.checkBox.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        holder.countText.setText("" + group.entries.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Activity hostActivity = GalleryActivity.this;
                        if (!selectionMode) {
                            // Openings are counted in MyApplication.defaultColumnCount; while it
                            // is below maxRetries the folder opens directly and the count rises by
                            // one.
                            if (MyApplication.defaultColumnCount < MyApplication.maxRetries) {
                                MyApplication.defaultColumnCount++;
                                // ShorcuteActivity gets the folder path, the parent of the first
                                // entry, under ShorcutPath and the shown name under Foldername.
                                startActivity(new Intent(getApplicationContext(), ShorcuteActivity.class).putExtra("ShorcutPath", new File(group.entries.get(0).path).getParentFile().getAbsolutePath()).putExtra("Foldername", holder.nameText.getText().toString()));
                            } else {
                                // Once the count reaches maxRetries, a loaded interstitial is
                                // shown first and the folder opens from its callback.
                                if (AdHelper.interstitialAd != null) {
                                    AdHelper.interstitialAd.setCallback(new AdCallback() {
                                        /** Called when ad is dismissed. */
                                        @Override
                                        public void onSuccess() {
                                            Log.d("TAG", "The ad was dismissed.");
                                            // After dismissal a new interstitial is requested and
                                            // the count restarts at 1; with maxRetries 3, taps at
                                            // counts 1 and 2 open directly and the third shows the
                                            // ad.
                                            AdHelper.loadInterstitialAd(hostActivity);
                                            try {
                                                MyApplication.defaultColumnCount = 1;
                                                startActivity(new Intent(getApplicationContext(), ShorcuteActivity.class).putExtra("ShorcutPath", new File(group.entries.get(0).path).getParentFile().getAbsolutePath()).putExtra("Foldername", holder.nameText.getText().toString()));
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                        }

                                        /** Called when ad fails to show. */
                                        @Override
                                        public void onFailure(AdError error) {
                                            // A failed show still opens the folder but leaves the
                                            // count at maxRetries, so the next tap tries an ad
                                            // again.
                                            Log.d("TAG", "The ad failed to show.");
                                            try {
                                                startActivity(new Intent(getApplicationContext(), ShorcuteActivity.class).putExtra("ShorcutPath", new File(group.entries.get(0).path).getParentFile().getAbsolutePath()).putExtra("Foldername", holder.nameText.getText().toString()));
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }

                                        }
                                    });
                                    // In this branch the folder opens only from one of the two
                                    // callbacks above.
                                    AdHelper.interstitialAd.show(GalleryActivity.this);
                                } else {
                                    // With no ad loaded, one is requested for later and the folder
                                    // opens at once; the count is unchanged, so the next tap
                                    // checks for an ad again.
                                    AdHelper.loadInterstitialAd(GalleryActivity.this);
                                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                                    try {
                                        startActivity(new Intent(getApplicationContext(), ShorcuteActivity.class).putExtra("ShorcutPath", new File(group.entries.get(0).path).getParentFile().getAbsolutePath()).putExtra("Foldername", holder.nameText.getText().toString()));
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            // In selection mode a tap flips this group's flag instead of opening
                            // the folder.
                            if (group.selected) {
                                currentFolders.groups.get(position).selected = false;
                            } else {
                                currentFolders.groups.get(position).selected = true;
                            }

                            // Recounts after each toggle: zero leaves selection mode, otherwise
                            // the select-all icon shows whether every real folder is now selected.
                            int amountSelected = countSelected();
                            if (amountSelected == 0) {
                                selectionMode = false;
                                selectAllButton.setVisibility(View.GONE);
                                sortButton.setVisibility(View.VISIBLE);
                                selectionMenu.setVisibility(View.GONE);
                            } else {
                                // The null ad entry, when present, is left out of the total.
                                if (amountSelected == currentFolders.groups.size() - (currentFolders.groups.contains(null) ? 1 : 0)) {
                                    selectAllButton.setImageResource(R.drawable.ic_unselect_all);
                                    selectionMenu.setVisibility(View.VISIBLE);
                                } else {
                                    selectAllButton.setImageResource(R.drawable.ic_select_empty);
                                    selectionMenu.setVisibility(View.VISIBLE);
                                }
                            }
                            // A full rebind so every row's checkbox reflects the new state.
                            notifyDataSetChanged();
                        }
                    }
                });


                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(final View v) {
                        // A long press enters selection mode and then fires the click listener,
                        // which, now seeing selection mode on, toggles this folder to selected.
                        selectionMode = true;
                        sortButton.setVisibility(View.GONE);
                        selectAllButton.setVisibility(View.VISIBLE);
                        selectionMenu.setVisibility(View.VISIBLE);
                        v.performClick();
                        return true;
                    }
                });

            } else if (type == viewTypeAd) {

                final AdViewHolder holder = (AdViewHolder) viewHolder;
                // Requests a native ad into the container each time this row is bound.
                AdHelper.loadNativeAd(GalleryActivity.this, holder.adContainer);
            }
        }


        /**
         * Holds a folder row's views; the tablet layout has a folder icon that the phone layout
         * lacks, so only one of folderIcon and rootLayout is looked up.
         */
        public class FolderViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout rootLayout;
            public ImageView thumbnail, checkBox;
            public TextView nameText, countText;
            public ImageView folderIcon;

            public FolderViewHolder(View itemView) {
                super(itemView);

                thumbnail = itemView.findViewById(R.id.iv_image);
                checkBox = itemView.findViewById(R.id.iv_selection);
                nameText = itemView.findViewById(R.id.tv_name);
                countText = itemView.findViewById(R.id.tv_count);
                if (isTabletLayout) {
                    folderIcon = itemView.findViewById(R.id.iv_folder);
                    folderIcon.setVisibility(View.VISIBLE);
                } else {
                    rootLayout = itemView.findViewById(R.id.rl_root);
                }

            }


        }

        /**
         * Holds the native ad row, whose adContainer receives the ad from AdHelper.loadNativeAd.
         */
        public class AdViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout adContainer;
            public RelativeLayout nativeAdRoot;

            public AdViewHolder(View itemView) {
                super(itemView);
                adContainer = (LinearLayout) itemView.findViewById(R.id.lv_nativeads);
                nativeAdRoot = (RelativeLayout) itemView.findViewById(R.id.google_native_lv);

            }

        }
    }

    @Override
    public void onResume() {
        // The folder list is reloaded on every resume, so coming back from ShorcuteActivity shows
        // the current contents.
        super.onResume();
        try {
            // Until deliverResult replaces this, adapter methods that guard against null show an
            // empty list, and the list is told so. getItemViewType and onBindViewHolder are only
            // reached when the count is above zero.
            currentFolders = null;
            folderAdapter.notifyDataSetChanged();
            FolderLoader.loader.load(this, new ImageQuery() {
                @Override
                public void deliverResult(Object data) {
                    SubtitleGroupCollection folders = (SubtitleGroupCollection) data;

                    // Only values 0 and 1 sort; any other stored value keeps the loader's order.
                    switch (MyApplication.getSorting(GalleryActivity.this)) {
                        case 0:
                            Collections.sort(folders.groups, new GalleryNameComparator(this));
                            break;
                        case 1:
                            Collections.sort(folders.groups, new GalleryNameReverseComparator(this));
                            break;
                    }

                    currentFolders = folders;
                    // a null entry at index 3 reserves the native ad slot
                    if (AdHelper.adLoadable && folders.groups.size() >= 4) {
                        currentFolders.groups.add(3, null);
                    }
                    folderAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the selection flags and the toolbar together; called on back and after the file
     * operations, and the final rebind hides every checkbox.
     */
    public void exitSelectionMode() {
        folderAdapter.clearSelection();
        selectionMode = false;
        selectionMenu.setVisibility(View.GONE);
        selectAllButton.setVisibility(View.GONE);
        sortButton.setVisibility(View.VISIBLE);
        folderAdapter.notifyDataSetChanged();
    }

    /**
     * Walks a path depth first, appending each file to the sharePaths field and returning that
     * same list, so callers reset sharePaths first; a directory whose listFiles returns null makes
     * files.length throw and the catch leaves it out.
     */
    public ArrayList<String> collectFiles(File file) {

        if (file.isDirectory()) {
            File[] files = null;
            try {
                files = file.listFiles();


                try {
                    for (int i = 0; i < files.length; i++) {

                        try {
                            if (files[i].isDirectory()) {
                                // The return value is not needed here because the recursive call
                                // appends to the shared field directly.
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
            sharePaths.add(file.getAbsolutePath());
        }
        return sharePaths;
    }
}
