/*
 * Lists the device's audio files grouped by the folder that holds each one, in a one-column list
 * or a four-column grid that can hold a native ad slot. The user can select folders to copy, cut,
 * delete, rename, share, compress or inspect. onResume starts loader 13, onCreateLoader builds a
 * MediaStore query ordered by the saved sort choice, and onLoadFinished rebuilds the folders list
 * that AudioFolderAdapter reads directly. Copy and cut pass file paths to PasteTask through
 * MyApplication.selectedPaths and MyApplication.counter, and rename passes them to MoveFilesTask.
 * Changed paths gather in pendingFilePaths and go to mediaScanner, whose batch callback destroys
 * and restarts loader 13 so the folders reload.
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

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import ads.AdHelper;
import ads.DeviceUtils;
import app.ads.AdCallback;
import app.ads.AdError;
import app.callbacks.AudioLoaderInitTask;
import app.callbacks.AudioLoaderStarter;
import app.callbacks.AudioScanCallback;
import app.callbacks.AudioScanListener;
import app.callbacks.AudioScanListener2;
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
import interstitial.InterstitialAd;
import model.FileEntry;
import model.FolderGroup;
import ui.StatusBarHelper;
import app.ui.widget.SpaceItemDecoration;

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
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The activity is both the loader callback for the audio query and the click listener for the back
 * arrow, sort button, select-all button and every selection-menu entry, so onClick dispatches on
 * the id of the view that was tapped.
 */
public class AudioActivity extends ThemedLaunchActivity implements
        LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {


    /**
     * The adapter has no list of its own; it reads the folders field on every call, so replacing
     * folders and calling notifyDataSetChanged is enough to redraw.
     */
    public AudioFolderAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Scratch flag for onLoadFinished only: during one cursor row it says whether that row's
     * parent folder already has a FolderGroup.
     */
    public boolean folderFound = false;
    /**
     * Folder groups in display order. A null element marks the native ad slot, so each reader must
     * check for null or catch the failure that a null entry causes.
     */
    public ArrayList<FolderGroup> folders = new ArrayList<>();
    /**
     * True while folders are being selected. A plain tap then toggles a folder instead of opening
     * it, and back leaves this mode instead of closing the activity.
     */
    public boolean selectionMode = false;
    public LinearLayout lvSelectionMenu;
    public TextView tvTitle;
    /**
     * Set from DeviceUtils.isTablet in onCreate. True gives a one-column grid with the
     * item_audio_list row; false gives four columns with item_audio_list1.
     */
    public boolean isListMode;
    public ImageView backArrow;
    public LinearLayout copyLayout, cutLayout, deleteLayout, renameLayout, moreLayout;
    /**
     * Paths that the next media scan must cover: sources and targets of copies, moves and deletes,
     * and new zip files. Each time loader 13 is destroyed for a reload, it is replaced with an
     * empty list.
     */
    public ArrayList<String> pendingFilePaths = new ArrayList<>();
    /**
     * Filled by collectFiles for the share action and rebuilt from empty each time share is
     * chosen.
     */
    public ArrayList<String> shareFilePaths = new ArrayList<>();
    /**
     * Four folder drawables, filled in onCreate and cycled by adapter position.
     */
    public ArrayList<Integer> folderIcons = new ArrayList<>();

    /**
     * Scans batches of paths. Its onBatchScanned callback, set in onCreate, triggers the reload of
     * the folder list.
     */
    public MediaScanQueue mediaScanner;

    public ImageView ivSortBy,btnSelectAll;



    @Override
    public void onBackPressed() {
        // In selection mode, back only clears the selection and restores the toolbar. A second
        // back press then closes the activity.
        if (selectionMode) {
            exitSelectionMode();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;



            case R.id.iv_selection_all:
                int totalFolders = folders.size();
                int selectableCount = totalFolders;

                if (folders.contains(null)) {
                    // Ad காரணமாக 1 position adapter-ல reserve ஆனது → அதை subtract பண்ணுறோம்
                    selectableCount = folders.size() - 1;
                }

                // When every real folder is already selected, the button works as unselect-all and
                // leaves selection mode. For example, 6 entries with one null slot give
                // selectableCount 5, so 5 selected folders take this branch.
                if (adapter.countSelected() == selectableCount) {
                    adapter.clearSelection();
                    selectionMode = false;
                    adapter.notifyDataSetChanged();
                    btnSelectAll.setVisibility(View.GONE);
                    lvSelectionMenu.setVisibility(View.GONE);
                    ivSortBy.setVisibility(View.VISIBLE);
                } else {
                    // Marks every entry as selected. The null ad slot throws a
                    // NullPointerException that is caught per item, so the loop still reaches the
                    // folders after it.
                    for (int i = 0; i < folders.size(); i++) {
                        try {
                            folders.get(i).selected = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    btnSelectAll.setImageResource(R.drawable.ic_unselect_all);
                    adapter.notifyDataSetChanged();
                }
                break;

            case R.id.iv_sortby:
                SortDialog sortDialog = new SortDialog(new SortDialog.SortListener() {
                    @Override
                    public void onSortApplied(Dialog dialog) {
                        // Destroying loader 13 before initLoader makes initLoader build a new
                        // loader, so onCreateLoader runs again and reads the sort position from
                        // MyApplication.getSorting. initLoader on a live loader would only hand
                        // back the old cursor.
                        getLoaderManager().destroyLoader(13);

                        // Emptied together with the reload, since the fresh query will reflect any
                        // changes that earlier scans recorded.
                        pendingFilePaths = new ArrayList<>();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getLoaderManager().initLoader(13, null, AudioActivity.this);
                            }
                        });
                    }
                });
                sortDialog.show(getSupportFragmentManager(), "");
                break;

            case R.id.lv_copy:

                // 1 selects the copy branch of PasteTask.doInBackground; onProgressUpdate also
                // passes it to the progress dialog.
                MyApplication.counter = 1;

                // selectedPaths holds every audio file path inside the selected folders and is read by
                // PasteTask on its worker thread.
                MyApplication.selectedPaths = new ArrayList<>();
                // These are the paths of the audio files inside each selected folder, not the
                // folder paths, so the paste writes files straight into the destination without
                // their folder structure.
                MyApplication.selectedPaths.addAll(adapter.getSelectedFilePaths());
                // The sources are queued as well, so the scan after the paste covers both the
                // originals and the new copies.
                pendingFilePaths.addAll(MyApplication.selectedPaths);

                FileManagerDialog fileManagerDialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                    @Override
                    public void onSelect(Dialog dialog, String destinationPath, int selectedMode) {

                        // destinationPath is the folder picked in the dialog; PasteTask copies
                        // each path in selectedPaths into it under the file's own name.
                        PasteTask pasteTask = new PasteTask(destinationPath);
                        pasteTask.execute();
                        dialog.dismiss();
                    }
                });

                Bundle dialogArgs = new Bundle();
                // type 0 goes with copy here, as 1 goes with cut and 2 with compress further down.
                dialogArgs.putInt("type", 0);
                fileManagerDialog.setArguments(dialogArgs);
                // Not cancelable, so the dialog closes only through its own buttons or the dismiss
                // in onSelect.
                fileManagerDialog.setCancelable(false);
                fileManagerDialog.show(getSupportFragmentManager(), "");
                break;

            case R.id.lv_cut:

                // 2 makes PasteTask move with renameTo, copying bytes only when renameTo fails.
                MyApplication.counter = 2;

                MyApplication.selectedPaths = new ArrayList<>();
                MyApplication.selectedPaths.addAll(adapter.getSelectedFilePaths());
                pendingFilePaths.addAll(MyApplication.selectedPaths);
                FileManagerDialog fileManagerDialog1 = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                    @Override
                    public void onSelect(Dialog dialog, String s, int i) {

                        PasteTask pasteTask = new PasteTask(s);
                        pasteTask.execute();
                        dialog.dismiss();
                    }
                });

                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 1); // Cut
                fileManagerDialog1.setArguments(bundle2);
                fileManagerDialog1.setCancelable(false);
                fileManagerDialog1.show(getSupportFragmentManager(), "");
                break;

            case R.id.lv_delete:

                DeleteDialog deleteDialog = new DeleteDialog(new DeleteDialog.DeleteListener() {
                    @Override
                    public void onDelete(Dialog dialog) {

                        // The list starts with the selected folder paths, the loop adds every
                        // audio file path in those folders, and the addAll below appends the
                        // folder paths again, so FileUtils.deleteFiles receives each folder path
                        // twice along with its files.
                        ArrayList<String> selectedFolderPaths = adapter.getSelectedFolderPaths();
                        // Set true as soon as any selected folder has a file, before deletion
                        // runs, so scanning and leaving selection mode happen even if nothing
                        // could be deleted.
                        boolean deleted = false;

                        for (int i = 0; i < folders.size(); i++) {
                            if (folders.get(i) == null || !folders.get(i).selected)
                                continue;
                            for (int j = 0; j < folders.get(i).files.size(); j++) {
                                selectedFolderPaths.add(folders.get(i).files.get(j).path);
                                deleted = true;
                            }
                        }
                        selectedFolderPaths.addAll(adapter.getSelectedFolderPaths());
                        // deleteFiles returns the paths it reports as removed. A non-empty result
                        // is queued for the scan so the media store drops those entries.
                        ArrayList<String> deletedPaths = FileUtils.deleteFiles(getApplicationContext(), selectedFolderPaths);
                        if (deletedPaths.size() != 0) {
                            deleted = true;
                            pendingFilePaths.addAll(deletedPaths);
                        }
                        if (deleted) {
                            // The scan's batch callback destroys and restarts loader 13, which is
                            // how deleted folders vanish from the grid.
                            mediaScanner.scanFiles(pendingFilePaths);
                            exitSelectionMode();
                        }
                        // Clears any copy or cut state left in the shared fields, so a later
                        // PasteTask cannot reuse paths from before this delete.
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

            case R.id.lv_more:

                try {
                    // Anchored to the More view, so the menu opens next to it.
                    PopupMenu menu = new PopupMenu(AudioActivity.this, v);
                    menu.getMenuInflater().inflate(
                            R.menu.other_options,
                            menu.getMenu()
                    );
                    // PopupMenu.setForceShowIcon exists only from API 29 (Q); older versions show
                    // the menu without icons.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        menu.setForceShowIcon(true);
                    }

                    menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.info:

                                    // With exactly one folder selected, that folder path goes to
                                    // FileInfoDialog; with none or several, the whole list goes to
                                    // FolderInfoDialog.
                                    ArrayList<String> paths = adapter.getSelectedFolderPaths();
                                    if (paths.size() == 1) {
                                        FileInfoDialog dialog = new FileInfoDialog(paths.get(0));
                                        dialog.show(getSupportFragmentManager(), "");
                                    } else {
                                        FolderInfoDialog infoDialog = new FolderInfoDialog(paths);
                                        infoDialog.show(getSupportFragmentManager(), "");
                                    }
                                    return true;

                                case R.id.share:

                                    // Reset first, because collectFiles appends to this field and
                                    // would otherwise keep the files of an earlier share.
                                    shareFilePaths = new ArrayList<>();

                                    ArrayList<String> selectedPaths = adapter.getSelectedFolderPaths();
                                    for (int i = 0; i < selectedPaths.size(); i++) {
                                        // Walks each selected folder recursively, adding every
                                        // regular file it finds, including files that are not
                                        // audio and files in subfolders.
                                        collectFiles(new File(selectedPaths.get(i)));
                                    }
                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                                    shareIntent.setType("audio/*");
                                    ArrayList<Uri> uris = new ArrayList<>();
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        for (int i = 0; i < shareFilePaths.size(); i++) {
                                            uris.add(FileProvider.getUriForFile(AudioActivity.this, "com.tech.filemanager.provider", new File(shareFilePaths.get(i))));
                                        }
                                    } else {
                                        for (int j = 0; j < shareFilePaths.size(); j++) {
                                            uris.add(Uri.fromFile(new File(shareFilePaths.get(j))));
                                        }
                                    }
                                    // The URIs go in EXTRA_STREAM as a list, as
                                    // ACTION_SEND_MULTIPLE expects. With no files the list is
                                    // empty but the chooser still starts.
                                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                                    startActivity(shareIntent);
                                    return true;

                                case R.id.compress:

                                    // Compress reads selectedPaths directly rather than through
                                    // PasteTask, so counter is left at 0.
                                    MyApplication.counter = 0;
                                    MyApplication.selectedPaths = new ArrayList<>();
                                    // File paths, not folder paths, so each zip entry is an audio
                                    // file and no folder entries are written.
                                    MyApplication.selectedPaths.addAll(adapter.getSelectedFilePaths());

                                    FileManagerDialog fileManagerDialog2 = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                                        @Override
                                        public void onSelect(Dialog dialog, String s, int i) {

                                            // The thread keeps its own list, since selectedPaths is
                                            // replaced when another copy, cut or rename starts.
                                            final ArrayList<String> ids = MyApplication.selectedPaths;
                                            new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                            try {
                                                // s is the folder chosen in the dialog; the zip is
                                                // written directly inside it.
                                                File directory = new File(s);
                                                // The name is the current time in milliseconds plus
                                                // .zip, so repeated compressions into one folder get
                                                // different names unless two start in the same
                                                // millisecond.
                                                String zipName = directory + "/" + new Date().getTime() + ".zip";
                                                // Despite its name, this becomes true once at least
                                                // one entry has been fully written. The UI step uses
                                                // it to decide whether to scan the new zip.
                                                boolean error = false;
                                                try {

                                                    FileOutputStream dest = new FileOutputStream(zipName);
                                                    ZipOutputStream out = new ZipOutputStream(
                                                            new BufferedOutputStream(dest));
                                                    // 1 KB buffer shared by all entries; the copy loop
                                                    // below reads up to 1024 bytes at a time.
                                                    byte buffer[] = new byte[1024];

                                                    for (int j = 0; j < ids.size(); j++) {

                                                        try {

                                                            File file = new File(ids.get(j));
                                                            // A path equal to the destination itself is skipped.
                                                            if (!(file.getAbsolutePath().equalsIgnoreCase(s))) {

                                                                    Log.v("Compress", "Adding: " + ids.get(j));
                                                                    FileInputStream fi = new FileInputStream(ids.get(j));
                                                                    BufferedInputStream origin = new BufferedInputStream(fi, 1024);
                                                                    try {

                                                                    // The entry name is only the last path segment, so
                                                                    // two selected files with the same name in different
                                                                    // folders clash. putNextEntry then throws a
                                                                    // ZipException, an IOException, which the catch
                                                                    // below handles by skipping that file.
                                                                    ZipEntry entry = new ZipEntry(ids.get(j).substring(ids.get(j).lastIndexOf("/") + 1));
                                                                    out.putNextEntry(entry);
                                                                    int count;

                                                                    // read returns the byte count, which can be under
                                                                    // 1024 on the last chunk, and only that many bytes
                                                                    // are written; -1 marks the end of the file.
                                                                    while ((count = origin.read(buffer, 0, 1024)) != -1) {
                                                                        out.write(buffer, 0, count);
                                                                    }
                                                                    error = true;
                                                                    } finally {
                                                                        // The finally block closes the input file even when
                                                                        // putNextEntry or a read fails, before the exception
                                                                        // reaches the IOException catch.
                                                                        origin.close();
                                                                    }

                                                            }
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                    // Closing the ZipOutputStream writes the zip's
                                                    // central directory. If an exception escapes the
                                                    // loop, the outer catch skips this close.
                                                    out.close();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // Copied into a final local so the UI Runnable below
                                                // can read it.
                                                final boolean written = error;
                                                // The toast and exitSelectionMode touch views, so
                                                // they run on the main thread; this background
                                                // thread only writes the file.
                                                runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                if (written) {
                                                    try {
                                                        pendingFilePaths.add(zipName);
                                                        mediaScanner.scanFiles(pendingFilePaths);
                                                        // The shared state is reset only if selectedPaths is
                                                        // still the same list this thread took. If another
                                                        // copy, cut or rename has replaced it, that
                                                        // operation's paths are left alone.
                                                        if (MyApplication.selectedPaths == ids) {
                                                            MyApplication.counter = 0;
                                                            MyApplication.selectedPaths = new ArrayList<>();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                // The toast shows the zip path even when nothing was
                                                // written, and selection mode is left either way.
                                                Toast.makeText(getApplicationContext(), "" + zipName, Toast.LENGTH_SHORT).show();
                                                exitSelectionMode();
                                                }
                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            }
                                            }).start();
                                            // Dismissed at once; the zip thread keeps running
                                            // after the dialog closes.
                                            dialog.dismiss();
                                        }
                                    });

                                    Bundle bundle2 = new Bundle();
                                    bundle2.putInt("type", 2); // Compress
                                    fileManagerDialog2.setArguments(bundle2);
                                    fileManagerDialog2.setCancelable(false);
                                    fileManagerDialog2.show(getSupportFragmentManager(), "");
                                    return true;
                            }
                            return false;
                        }
                    });
                    menu.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.lv_rename:

                // Rename works on folder paths, and only when exactly one folder is selected;
                // otherwise the toast below is shown.
                final ArrayList<String> selectedFilePaths = adapter.getSelectedFolderPaths();
                if (selectedFilePaths.size() == 1) {
                    final File file = new File(selectedFilePaths.get(0));
                    final File originalFile = new File(file.getAbsolutePath());

                    // Every audio file of the chosen folder is put in selectedPaths. MoveFilesTask
                    // copies each one into the newly named folder and then deletes the original.
                    MyApplication.selectedPaths = new ArrayList<>();
                    MyApplication.selectedPaths.addAll(adapter.getSelectedFilePaths());
                    pendingFilePaths.addAll(MyApplication.selectedPaths);
                    CreateFolderDialog createFolderDialog = new CreateFolderDialog(new CreateFolderDialog.CreateFolderListener() {
                        @Override
                        public void onConfirm(View view, Dialog dialog, String folderName) {

                            // The new folder is a sibling of the old one, in the same parent
                            // directory, named with the text the user entered.
                            File destinationFile = new File(originalFile.getParentFile(), folderName);
                            // Only the audio files listed for this folder are moved, so any other
                            // files stay in the old folder.
                            MoveFilesTask moveFilesTask = new MoveFilesTask(destinationFile.getAbsolutePath());
                            moveFilesTask.execute();
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel(View view, Dialog dialog, String s) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    Bundle nameArgs = new Bundle();
                    String filename;
                    try {
                        // Strips the text after the last dot to prefill the dialog, so "Music.old"
                        // becomes "Music". A name with no dot gives substring(0, -1), which
                        // throws, so the catch falls back to the full name.
                        filename = file.getName().substring(0, file.getName().lastIndexOf("."));
                    } catch (Exception e) {
                        filename = file.getName();
                    }
                    nameArgs.putString("Name", filename);
                    createFolderDialog.setArguments(nameArgs);
                    try {
                        // An exception from show is swallowed, so the rename simply does not
                        // start.
                        createFolderDialog.show(getSupportFragmentManager(), "");
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "please select only single item!", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the shared gallery layout; the title and folder icons set below make it an audio
        // screen.
        setContentView(R.layout.activity_gallery);
        StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));
        tvTitle = findViewById(R.id.tv_title);

        // The four icons are cycled by position in onBindViewHolder.
        folderIcons.add(R.drawable.ic_path_music);
        folderIcons.add(R.drawable.ic_path_music1);
        folderIcons.add(R.drawable.ic_path_music2);
        folderIcons.add(R.drawable.ic_path_music3);

        tvTitle.setText("Audio");

        backArrow = findViewById(R.id.iv_back);
        lvSelectionMenu = findViewById(R.id.lv_selectionMenu);
        recyclerView = findViewById(R.id.rv_folder);
        recyclerView.setHasFixedSize(true);

        isListMode = DeviceUtils.isTablet(this);


        ivSortBy =findViewById(R.id.iv_sortby);
        btnSelectAll =findViewById(R.id.iv_selection_all );

        // Starts loading a native ad early when AdHelper reports none ready yet; onLoadFinished
        // reserves an ad slot only once adLoadable is true.
        if (!AdHelper.adLoadable) {
            AdHelper.preloadNativeAd(this);
        }

        if (isListMode) {

            // One span per row turns the grid manager into a plain vertical list.
            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) 8));

        } else {

            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 4);
            // A null entry, the ad slot, spans all 4 columns so the ad fills a whole row; each
            // folder takes one column. With the slot at index 4, the first row holds folders 0 to
            // 3, the ad takes the second, and folders continue from index 5.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    try {
                        if (folders.get(position) == null) {
                            return 4;
                        } else {
                            return 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return 1;
                }
            });

            recyclerView.addItemDecoration(new SpaceItemDecoration((int) 5));

            recyclerView.setLayoutManager(layoutManager);
        }


        // The adapter is attached after the layout manager so the span lookup is in place before
        // the first layout.
        adapter = new AudioFolderAdapter();
        recyclerView.setAdapter(adapter);

        mediaScanner = new MediaScanQueue(this, new ScanCallback() {
            @Override
            public void onBatchScanned(String[] filePaths) {
                // After a scan batch, the loader is destroyed and re-created so the MediaStore
                // query runs again and shows the new state of the files.
                getLoaderManager().destroyLoader(13);


                pendingFilePaths = new ArrayList<>();

                // initLoader is posted to the main thread, whatever thread delivered the scan
                // callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getLoaderManager().initLoader(13, null, AudioActivity.this);
                    }
                });
            }


            @Override
            public void onFileScanned(String path, Uri uri) {
                // Per-file callback; it only logs the scanned path, and the reload waits for the
                // batch callback.
                System.out.println("====>>>> MediaScan ===>>> " + path);
            }
        });


        copyLayout = findViewById(R.id.lv_copy);
        cutLayout = findViewById(R.id.lv_cut);
        deleteLayout = findViewById(R.id.lv_delete);
        renameLayout = findViewById(R.id.lv_rename);
        moreLayout = findViewById(R.id.lv_more);
        // All toolbar and menu views share this activity's onClick, which dispatches on the view
        // id.
        backArrow.setOnClickListener(this);
        copyLayout.setOnClickListener(this);
        cutLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        renameLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        ivSortBy.setOnClickListener(this);
        btnSelectAll.setOnClickListener(this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        // 13 is the only loader id this activity starts. Any other id gets the unordered query at
        // the end.
        if (id == 13) {

            // Sort positions: 0 title ascending, 1 title descending, 2 date added ascending, 3
            // date added descending, 4 size ascending, 5 size descending. Only _ID and DATA are
            // fetched; ordering is done by the provider.
            int myposition = MyApplication.getSorting(AudioActivity.this);

            if (myposition == 0) {
                return new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        new String[]{
                                MediaStore.Audio.Media._ID,
                                MediaStore.Audio.Media.DATA
                        }, null, null,
                        MediaStore.Audio.Media.TITLE + " ASC");
            } else if (myposition == 1) {
                return new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        new String[]{
                                MediaStore.Audio.Media._ID,
                                MediaStore.Audio.Media.DATA
                        }, null, null,
                        MediaStore.Audio.Media.TITLE + " DESC");

            } else if (myposition == 2) {
                return new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        new String[]{
                                MediaStore.Audio.Media._ID,
                                MediaStore.Audio.Media.DATA
                        }, null, null,
                        MediaStore.Audio.Media.DATE_ADDED + " ASC");

            } else if (myposition == 3) {

                return new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        new String[]{
                                MediaStore.Audio.Media._ID,
                                MediaStore.Audio.Media.DATA
                        }, null, null,
                        MediaStore.Audio.Media.DATE_ADDED + " DESC");
            } else if (myposition == 4) {
                return new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        new String[]{
                                MediaStore.Audio.Media._ID,
                                MediaStore.Audio.Media.DATA
                        }, null, null,
                        MediaStore.Audio.Media.SIZE + " ASC");
            } else if (myposition == 5) {
                return new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        new String[]{
                                MediaStore.Audio.Media._ID,
                                MediaStore.Audio.Media.DATA
                        }, null, null,
                        MediaStore.Audio.Media.SIZE + " DESC");
            }

        }

        // Reached for any other sort position or loader id; no selection and no sortOrder, so rows
        // come in the provider's default order.
        return new CursorLoader(this,
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.DATA
                },
                null,
                null,
                null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == 13) {
            try {
                // A new list replaces the old one. The adapter reads the field, so it picks up the
                // new list on the next notify.
                folders = new ArrayList<>();
                folderFound = false;
                // On an empty cursor moveToFirst returns false, but the do-while still runs once.
                // getString then throws, the inner catch handles it, moveToNext returns false, and
                // folders stays empty.
                data.moveToFirst();
                int position = 0;
                do {
                    try {
                        String filePath = data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                        // The id is read but not used; only the DATA path is needed for grouping.
                        data.getLong(data.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                        // The group key is the file's parent directory, so "/x/Music/a.mp3" and
                        // "/x/Music/b.mp3" fall into the same group "/x/Music".
                        File songFolder = new File(data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))).getParentFile();
                        // Linear search of the groups built so far. Each mismatch clears
                        // folderFound and a match sets it and breaks, so after the loop it is true
                        // only when a group with this path exists. On the first row the list is
                        // empty and the flag keeps the false set above.
                        for (int j = 0; j < folders.size(); j++) {
                            if (folders.get(j).path.equals(songFolder.getAbsolutePath())) {
                                folderFound = true;
                                position = j;
                                break;
                            } else {
                                folderFound = false;
                            }
                        }
                        if (folderFound) {
                            // Builds a new list from the old files plus this one and stores it
                            // back, which has the same effect as appending.
                            ArrayList<FileEntry> files = new ArrayList<>();
                            FileEntry file = new FileEntry();
                            file.path = filePath;
                            files.addAll(folders.get(position).files);
                            files.add(file);
                            // count grows by one with each file added, so it always equals
                            // files.size().
                            folders.get(position).count = folders.get(position).count + 1;
                            folders.get(position).files = files;
                        } else {
                            ArrayList<FileEntry> files = new ArrayList<>();
                            FileEntry file = new FileEntry();
                            file.path = filePath;
                            files.add(file);

                            // First file seen in this directory: a new group with count 1, named
                            // after the directory's last segment.
                            FolderGroup group = new FolderGroup();
                            group.path = songFolder.getAbsolutePath();
                            group.name = songFolder.getName();
                            group.files = files;
                            group.count = 1;
                            folders.add(group);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (data.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only name sorting (0 and 1) reorders the groups. For date or size sorting, groups
            // keep the order in which their first file appeared in the sorted cursor.
            try {
                try {
                    int myposition = MyApplication.getSorting(AudioActivity.this);
                    if (myposition == 0) {
                        try {
                            Collections.sort(folders, FolderGroup.nameAscComparator);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (myposition == 1) {
                        try {
                            Collections.sort(folders, FolderGroup.nameDescComparator);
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
            // The ad slot is inserted after sorting, so it always sits at index 4, the fifth
            // position, and only when there are at least 5 folders. With 5 folders the list has 6
            // entries, and the fifth folder moves to index 5.
            if (AdHelper.adLoadable) {

                if (folders.size() >= 5) {
                    folders.add(4, null);
                }
            }

            // A full refresh, since the whole list may have changed.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The first call creates the loader and runs the query. Later resumes reuse the
            // existing loader and get its last cursor back, unless a reload destroyed it.
            getLoaderManager().initLoader(13, null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws folders with two view types: folder rows and the native ad slot for a null entry.
     */
    public class AudioFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public int folderViewType = 0;
        /**
         * Returned by getItemViewType for null entries; onCreateViewHolder inflates the ad layout
         * for it.
         */
        public int adViewType = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == adViewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_google_native, parent, false);
                return new NativeAdViewHolder(view);
            } else {
                // Tablets get the list row layout and phones the grid cell layout; both must
                // contain the ids read by AudioFolderViewHolder.
                View view = isListMode ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_list, parent, false) :
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_list1, parent, false);
                return new AudioFolderViewHolder(view);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // a null entry marks the native ad slot
            if (folders.get(position) == null) {
                return adViewType;
            } else {
                return folderViewType;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == folderViewType) {
                AudioFolderViewHolder audioVH = (AudioFolderViewHolder) holder;
                final FolderGroup group = folders.get(position);
                audioVH.nameText.setText(group.name);
                // count is the number of audio files grouped into this folder, not the number of
                // entries on disk.
                audioVH.countText.setText("" + group.count + " items");
                // Checkbox icons are set only in selection mode, so every holder is rebound after
                // selection changes.
                if (selectionMode) {
                    audioVH.checkBox.setVisibility(View.VISIBLE);
                    if (group.selected) {
                        audioVH.checkBox.setImageResource(R.drawable.ic_cb_select1);
                    } else {
                        audioVH.checkBox.setImageResource(R.drawable.ic_cb_unselect1);
                    }
                } else {
                    audioVH.checkBox.setVisibility(View.GONE);
                }

                // Positions include the ad slot, so the icon cycle counts it too. Position 5 gives
                // 5 % 4 = 1, the second icon.
                int iconIndex = position % folderIcons.size();
                audioVH.folderIcon.setImageResource(folderIcons.get(iconIndex));

                audioVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!selectionMode) {

                            // Folders open directly while MyApplication.minColumnCount is below
                            // maxRetries, and each open increments it. Once it reaches that value,
                            // the interstitial is shown first.
                            if (MyApplication.minColumnCount < MyApplication.maxRetries) {
                                MyApplication.minColumnCount++;
                                startActivity(new Intent(getApplicationContext(), AudioListActivity.class)
                                        .putExtra("ShorcutPath", group.path)
                                        .putExtra("Foldername", group.name));
                            } else {
                                Activity activity = AudioActivity.this;
                                InterstitialAd interstitialAd = AdHelper.interstitialAd;

                                if (interstitialAd != null) {
                                    // After the ad closes, the next ad is requested and the count
                                    // is reset to 1 before the folder opens. If showing fails, the
                                    // folder opens without a reset, so the next tap tries an ad
                                    // again.
                                    interstitialAd.setCallback(new AdCallback() {
                                        @Override
                                        public void onSuccess() {
                                            Log.d("TAG", "The ad was dismissed.");
                                            AdHelper.loadInterstitialAd(activity);
                                            try{
                                                MyApplication.minColumnCount=1;
                                                startActivity(new Intent(getApplicationContext(), AudioListActivity.class)
                                                        .putExtra("ShorcutPath", group.path)
                                                        .putExtra("Foldername", group.name));
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }


                                        }

                                        @Override
                                        public void onFailure(AdError error) {
                                            Log.d("TAG", "The ad failed to show.");
                                            try{
                                                startActivity(new Intent(getApplicationContext(), AudioListActivity.class)
                                                        .putExtra("ShorcutPath", group.path)
                                                        .putExtra("Foldername", group.name));
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                                    interstitialAd.show(activity);
                                } else {

                                    // No ad ready: one is requested and the folder opens at once.
                                    // The count is not reset, so later taps keep trying to show an
                                    // ad.
                                    AdHelper.loadInterstitialAd(activity);
                                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                                    try{
                                        startActivity(new Intent(getApplicationContext(), AudioListActivity.class)
                                                .putExtra("ShorcutPath", group.path)
                                                .putExtra("Foldername", group.name));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        else {
                            // Toggles this folder's flag in place; group and folders.get(position)
                            // are the same object.
                            if (group.selected) {
                                folders.get(position).selected = false;
                            } else {
                                folders.get(position).selected = true;
                            }
                            // The new count drives the toolbar. Zero leaves selection mode; all
                            // real folders show the unselect-all icon; anything else shows the
                            // empty select-all icon.
                            int selected = countSelected();
                            if (selected == 0) {
                                selectionMode = false;
                                btnSelectAll.setVisibility(View.GONE);
                                ivSortBy.setVisibility(View.VISIBLE);
                                lvSelectionMenu.setVisibility(View.GONE);
                            } else if (selected == folders.size() - (folders.contains(null) ? 1 : 0)) {
                                btnSelectAll.setImageResource(R.drawable.ic_unselect_all);
                                lvSelectionMenu.setVisibility(View.VISIBLE);
                            } else {
                                btnSelectAll.setImageResource(R.drawable.ic_select_empty);
                                lvSelectionMenu.setVisibility(View.VISIBLE);
                            }
                            // A full refresh so every row updates its checkbox and the toolbar
                            // state matches.
                            notifyDataSetChanged();
                        }
                    }
                });

                // A long press turns on selection mode, then performClick runs the click handler
                // above, which now takes the selection branch and selects this folder.
                audioVH.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        selectionMode = true;
                        ivSortBy.setVisibility(View.GONE);
                        btnSelectAll.setVisibility(View.VISIBLE);
                        lvSelectionMenu.setVisibility(View.VISIBLE);
                        v.performClick();
                        return true;
                    }
                });

            }
            else if (viewType == adViewType) {
                NativeAdViewHolder audioVH = (NativeAdViewHolder) holder;
                // The ad is loaded into the slot's container each time the slot is bound, for
                // example after every notifyDataSetChanged.
                AdHelper.loadNativeAd(AudioActivity.this, audioVH.adLayout);
            }
        }


        @Override
        public int getItemCount() {
            // Includes the null ad slot, so positions match folders indexes one to one.
            return folders.size();
        }

        public class AudioFolderViewHolder extends RecyclerView.ViewHolder {
            public ImageView folderIcon, checkBox, arrowIcon;
            public TextView nameText, countText;

            public AudioFolderViewHolder(View itemView) {
                super(itemView);
                folderIcon = itemView.findViewById(R.id.iv_song);
                nameText = itemView.findViewById(R.id.tv_songname);
                countText = itemView.findViewById(R.id.tv_artistname);
                checkBox = itemView.findViewById(R.id.iv_checkbox);
                arrowIcon = itemView.findViewById(R.id.iv_folder);
                // The arrow icon is always shown, in both selection and normal mode.
                arrowIcon.setVisibility(View.VISIBLE);
            }
        }

        public class NativeAdViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout adLayout;
            public RelativeLayout nativeAdContainer;

            public NativeAdViewHolder(View itemView) {
                super(itemView);
                // adLayout is the container AdHelper.loadNativeAd fills; nativeAdContainer is
                // looked up but not used in this file.
                adLayout = itemView.findViewById(R.id.lv_nativeads);
                nativeAdContainer = itemView.findViewById(R.id.google_native_lv);
            }
        }


        /**
         * Counts selected groups, skipping the null ad slot, so the result is comparable to
         * folders.size() minus one when the slot exists.
         */
        public int countSelected() {
            int count = 0;
            for (int i = 0; i < folders.size(); i++) {
                if (folders.get(i) != null && folders.get(i).selected) {
                    count++;
                }
            }
            return count;
        }


        /**
         * Flattens the selected groups into their audio file paths. Copy, cut, compress and rename
         * use this list; delete, info, share and the rename check use folder paths.
         */
        public ArrayList<String> getSelectedFilePaths() {
            ArrayList<String> selectedFiles = new ArrayList<>();
            for (int i = 0; i < folders.size(); i++) {
                if (folders.get(i) == null || !folders.get(i).selected) {
                    continue;
                }
                for (int j = 0; j < folders.get(i).files.size(); j++) {
                    selectedFiles.add(folders.get(i).files.get(j).path);
                }
            }
            return selectedFiles;
        }


        /**
         * Returns the directory path of each selected group, in folder order. The per-item catch
         * keeps one bad entry from ending the loop.
         */
        public ArrayList<String> getSelectedFolderPaths() {
            ArrayList<String> selectedFolders = new ArrayList<>();
            try {


                for (int i = 0; i < folders.size(); i++) {
                    try {
                        if (folders.get(i) != null && folders.get(i).selected) {
                            selectedFolders.add(folders.get(i).path);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            return selectedFolders;
        }


        /**
         * Clears every flag. The null ad slot throws inside the per-item try, which is caught, so
         * the following folders are still cleared.
         */
        public void clearSelection() {
            try {
                for (int i = 0; i < folders.size(); i++) {
                    try {
                        folders.get(i).selected = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Resets the selection flags and the toolbar, then redraws so the checkboxes disappear.
     */
    public void exitSelectionMode() {
        adapter.clearSelection();
        selectionMode = false;
        lvSelectionMenu.setVisibility(View.GONE);
        btnSelectAll.setVisibility(View.GONE);
        ivSortBy.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies (counter 1) or moves (counter 2) every path in selectedPaths into targetPath. As an inner
     * class it holds the activity, which its callbacks use.
     */
    @SuppressLint("StaticFieldLeak")
    public class PasteTask extends AsyncTask<String, Integer, String> {
        /**
         * Created in onPreExecute and updated on the main thread by onProgressUpdate.
         */
        public ProgressDialog2 progressDialog;
        /**
         * Written by the worker thread in doInBackground and read in onProgressUpdate to tell the
         * dialog which file is being copied.
         */
        public int currentIndex = 0;
        public String targetPath;
        /**
         * The enclosing activity, passed to storage.StatusBarHelper when a move falls back to copy
         * and delete.
         */
        public final AudioActivity activity = AudioActivity.this;
        /**
         * Name of the last file that could be neither renamed nor copied and deleted. It stays
         * null when all moves succeed, and onPostExecute picks the toast text from it.
         */
        public String failed;

        public PasteTask(String targetPath) {
            this.targetPath = targetPath;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog2();
            // Progress mode type 2, the same value MoveFilesTask uses.
            Bundle args = new Bundle(); args.putInt("type", 2);
            progressDialog.setArguments(args);
            progressDialog.show(getSupportFragmentManager(), "");
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // progress[0] is the percentage of the current file. The index, the total count and
            // the operation counter (1 copy, 2 move) come from shared fields.
            progressDialog.updateProgress(currentIndex, progress[0], MyApplication.selectedPaths.size(), MyApplication.counter);
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Shared state is reset first, so a later copy or cut starts from an empty
                // selection.
                MyApplication.counter = 0;

                MyApplication.selectedPaths.clear();
                MyApplication.selectedPaths = new ArrayList<>();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The batch scan's callback reloads the list, besides the delayed loader start
                // posted at the end.
                mediaScanner.scanFiles(pendingFilePaths);
                MyApplication.counter = 0;

                MyApplication.selectedPaths = new ArrayList<>();

                Toast.makeText(getApplicationContext(), failed != null ? "Can't paste " + failed : "Paste Sucessfully", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // isAdded is false once the dialog is detached, for example after the activity
                // goes away; dismissing then is skipped.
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
                adapter.clearSelection();
                selectionMode = false;
                lvSelectionMenu.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The loader is destroyed here, and AudioLoaderInitTask is posted with a
                // one-second delay through a Handler on the main looper, since onPostExecute runs
                // on the main thread.
                getLoaderManager().destroyLoader(13);
                pendingFilePaths = new ArrayList<>();
            } catch (Exception e) {
                e.printStackTrace();
            }
            new Handler().postDelayed(new AudioLoaderInitTask(PasteTask.this), 1000);
        }

        @Override
        public String doInBackground(String... params) {
            boolean error = false;
            try {
                // Absolute form so the equality checks below compare full paths.
                File target = new File(targetPath).getAbsoluteFile();
                // Source paths of moved files, scanned after the loop so the media store learns
                // they are gone.
                ArrayList<String> filesToRescan = new ArrayList<>();
                // Shows 0% before the first byte is copied.
                publishProgress(0);
                if (MyApplication.counter == 1) {
                    for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                        try {
                            File file = new File(MyApplication.selectedPaths.get(i));
                            File targtfile = new File(target, file.getName());
                            currentIndex = i;
                            // Skips a source that is the destination folder itself or already sits
                            // at its target path. The comparison ignores case, so "/a/Song.mp3"
                            // and "/a/song.mp3" count as the same file.
                            if (file.getAbsolutePath().equalsIgnoreCase(target.getAbsolutePath())) {

                            } else if (file.getAbsolutePath().equalsIgnoreCase(targtfile.getAbsolutePath())) {

                            } else {

                                System.out.println(" Target Location is Copy === >> " + targtfile.getAbsolutePath());

                                try {


                                    // Creates the destination folder and an empty target file if
                                    // missing; the FileOutputStream below overwrites any existing
                                    // file of the same name.
                                    if (!targtfile.getParentFile().exists()) {

                                        targtfile.getParentFile().mkdirs();
                                    }
                                    if (!targtfile.exists()) {

                                        targtfile.createNewFile();
                                    }



                                    InputStream in = new FileInputStream(file);
                                    OutputStream out = null;
                                    try {
                                    out = new FileOutputStream(targtfile);

                                    // 10 KB chunks; progress is published after each read.
                                    byte[] buffer = new byte[10240];
                                    int read;
                                    long bufferLength = 0;
                                    final long conpyLength = file.length();

                                    while ((read = in.read(buffer)) != -1) {

                                        bufferLength += read;
                                        // Percent copied so far. For a 25600-byte file, reads of
                                        // 10240, 10240 and 5120 bytes publish 40, 80 and 100. A
                                        // zero-length file never enters the loop, so nothing is
                                        // divided by zero.
                                        int progress = (int) ((bufferLength * 100) / conpyLength);
                                        publishProgress(progress);
                                        out.write(buffer, 0, read);
                                    }
                                    in.close();

                                    // write the output file
                                    out.flush();
                                    out.close();
                                    } finally {
                                        // The finally block closes both streams even when a read
                                        // or write throws; the IOException is caught below and the
                                        // loop moves to the next file.
                                        in.close();
                                        if (out != null) {
                                            out.close();
                                        }
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // The target is queued for the batch scan and also scanned at
                                    // once with an AudioScanListener bound to this task, even when
                                    // the copy above failed.
                                    pendingFilePaths.add(targtfile.getAbsolutePath());
                                    MediaScannerConnection.scanFile(
                                            getApplicationContext(),
                                            new String[]{targtfile.getAbsolutePath()},
                                            null,
                                            new AudioScanListener(PasteTask.this)
                                    );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // After the last index, success or not, the flag is set so the wait after
                        // the loop can end.
                        if (i == MyApplication.selectedPaths.size() - 1)
                            error = true;

                    }
                } else if (MyApplication.counter == 2) {
                    for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                        try {
                            File file = new File(MyApplication.selectedPaths.get(i));
                            File targtfile = new File(target, file.getName());
                            currentIndex = i;
                            if (file.getAbsolutePath().equalsIgnoreCase(target.getAbsolutePath())) {

                            } else if (file.getAbsolutePath().equalsIgnoreCase(targtfile.getAbsolutePath())) {

                            } else {

                                try {
                                    // Tries renameTo first. If that fails, storage.StatusBarHelper
                                    // copies the file into the target folder, and the delete runs
                                    // only when the copy returned true. If neither way works,
                                    // failed records the file name.
                                    if (!file.renameTo(targtfile) && !(storage.StatusBarHelper.copyFileTo(activity, file, target) && storage.StatusBarHelper.deleteFile(activity, file))) {
                                        failed = file.getName();
                                    }
                                    System.out.println(" Target Location is Move === >> " + targtfile.getAbsolutePath());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // The target is queued for the batch scan and the source for
                                    // the scan of moved-away paths, whether or not the move
                                    // succeeded.
                                    pendingFilePaths.add(targtfile.getAbsolutePath());
                                    filesToRescan.add(file.getAbsolutePath());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (i == MyApplication.selectedPaths.size() - 1)
                            error = true;

                    }
                }
                // busy-wait until the last selected item has been handled
                while (!error) {
                }
                // The wait above ends only after the copy or move loop has reached the last index
                // of selectedPaths. That includes an item whose exception was caught.
                mediaScanner.scanFiles(pendingFilePaths);
                // Each pass hands the whole source list to MediaScannerConnection.scanFile with an
                // AudioScanCallback, and the last pass sets the flag. With no moved sources the
                // flag is set directly.
                if (filesToRescan.size() != 0) {
                    for (int j = 0; j < filesToRescan.size(); j++) {
                        try {
                            MediaScannerConnection.scanFile(getApplicationContext(),
                                    filesToRescan.toArray(new String[filesToRescan.size()]), null, new AudioScanCallback(PasteTask.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (j == filesToRescan.size() - 1)
                            error = true;
                    }
                } else {
                    error = true;
                }

                while (!error) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The task has no result value; onPostExecute builds its message from failed.
            return null;
        }
    }

    /**
     * Used by rename. It copies each file in selectedPaths into targetPath, then deletes the source,
     * with progress shown in mode 5.
     */
    @SuppressLint("StaticFieldLeak")
    public class MoveFilesTask extends AsyncTask<String, Integer, String> {
        /**
         * Shown in onPreExecute and updated from onProgressUpdate in mode 5.
         */
        public ProgressDialog2 progressDialog;
        /**
         * Set only for files actually copied, so skipped files leave the dialog on the previous
         * index.
         */
        public int currentIndex = 0;
        public String targetPath;
        public final AudioActivity activity = AudioActivity.this;

        public MoveFilesTask(String targetPath) {
            this.targetPath = targetPath;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog2();
            // Same type argument as PasteTask; the mode value 5 passed in onProgressUpdate sets
            // this dialog apart.
            Bundle args = new Bundle(); args.putInt("type", 2);
            progressDialog.setArguments(args);
            progressDialog.show(getSupportFragmentManager(), "");
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // Mode 5 tells the progress dialog this is the rename move, next to counter 1 for copy
            // and 2 for move in PasteTask.
            progressDialog.updateProgress(currentIndex, progress[0], MyApplication.selectedPaths.size(), 5);
        }


        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Only selectedPaths is reset here; MyApplication.counter is left as it was, since
                // rename never sets it.
                MyApplication.selectedPaths.clear();
                MyApplication.selectedPaths = new ArrayList<>();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // doInBackground has already passed these paths to mediaScanner, so they are dropped
            // before the reload.
            pendingFilePaths.clear();
            pendingFilePaths = new ArrayList<>();
            try {
                adapter.clearSelection();
                selectionMode = false;
                lvSelectionMenu.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                getLoaderManager().destroyLoader(13);
                pendingFilePaths = new ArrayList<>();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // AudioLoaderStarter is posted with a one-second delay through a Handler on the main
            // looper, after loader 13 was destroyed above.
            new Handler().postDelayed(new AudioLoaderStarter(MoveFilesTask.this), 1000);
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
        public String doInBackground(String... params) {
            boolean error = false;
            try {
                // The renamed folder; it is created on the first file that is copied.
                File target = new File(targetPath);
                ArrayList<String> filesToDelete = new ArrayList<>();
                for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                    try {
                        File file = new File(MyApplication.selectedPaths.get(i));
                        File targtfile = new File(target, file.getName());
                        // Skips a source equal to the target folder or already at its target path,
                        // compared without regard to case.
                        if (file.getAbsolutePath().equalsIgnoreCase(target.getAbsolutePath())) {
                        } else if (file.getAbsolutePath().equalsIgnoreCase(targtfile.getAbsolutePath())) {
                        } else {
                            currentIndex = i;

                            try {
                                File file1 = new File(target.getAbsolutePath());
                                if (!file1.exists()) {
                                    file1.mkdirs();
                                }

                                File file2 = new File(target.getAbsolutePath() + "/" + file.getName());
                                // On a name clash the current time in milliseconds is put in front
                                // of the name, so "song.mp3" becomes that number followed by
                                // "song.mp3" and the existing file is kept.
                                if (file2.exists()) {
                                    file2 = new File(target.getAbsolutePath() + "/" + new Date().getTime() + file.getName());
                                }
                                // Opens the same source file, rebuilt from its parent directory
                                // and name.
                                InputStream in = new FileInputStream(file.getParentFile().getAbsolutePath() + "/" + file.getName());
                                OutputStream out = null;
                                try {
                                out = new FileOutputStream(file2.getAbsolutePath());

                                byte[] buffer = new byte[10240];
                                int read;
                                long bufferLength = 0;
                                final long conpyLength = file.length();

                                while ((read = in.read(buffer)) != -1) {

                                    bufferLength += read;
                                    // Percentage of the current file, as in PasteTask. A
                                    // zero-length file skips the loop and never divides by zero.
                                    int progress = (int) ((bufferLength * 100) / conpyLength);
                                    publishProgress(progress);
                                    out.write(buffer, 0, read);
                                }
                                in.close();

                                // write the output file
                                out.flush();
                                out.close();
                                } finally {
                                    in.close();
                                    if (out != null) {
                                        out.close();
                                    }
                                }


                                // The source is deleted only after its bytes were written. If
                                // opening, reading or writing throws, control jumps to a catch
                                // below and the source stays.
                                if (file.delete()) {
                                    file.deleteOnExit();
                                }


                            } catch (FileNotFoundException fnfe1) {
                                try {
                                    Log.e("tag", fnfe1.getMessage());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (i == MyApplication.selectedPaths.size() - 1)
                                    error = true;

                            } catch (Exception e) {
                                try {
                                    Log.e("tag", e.getMessage());
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                                if (i == MyApplication.selectedPaths.size() - 1)
                                    error = true;
                            }
                            // Source and target are queued even when the copy failed, so both are
                            // scanned afterwards.
                            filesToDelete.add(file.getAbsolutePath());
                            pendingFilePaths.add(targtfile.getAbsolutePath());
                        }
                        // Set after the last index whether that file was copied or skipped, so the
                        // wait below can end.
                        if (i == MyApplication.selectedPaths.size() - 1)
                            error = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // busy-wait until the last selected item has been handled
                while (!error) {
                }
                // Sources are scanned with AudioScanListener2 bound to this task so the media
                // store updates entries for files that were deleted. The last pass sets the flag;
                // with no sources it is set directly.
                if (filesToDelete.size() != 0) {
                    for (int j = 0; j < filesToDelete.size(); j++) {
                        try {
                            MediaScannerConnection.scanFile(getApplicationContext(),
                                    filesToDelete.toArray(new String[filesToDelete.size()]), null, new AudioScanListener2(MoveFilesTask.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (j == filesToDelete.size() - 1)
                            error = true;
                    }
                } else {
                    error = true;
                }

                while (!error) {
                }
                try {
                    // A batch scan of the target paths. Its callback destroys and restarts loader
                    // 13, in addition to the delayed start posted from onPostExecute.
                    mediaScanner.scanFiles(pendingFilePaths);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Depth-first walk that appends each regular file under file to shareFilePaths and returns
     * that same list. A directory that cannot be listed gives a null array, whose length access
     * throws and is caught, so it adds nothing.
     */
    public ArrayList<String> collectFiles(File file) {
        if (file.isDirectory()) {
            try {
                File[] files = file.listFiles();
                try {
                    for (int i = 0; i < files.length; i++) {
                        try {

                            if (files[i].isDirectory()) {
                                // The recursion appends to the shared field, so its return value
                                // is not needed here.
                                collectFiles(files[i]);
                            } else {
                                shareFilePaths.add(files[i].getAbsolutePath());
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
            // A path that is not a directory, including one that does not exist, is added as is.
            shareFilePaths.add(file.getAbsolutePath());
        }
        return shareFilePaths;
    }
}
