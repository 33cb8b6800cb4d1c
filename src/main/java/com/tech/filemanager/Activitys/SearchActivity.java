/*
 * Searches files on external storage by title through the MediaStore files table and shows the
 * matches as a one-column list or a four-column grid, where they can be opened, selected and acted
 * on. Every change to the search field restarts loader 11 with the typed text. onCreateLoader
 * builds a LIKE query, and onLoadFinished turns each row's DATA path into a FileItem2 through
 * buildFileItem, sorts by the saved order and then folders first, and posts SearchRescanTask to
 * the UI thread. The inner DirectoryAdapter reads the shared items list and the selectionMode
 * flag; a long press starts selection, and onClick then copies or cuts paths into MyApplication's
 * clipboard, deletes, renames, zips, shares or shows info. Extraction, deletion, compression and
 * renaming hand changed paths to the MediaScanQueue, with collectFiles and deleteRecursively
 * gathering them in collectedPaths and pendingPaths.
 */
package com.tech.filemanager.Activitys;

import android.app.Dialog;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.tech.filemanager.MainActivity;
import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;
import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2;

import storage.StatusBarHelper;

import app.callbacks.ThemedLaunchActivity;
import app.callbacks.SearchFolderFirstComparator;
import app.callbacks.SearchRescanTask;
import app.callbacks.SearchNameComparator;
import app.callbacks.SearchSizeComparator;
import app.callbacks.SearchDateComparator;
import app.callbacks.SearchModifiedComparator;
import app.callbacks.SearchLengthComparator;
import app.callbacks.SearchSizeComparator2;

import ads.DeviceUtils;
import qb.FileItem2;

import app.dialog.CreateFolderDialog;
import app.dialog.SortDialog;
import app.dialog.FileManagerDialog;
import app.dialog.DeleteDialog;
import app.dialog.FileInfoDialog;
import app.dialog.FolderInfoDialog;
import app.dialog.AudioPlayerDialog;

import app.ui.widget.MediaScanQueue;
import app.ui.widget.ScanCallback;
import app.ui.widget.SpaceItemDecoration;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Serves as its own loader callback for the search cursor and as the one click listener for every
 * toolbar and bottom-menu view, with onClick dispatching on the view id.
 */
public class SearchActivity extends ThemedLaunchActivity implements LoaderManager.LoaderCallbacks, View.OnClickListener {
    public RecyclerView recyclerView;
    public EditText searchInput;
    public ImageView backIcon, selectAllIcon, cutPasteIcon, copyPasteIcon, sortIcon;
    public LinearLayout copyLayout, cutLayout, deleteLayout, renameLayout, moreLayout, selectionMenu;
    /**
     * Set once in onCreate, as the opposite of DeviceUtils.isGridMode. The adapter reads it both
     * to inflate rows and to bind them, so it must agree with the layout manager chosen in
     * onCreate.
     */
    public boolean useListLayout;
    /**
     * Read from the "isDirectoryActivity" extra. When true, tapping a folder returns its path to
     * the caller as the "result" extra and finishes, instead of opening the folder.
     */
    public boolean directoryMode = false;
    /**
     * Pattern "dd MMMM yyyy". buildFileItem uses it both to format and to parse modification
     * times, so the parsed Date keeps only the day.
     */
    public SimpleDateFormat dateFormat;
    public PackageManager packageManager;
    /**
     * The current result list, shared by the loader callbacks, the span lookup, the adapter and
     * the selection code. It is replaced by a new list, not cleared, on each query, so positions
     * are only valid against the latest instance.
     */
    public ArrayList<FileItem2> items = new ArrayList<FileItem2>();
    public DirectoryAdapter adapter;
    /**
     * Created in onCreate. Extraction, deletion, compression and renaming send their changed paths
     * here.
     */
    public MediaScanQueue mediaIndexer;
    /**
     * Collects paths from deleteRecursively and from archive extraction before they are passed to
     * mediaIndexer. The scan callback swaps in an empty list after each batch.
     */
    public ArrayList<String> pendingPaths = new ArrayList();
    /**
     * When true, taps toggle an item's selected flag instead of opening it, and each row shows its
     * checkbox. It is set by a long press and cleared when the selection empties, on select-all
     * toggling off, and in onBackPressed.
     */
    public boolean selectionMode = false;
    /**
     * Accumulator for collectFiles, which only appends. Each caller assigns a new list before
     * walking, so results from an earlier walk are not mixed in.
     */
    public ArrayList<String> collectedPaths = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // The fully qualified ui.StatusBarHelper is needed because the imported name
        // StatusBarHelper refers to storage.StatusBarHelper, which the rar branch uses for
        // extraction.
        ui.StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));

        recyclerView = findViewById(R.id.rv_directory);
        searchInput = findViewById(R.id.searchView);
        selectAllIcon = findViewById(R.id.iv_selection_all);
        dateFormat = new SimpleDateFormat("dd MMMM yyyy");

        // Defaults to false when the extra is missing, so a plain launch opens folders in
        // DirectoryActivity.
        directoryMode = getIntent().getBooleanExtra("isDirectoryActivity", false);
        // Kept for the adapter, which uses it to read icons out of .apk files while binding rows.
        packageManager = getPackageManager();
        adapter = new DirectoryAdapter();
        // Allowed because item size comes from the row layouts, not from the data; list changes
        // still go through notifyDataSetChanged.
        recyclerView.setHasFixedSize(true);
        useListLayout = !DeviceUtils.isGridMode(this);
        if ( useListLayout ) {
            // List mode is a GridLayoutManager with one span, so every row is full width.
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        } else {
            // Grid mode has four columns. The span lookup gives a null entry all four spans, so it
            // fills a whole row, while a real item takes one cell; for example, items [a, b, null,
            // c] puts a and b on one row, the null alone on the next, and c after it.
            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 4);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Object item;
                    // The lookup can run while items is being replaced. An out-of-range position
                    // falls back to one span instead of crashing the layout pass.
                    try {
                        item = items.get(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 1;
                    }
                    return item == null ? 4 : 1;
                }
            });
            // The spacing decoration is added only in grid mode; the list layout has none.
            recyclerView.addItemDecoration(new SpaceItemDecoration(5));
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);
        sortIcon = findViewById(R.id.iv_sortby);
        sortIcon.setVisibility(View.VISIBLE);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke sends the whole current text under "searchKeywoed" and
                    // restarts loader 11, which drops any query still running. The same id and key
                    // are used by the sort dialog and onBackPressed, and they must stay in step
                    // with onCreateLoader.
                    Bundle args = new Bundle();
                    args.putString("searchKeywoed", s.toString());
                    getLoaderManager().restartLoader(11, args, SearchActivity.this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The first load passes null args, so onCreateLoader adds no LIKE value for that query.
        getLoaderManager().initLoader(11, null, this);
        selectionMenu = findViewById(R.id.lv_selectionMenu);
        copyLayout = findViewById(R.id.lv_copy);
        cutLayout = findViewById(R.id.lv_cut);
        deleteLayout = findViewById(R.id.lv_delete);
        renameLayout = findViewById(R.id.lv_rename);
        moreLayout = findViewById(R.id.lv_more);
        backIcon = findViewById(R.id.iv_back);
        copyPasteIcon = findViewById(R.id.iv_copy_paste);
        cutPasteIcon = findViewById(R.id.iv_cut_paste);

        backIcon.setOnClickListener(this);
        sortIcon.setOnClickListener(this);
        copyLayout.setOnClickListener(this);
        cutLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        renameLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        copyPasteIcon.setOnClickListener(this);
        cutPasteIcon.setOnClickListener(this);
        selectAllIcon.setOnClickListener(this);

        // After each batch scan the callback assigns a new empty pendingPaths, so later deletions
        // and extractions start a fresh list. The per-file callback ignores its results.
        this.mediaIndexer = new MediaScanQueue(this, new ScanCallback(){
            @Override
            public void onBatchScanned(String[] scanned) {
                // Assigning a new list instead of clearing the old one leaves any list already
                // handed to scanFiles untouched.
                SearchActivity.this.pendingPaths = new ArrayList();
            }

            @Override
            public void onFileScanned(String filename, Uri uri) {}
        });
        // Focuses the search field at start so typing can begin at once.
        searchInput.setFocusable(true);
        searchInput.requestFocusFromTouch();
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, Bundle args) {
        // Empties the shown results while the new query runs; without notifyDataSetChanged the
        // adapter would keep binding positions from the old list.
        items = new ArrayList<>();
        adapter.notifyDataSetChanged();
                ArrayList<String> like_values = new ArrayList<>();
                String like_value = null;
                // args is null on the first initLoader call, which leaves like_value null.
                if (args != null) {
                    like_value = args.getString("searchKeywoed");
                }
                // Only non-empty text is wrapped in % wildcards. For example, "cat" becomes
                // "%cat%", which SQLite LIKE matches against any title containing cat, ignoring
                // ASCII case.
                if (like_value != null && like_value.length() > 0) {
                    like_values.add("%" + like_value + "%");
                }
                // The array size equals the number of values added above: zero or one.
                String[] like = like_values.toArray(new String[like_values.size()]);
                // Queries the external files collection with all columns, ordered by TITLE
                // ascending. The selection names TITLE in two LIKE placeholders, and the like
                // array supplies the arguments.
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, "(" + MediaStore.Files.FileColumns.TITLE + " LIKE ?) OR (" + MediaStore.Files.FileColumns.TITLE + " LIKE ?)", like, MediaStore.Files.FileColumns.TITLE + " ASC");
    }



    @Override
    public void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        // Only loader 11 is handled; any other id leaves items unchanged.
        if (loader.getId() == 11) {
            try {
                items = new ArrayList<>();
                if (cursor != null) {
                    try {
                        // The cursor is walked with moveToFirst and a do-while loop. On an empty
                        // cursor, the first getString throws inside the inner catch, which skips
                        // that row, moveToNext returns false, and items stays empty.
                        cursor.moveToFirst();
                        do {
                            try {
                                // Each row is read by its DATA path and rebuilt from the file
                                // system, so size, date and directory state come from the file,
                                // not from MediaStore.
                                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                                File file = new File(path);
                                FileItem2 fileEntry = buildFileItem(file);
                                items.add(fileEntry);
                                System.out.println(" ===>>>>  " + file.getAbsolutePath());
                            } catch (Exception e) {
                            }
                        } while (cursor.moveToNext());
                    } catch (Exception e) {
                    }
                }
                // MyApplication.getSorting picks the comparator: 0 name, 1 size, 2 date, 3
                // modified, 4 length, 5 SearchSizeComparator2. Any other value leaves the title
                // order from the query.
                switch (MyApplication.getSorting(this)) {
                    case 0:
                        Collections.sort(items, new SearchNameComparator(this));
                        break;
                    case 1:
                        Collections.sort(items, new SearchSizeComparator(this));
                        break;
                    case 2:
                        Collections.sort(items, new SearchDateComparator(this));
                        break;
                    case 3:
                        Collections.sort(items, new SearchModifiedComparator(this));
                        break;
                    case 4:
                        Collections.sort(items, new SearchLengthComparator(this));
                        break;
                    case 5:
                        Collections.sort(items, new SearchSizeComparator2(this));
                        break;
                }
                // Collections.sort is stable, so this folders-first pass keeps the order chosen
                // above within the folder group and within the file group.
                Collections.sort(items, new SearchFolderFirstComparator(this));

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the rebuild even if sorting threw, so SearchRescanTask gets whatever is
            // in items at that point.
            runOnUiThread(new SearchRescanTask(this));
            System.out.println("Totle Data  Count ===>>>>  " + items.size());
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {}

    /**
     * Binds rows straight from the outer activity's items, useListLayout and selectionMode fields,
     * so any change to those must be followed by a notify call.
     */
    public class DirectoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // Picks the row layout from useListLayout, which must match the view IDs
            // ItemViewHolder looks up for that mode.
            if (useListLayout) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_directory_list, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_directory_list1, parent, false);
            }
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // The item is captured final so the click listeners below act on the object bound
            // here.
            final FileItem2 mItem = items.get(position);

            itemViewHolder.nameText.setText(mItem.name);
            // Only the list layout has a date view; in grid mode dateText stays null, so it must
            // not be touched there.
            if (useListLayout) {
                itemViewHolder.dateText.setText(mItem.date);
            }

            // The checkbox reflects each item's selected flag only in selection mode; otherwise it
            // is removed from layout.
            if (selectionMode) {
                itemViewHolder.checkBox.setVisibility(View.VISIBLE);
                if (items.get(position).selected) {
                    itemViewHolder.checkBox.setImageResource(R.drawable.ic_cb_select);
                } else {
                    itemViewHolder.checkBox.setImageResource(R.drawable.ic_cb_unselect);
                }
            } else {
                itemViewHolder.checkBox.setVisibility(View.GONE);
            }

            // Folders show the folder drawable through Glide. A failed load is ignored and leaves
            // whatever image the recycled view held.
            if (mItem.directory) {
                itemViewHolder.fileIcon.setVisibility(View.GONE);
                itemViewHolder.folderIcon.setVisibility(View.VISIBLE);
                try {
                    Glide.with(getApplicationContext()).load(R.drawable.folder_icon).into(itemViewHolder.folderIcon);
                } catch (Exception e) {
                }
            } else {
                itemViewHolder.folderIcon.setVisibility(View.GONE);
                itemViewHolder.fileIcon.setVisibility(View.VISIBLE);
                // The extension runs from the last dot to the end of the path. For example,
                // "/s/Photo.JPG" gives ".JPG", which is lowercased to ".jpg". A path with no dot
                // makes substring throw, the whole path is kept, and the default icon is shown.
                String Extention = mItem.path;
                try {
                    Extention = Extention.substring(Extention.lastIndexOf("."));
                } catch (Exception e) {
                }
                try {
                    switch (Extention.toLowerCase()) {
                        case ".jpg":
                        case ".png":
                        case ".jpeg":
                        case ".gif":
                        case ".img":
                        case ".bmp":
                        case ".tiff":
                            // Image and video files both hand their path to Glide, which draws the
                            // thumbnail.
                            Glide.with(getApplicationContext()).load(mItem.path).into(itemViewHolder.fileIcon);
                            break;
                        case ".mp4":
                        case ".mkv":
                        case ".avi":
                        case ".flv":
                        case ".wmv":
                        case ".mov":
                        case ".3gp":
                        case ".divx":
                            Glide.with(getApplicationContext()).load(mItem.path).into(itemViewHolder.fileIcon);
                            break;
                        case ".txt":
                            itemViewHolder.fileIcon.setImageResource(R.drawable.ic_txt2);
                            break;
                        case ".pdf":
                            itemViewHolder.fileIcon.setImageResource(R.drawable.ic_pdf2);
                            break;
                        case ".doc":
                        case ".docx":
                            itemViewHolder.fileIcon.setImageResource(R.drawable.ic_doc2);
                            break;
                        case ".ppt":
                        case ".pptx":
                            itemViewHolder.fileIcon.setImageResource(R.drawable.ic_ppt2);
                            break;
                        case ".xlsx":
                        case ".xls":
                            itemViewHolder.fileIcon.setImageResource(R.drawable.ic_xls2);
                            break;
                        case ".html":
                            itemViewHolder.fileIcon.setImageResource(R.drawable.ic_html2);
                            break;
                        case ".xml":
                            itemViewHolder.fileIcon.setImageResource(R.drawable.ic_xml2);
                            break;
                        case ".css":
                            itemViewHolder.fileIcon.setImageResource(R.drawable.ic_css2);
                            break;
                        case ".psd":
                            itemViewHolder.fileIcon.setImageResource(R.drawable.ic_psd2);
                            break;
                        case ".svg":
                            itemViewHolder.fileIcon.setImageResource(R.drawable.ic_svg2);
                            break;
                        case ".rar":
                        case ".zip":
                            itemViewHolder.fileIcon.setImageResource(R.drawable.ic_zip2);
                            break;
                        case ".mp3":
                        case ".wav":
                            // Audio rows show a fixed music drawable, loaded through Glide like
                            // the other media.
                            Glide.with(getApplicationContext()).load(R.drawable.ic_path_music5).into(itemViewHolder.fileIcon);
                            break;
                        case ".apk":
                            try {
                                // Reads the package name out of the archive. getApplicationIcon
                                // resolves it only for an installed package, so a not-installed
                                // apk falls back to the generic apps icon. A null PackageInfo
                                // raises a NullPointerException, which the outer catch also turns
                                // into that icon.
                                PackageInfo packageInfo = packageManager.getPackageArchiveInfo(mItem.path, PackageManager.GET_META_DATA);
                                try {
                                    packageInfo.applicationInfo.loadIcon(packageManager);
                                    itemViewHolder.fileIcon.setImageDrawable(packageManager.getApplicationIcon(packageInfo.packageName));
                                } catch (PackageManager.NameNotFoundException e1) {
                                    itemViewHolder.fileIcon.setImageResource(R.drawable.ic_apps2);
                                    e1.printStackTrace();
                                }
                            } catch (Exception e) {
                                itemViewHolder.fileIcon.setImageResource(R.drawable.ic_apps2);
                            }
                            break;
                        case ".vcf":
                            itemViewHolder.fileIcon.setImageResource(R.drawable.ic_vcf);
                            break;
                        default:
                            // Any extension not listed, including paths without a dot, gets the
                            // generic file icon.
                            itemViewHolder.fileIcon.setImageResource(R.drawable.ic_default_file1);
                            break;
                    }
                } catch (Exception e) {
                }
            }
            // The listener captures the bind-time position, so it indexes items as it was when
            // this row was last bound.
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In selection mode a tap flips the item's flag, and the new count picks the
                    // toolbar state. For example, with three items and one selected, tapping that
                    // one gives a count of 0 and leaves selection mode; selecting all three shows
                    // the unselect-all icon; any count in between shows the select-empty icon with
                    // the menu visible.
                    if (selectionMode) {
                        items.get(position).selected = !items.get(position).selected;
                        int mSelectedCount = getSelectedCount();
                        if (mSelectedCount == 0) {
                            selectionMode = false;
                            selectAllIcon.setVisibility(View.GONE);
                            selectionMenu.setVisibility(View.GONE);
                            sortIcon.setVisibility(View.VISIBLE);
                        } else if (mSelectedCount == items.size()) {
                            selectAllIcon.setImageResource(R.drawable.ic_unselect_all);
                            selectionMenu.setVisibility(View.VISIBLE);
                        } else {
                            selectAllIcon.setImageResource(R.drawable.ic_select_empty);
                            selectionMenu.setVisibility(View.VISIBLE);
                        }
                        // Rebinds every row, because the select-all state and the checkboxes of
                        // all rows may change with one tap.
                        notifyDataSetChanged();
                    } else {
                        File file = new File(mItem.path);
                        // Anything that is not a regular file is treated as a folder here.
                        if (!mItem.isFile) {
                            if (directoryMode) {
                                // In directory mode the chosen folder path goes back to the caller
                                // and the search screen closes.
                                setResult(RESULT_OK, getIntent().putExtra("result", mItem.path));
                                finish();
                            } else {
                                // The root passed on is the primary external storage path when the
                                // folder lies under it, and MainActivity.sdCardPath otherwise.
                                // DirectoryActivity gets it as "getRootpath" and the folder as
                                // "ShorcutPath".
                                String path = mItem.path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath()) ? Environment.getExternalStorageDirectory().getAbsolutePath() : MainActivity.sdCardPath;
                                startActivity(new Intent(getApplicationContext(), DirectoryActivity.class).putExtra("ShorcutPath", mItem.path).putExtra("getRootpath", path));
                            }
                        } else {
                            // A file that cannot be read makes the tap do nothing.
                            if (file.canRead()) {
                                try {
                                    int fileExtensionType;
                                    // A file name without a dot makes substring throw here, and
                                    // the catch at the end of this branch swallows it, so the tap
                                    // has no effect.
                                    String ext = mItem.path.substring(mItem.path.lastIndexOf("."));
                                    // Maps the extension to a handler code: 1 audio, 2 image, 3
                                    // video, 4 to 13 documents, 14 zip, 17 rar, 15 apk, 16 vcf,
                                    // and -1 for anything else.
                                    switch (ext.toLowerCase()) {
                                        case ".mp3":
                                        case ".wav":
                                            fileExtensionType = 1;
                                            break;
                                        case ".jpg":
                                        case ".png":
                                        case ".jpeg":
                                        case ".gif":
                                        case ".img":
                                        case ".bmp":
                                        case ".tiff":
                                            fileExtensionType = 2;
                                            break;
                                        case ".mp4":
                                        case ".mkv":
                                        case ".avi":
                                        case ".flv":
                                        case ".wmv":
                                        case ".mov":
                                        case ".3gp":
                                        case ".divx":
                                            fileExtensionType = 3;
                                            break;
                                        case ".txt":
                                            fileExtensionType = 4;
                                            break;
                                        case ".pdf":
                                            fileExtensionType = 5;
                                            break;
                                        case ".doc":
                                        case ".docx":
                                            fileExtensionType = 6;
                                            break;
                                        case ".ppt":
                                        case ".pptx":
                                            fileExtensionType = 7;
                                            break;
                                        case ".xlsx":
                                        case ".xls":
                                            fileExtensionType = 8;
                                            break;
                                        case ".html":
                                            fileExtensionType = 9;
                                            break;
                                        case ".xml":
                                            fileExtensionType = 10;
                                            break;
                                        case ".css":
                                            fileExtensionType = 11;
                                            break;
                                        case ".psd":
                                            fileExtensionType = 12;
                                            break;
                                        case ".svg":
                                            fileExtensionType = 13;
                                            break;
                                        case ".zip":
                                            fileExtensionType = 14;
                                            break;
                                        case ".rar":
                                            fileExtensionType = 17;
                                            break;
                                        case ".apk":
                                            fileExtensionType = 15;
                                            break;
                                        case ".vcf":
                                            fileExtensionType = 16;
                                            break;
                                        default:
                                            fileExtensionType = -1;
                                            break;
                                    }
                                    switch (fileExtensionType) {
                                        case 0:
                                        case 1: {
                                            // Builds a playlist of every .mp3 or .wav in the
                                            // current results, in list order, and records where
                                            // the tapped file sits in it. For example, items
                                            // [a.mp3, folder, b.txt, c.wav] with c.wav tapped give
                                            // [a.mp3, c.wav] and position 1.
                                            ArrayList<String> arrayList = new ArrayList<String>();
                                            int defaultPosition = 0;
                                            for (int i = 0; i < items.size(); i++) {
                                                if (!items.get(i).path.toLowerCase().endsWith(".mp3")) {
                                                    if (!items.get(i).path.toLowerCase().endsWith(".wav")) {
                                                        continue;
                                                    }
                                                }
                                                arrayList.add(items.get(i).path);
                                                if (items.get(i).path.equalsIgnoreCase(mItem.path)) {
                                                    defaultPosition = arrayList.size() - 1;
                                                }
                                            }
                                            AudioPlayerDialog audioPlayerDialog = new AudioPlayerDialog();
                                            Bundle bundle = new Bundle();
                                            bundle.putStringArrayList("arraylist", arrayList);
                                            bundle.putInt("position", defaultPosition);
                                            // AudioPlayerDialog gets the playlist, the start
                                            // position, and 1 under "id_or_path".
                                            bundle.putInt("id_or_path", 1);
                                            audioPlayerDialog.setArguments(bundle);
                                            audioPlayerDialog.show(getSupportFragmentManager(), "");
                                            break;
                                        }
                                        case 2:
                                            try {
                                                // The image viewer gets only the tapped path, with 0
                                                // as "currentposition".
                                                startActivity(new Intent(getApplicationContext(), ImageViewrActivity.class).putExtra("currentImagePath", file.getAbsolutePath()).putExtra("currentposition", 0));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        case 3:
                                            // Both SDK branches start the same player with the
                                            // path and a one-element list holding it.
                                            if (Build.VERSION.SDK_INT < 24) {
                                                try {
                                                    ArrayList<String> li = new ArrayList<String>();
                                                    li.add(mItem.path);
                                                    Intent intent = new Intent(getApplicationContext(), ZoomablePlayerScreenActivity2.class);
                                                    intent.putExtra("path", mItem.path);
                                                    intent.putExtra("list", li);
                                                    startActivity(intent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    Log.e("Tag", "Ex--" + e.getMessage());
                                                }
                                            } else {
                                                try {
                                                    ArrayList<String> li = new ArrayList<String>();
                                                    li.add(mItem.path);
                                                    Intent intent = new Intent(getApplicationContext(), ZoomablePlayerScreenActivity2.class);
                                                    intent.putExtra("path", mItem.path);
                                                    intent.putExtra("list", li);
                                                    startActivity(intent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    Log.e("Tag", "Ex--" + e.getMessage());
                                                }
                                            }
                                            break;
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 13: {
                                            Uri uri = null;
                                            // From API 24 the file is shared as a content URI from
                                            // the "com.tech.filemanager.provider" FileProvider
                                            // with a read grant. Because it is started from the
                                            // application context, FLAG_ACTIVITY_NEW_TASK is
                                            // required. Older versions use a plain file URI.
                                            if (Build.VERSION.SDK_INT >= 24) {
                                                MimeTypeMap map = MimeTypeMap.getSingleton();
                                                // The MIME type is looked up from the extension
                                                // without its dot, for example "pdf" from ".pdf"; an
                                                // unknown extension yields null, and the intent
                                                // carries no type.
                                                String type = map.getMimeTypeFromExtension(ext.substring(1));
                                                uri = FileProvider.getUriForFile(SearchActivity.this.getApplicationContext(), "com.tech.filemanager.provider", new File(mItem.path));
                                                Intent intent = new Intent();
                                                intent.setDataAndType(uri, type);
                                                intent.setAction(Intent.ACTION_VIEW);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                SearchActivity.this.getApplicationContext().startActivity(intent);
                                            } else {
                                                String type = null;
                                                String extension = ext.substring(1);
                                                MimeTypeMap mime = MimeTypeMap.getSingleton();
                                                type = mime.getMimeTypeFromExtension(extension);
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setDataAndType(Uri.fromFile(new File(mItem.path)), type);
                                                startActivity(intent);
                                            }
                                            break;
                                        }
                                        case 14: {
                                            // FileManagerDialog with type 3 lets the user choose
                                            // an output folder. Extraction then goes into a new
                                            // subfolder named after the current time in
                                            // milliseconds, so repeated extractions do not
                                            // collide.
                                            FileManagerDialog extractionDialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                                                @Override
                                                public void onSelect(final Dialog dialog, final String outputPath, int selectCount) {
                                                    try {
                                                        final String folderName1 = outputPath;
                                                        final String folderName = "" + new Date().getTime();
                                                        final String ePath = folderName1 + "/" + folderName;
                                                        // unzipFile returns true only when the whole archive
                                                        // was read without an IOException; otherwise nothing
                                                        // is scanned and the clipboard is kept.
                                                        if (unzipFile(SearchActivity.this, mItem.path, folderName, folderName1)) {
                                                            try {
                                                                collectedPaths = new ArrayList<String>();
                                                                // Walks the extracted tree into collectedPaths,
                                                                // appends those paths to pendingPaths and scans
                                                                // them, then adds the folder itself and scans the
                                                                // list again.
                                                                collectFiles(new File(ePath));
                                                                pendingPaths.addAll(collectedPaths);
                                                                mediaIndexer .scanFiles(pendingPaths);
                                                                pendingPaths.add(ePath);
                                                                mediaIndexer .scanFiles(pendingPaths);
                                                                // counter and selectedPaths hold the copy/cut clipboard
                                                                // (1 = copy, 2 = cut, 0 = empty). Extracting clears
                                                                // any pending paste.
                                                                MyApplication.counter = 0;
                                                                MyApplication.selectedPaths = new ArrayList<>();
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    // The chooser is dismissed whether extraction worked
                                                    // or not.
                                                    dialog.dismiss();
                                                }
                                            });
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("type", 3);
                                            extractionDialog.setArguments(bundle);
                                            // Back presses and outside touches cannot close the
                                            // chooser, so it ends only through its own controls.
                                            extractionDialog.setCancelable(false);
                                            extractionDialog.show(getSupportFragmentManager(), "");
                                            break;
                                        }
                                        case 17: {
                                            FileManagerDialog extractionDialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                                                @Override
                                                public void onSelect(final Dialog dialog, final String outputPath, int selectCount) {
                                                    try {
                                                        final String folderName1 = outputPath;
                                                        final String folderName = "" + new Date().getTime();
                                                        final String ePath = folderName1 + "/" + folderName;
                                                        // Rar archives are unpacked by
                                                        // storage.StatusBarHelper.extractArchive into the
                                                        // same kind of time-named folder. The scanning and
                                                        // clipboard reset after it run whenever that call
                                                        // returns without throwing.
                                                        StatusBarHelper.extractArchive(new File(mItem.path), new File(ePath));
                                                        collectedPaths = new ArrayList<String>();
                                                        collectFiles(new File(ePath));
                                                        pendingPaths.addAll(collectedPaths);
                                                        mediaIndexer .scanFiles(pendingPaths);
                                                        pendingPaths.add(ePath);
                                                        mediaIndexer .scanFiles(pendingPaths);
                                                        // Clears the clipboard, as the zip branch does.
                                                        MyApplication.counter = 0;
                                                        MyApplication.selectedPaths = new ArrayList<>();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    dialog.dismiss();
                                                }
                                            });
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("type", 3);
                                            extractionDialog.setArguments(bundle);
                                            extractionDialog.setCancelable(false);
                                            extractionDialog.show(getSupportFragmentManager(), "");
                                            break;
                                        }
                                        case 15:
                                            // From API 26 the app needs the unknown-sources
                                            // permission before it can hand an apk to the
                                            // installer. Without it, the settings screen for this
                                            // package opens with request code 1 and the row
                                            // position in "index", and the apk is not opened on
                                            // this tap.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                if (!getPackageManager().canRequestPackageInstalls()) {
                                                    try {
                                                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                                                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                                                        intent.putExtra("index", position);
                                                        startActivityForResult(intent, 1);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    try {
                                                        Uri uri = null;
                                                        // Views the apk with the package-archive MIME type;
                                                        // from API 24 it goes through the FileProvider URI
                                                        // with a read grant. The toast shows the full path
                                                        // being opened.
                                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                            uri = FileProvider.getUriForFile(getApplicationContext(), "com.tech.filemanager.provider", file);
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                        } else {
                                                            uri = Uri.fromFile(file);
                                                        }
                                                        Toast.makeText(getApplicationContext(), "" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                                                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                                                        startActivity(intent);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } else {
                                                try {
                                                    Uri uri = null;
                                                    // Before API 26 no install permission check is made,
                                                    // and the apk is opened the same way.
                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                        uri = FileProvider.getUriForFile(getApplicationContext(), "com.tech.filemanager.provider", file);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                    } else {
                                                        uri = Uri.fromFile(new File(file.getAbsolutePath()));
                                                    }
                                                    Toast.makeText(getApplicationContext(), "" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                                                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                                                    startActivity(intent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            break;
                                        case 16:
                                            // Contact cards go to openVcfFile, which picks the URI
                                            // form by SDK level.
                                            openVcfFile(SearchActivity.this, new File(mItem.path));
                                            break;
                                        default:
                                            // Unknown extensions are opened like documents, with a
                                            // MIME type that may be null, so the system chooser
                                            // decides which app handles them.
                                            try {
                                                Uri uri = null;
                                                if (Build.VERSION.SDK_INT >= 24) {
                                                    MimeTypeMap map = MimeTypeMap.getSingleton();
                                                    String type = map.getMimeTypeFromExtension(ext.substring(1));
                                                    uri = FileProvider.getUriForFile(SearchActivity.this.getApplicationContext(), "com.tech.filemanager.provider", new File(mItem.path));
                                                    Intent intent = new Intent();
                                                    intent.setDataAndType(uri, type);
                                                    intent.setAction(Intent.ACTION_VIEW);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                    SearchActivity.this.getApplicationContext().startActivity(intent);
                                                } else {
                                                    String type = null;
                                                    String extension = ext.substring(1);
                                                    MimeTypeMap mime = MimeTypeMap.getSingleton();
                                                    type = mime.getMimeTypeFromExtension(extension);
                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                    intent.setDataAndType(Uri.fromFile(new File(mItem.path)), type);
                                                    startActivity(intent);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            });
            itemViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press enters selection mode, swaps the sort icon for select-all, and
                    // then performClick runs the tap handler above, which selects the pressed item
                    // and sets the menu. For example, a long press on one of five items leaves a
                    // count of 1 and the select-empty icon. Returning true keeps a separate click
                    // from firing.
                    selectionMode = true;
                    sortIcon.setVisibility(View.GONE);
                    selectAllIcon.setVisibility(View.VISIBLE);
                    selectAllIcon.setImageResource(R.drawable.ic_unselect_all);
                    v.performClick();
                    return true;
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // One view type only; list or grid is decided by useListLayout at inflation, not per
            // position.
            return 0;
        }

        @Override
        public int getItemCount() {
            // Reads the live items field, so the count follows whichever list was last assigned.
            return items.size();
        }

        /**
         * Returns the paths of the selected items in list order, as a new list that callers may
         * change.
         */
        public ArrayList<String> getSelectedPaths() {
            ArrayList<String> list = new ArrayList<String>();
            try {
                for (int i = 0; i < items.size(); i++) {
                    try {
                        if (items.get(i).selected) {
                            try {
                                list.add(items.get(i).path);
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
         * Counts the selected items. The tap handler and select-all compare this with items.size()
         * to tell none, some and all apart.
         */
        public int getSelectedCount() {
            int mSelectedCount = 0;
            for (int i = 0; i < items.size(); i++) {
                try {
                    if (items.get(i).selected) {
                        mSelectedCount++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return mSelectedCount;

        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public ImageView checkBox;
            public ImageView folderIcon;
            public ImageView fileIcon;
            public TextView nameText;
            public TextView dateText;
            public LinearLayout mainLayout;

            public ItemViewHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.iv_checkbox);
                folderIcon = itemView.findViewById(R.id.img_folder);
                fileIcon = itemView.findViewById(R.id.img_file);
                nameText = itemView.findViewById(R.id.txt_name_folder);
                // In grid mode each cell's height is set to a quarter of the screen width minus
                // 10dp, so cells come out square across four columns. For example, a 1080px-wide
                // screen at density 3 gives (1080 - 30) / 4 = 262px.
                if( useListLayout ) {
                    dateText = itemView.findViewById(R.id.txt_date);
                } else {
                    mainLayout = itemView.findViewById(R.id.llMain );
                    int width = itemView.getResources().getDisplayMetrics().widthPixels;
                    int height = itemView.getResources().getDisplayMetrics().heightPixels;
                    width = (width-MyApplication.dpToPx(10))/4;
                    height = (height-MyApplication.dpToPx(10))/3;
                    mainLayout.getLayoutParams().height = width;
                }
            }
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The sort dialog stores the chosen order elsewhere. On apply the query reruns with
            // the current text, so onLoadFinished re-sorts through MyApplication.getSorting.
            case R.id.iv_sortby:
                SortDialog sortDialog = new SortDialog(new SortDialog.SortListener() {
                    @Override
                    public void onSortApplied(Dialog dialog) {
                        Bundle args = new Bundle();
                        args.putString("searchKeywoed", searchInput.getText().toString());
                        getLoaderManager().restartLoader(11, args, SearchActivity.this);
                    }
                });
                sortDialog.show(getSupportFragmentManager(), "");
                break;

            case R.id.iv_selection_all:
                // When every item is selected, the icon clears them all and leaves selection mode;
                // otherwise it selects all. With an empty list, 0 equals 0, so it takes the
                // clearing branch.
                if (adapter.getSelectedCount() == items.size()) {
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
                    selectionMode = false;
                    adapter.notifyDataSetChanged();
                    selectAllIcon.setVisibility(View.GONE);
                    sortIcon.setVisibility(View.VISIBLE);
                    selectionMenu.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < items.size(); i++) {
                        try {
                            items.get(i).selected = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    selectAllIcon.setImageResource(R.drawable.ic_unselect_all);
                    adapter.notifyDataSetChanged();
                }
                break;

            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.lv_cut:
                // Counter 2 marks a cut. A new list replaces any earlier clipboard contents before
                // the selected paths are copied in.
                MyApplication.counter = 2;
                MyApplication.selectedPaths = new ArrayList<String>();
                MyApplication.selectedPaths.addAll(adapter.getSelectedPaths());
                copyPasteIcon.setVisibility(View.GONE);
                cutPasteIcon.setVisibility(View.VISIBLE);
                // While selectionMode is set, onBackPressed only leaves selection mode and reruns
                // the query, so the screen stays open.
                onBackPressed();
                break;

            case R.id.lv_copy:
                // Counter 1 marks a copy; otherwise this works as cut does.
                MyApplication.counter = 1;
                MyApplication.selectedPaths = new ArrayList<String>();
                MyApplication.selectedPaths.addAll(adapter.getSelectedPaths());
                cutPasteIcon.setVisibility(View.GONE);
                copyPasteIcon.setVisibility(View.VISIBLE);
                onBackPressed();
                break;

            case R.id.lv_delete:
                try {
                    DeleteDialog operationDeleteDialog = new DeleteDialog(new DeleteDialog.DeleteListener() {
                        @Override
                        public void onDelete(Dialog dialog) {
                            // Folders go to deleteRecursively, which sets the flag whatever its
                            // outcome; files set it only when File.delete succeeds. The selected
                            // paths are scanned only if the flag was set.
                            ArrayList<String> deletePath = adapter.getSelectedPaths();
                            int deleteCounter = 0;
                            for (int i = 0; i < deletePath.size(); i++) {
                                File file = new File(deletePath.get(i));
                                if (file.isDirectory()) {
                                    deleteRecursively(deletePath.get(i));
                                    deleteCounter = 1;
                                } else if (file.delete()) {
                                    deleteCounter = 1;
                                }
                            }
                            if (deleteCounter != 0) {
                                mediaIndexer .scanFiles(deletePath);
                            }
                            // Deleting clears the copy/cut clipboard and hides both paste icons.
                            MyApplication.counter = 0;
                            MyApplication.selectedPaths = new ArrayList<String>();
                            copyPasteIcon.setVisibility(View.GONE);
                            cutPasteIcon.setVisibility(View.GONE);
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            onBackPressed();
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
                    operationDeleteDialog.show(getSupportFragmentManager(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.lv_more:
                try {
                    PopupMenu popup = new PopupMenu(this, view);
                    popup.getMenuInflater().inflate(R.menu.other_options, popup.getMenu());
                    // setForceShowIcon exists only from API 29, so icons are forced only there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        popup.setForceShowIcon(true);
                    }
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {

                                case R.id.compress:
                                    // Writes a new zip at the root of external storage, named
                                    // after the current time in milliseconds.
                                    File extractionPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                                    ArrayList<String> files = adapter.getSelectedPaths();
                                    String str = extractionPath.getAbsolutePath() + "/" + (new Date().getTime())+ ".zip";
                                    ZipOutputStream out = null;
                                    BufferedInputStream origin = null;
                                    try {
                                        FileOutputStream dest = new FileOutputStream(str);
                                        out = new ZipOutputStream(new BufferedOutputStream(dest));
                                        byte[] data = new byte[1024];
                                        for (int i = 0; i < files.size(); i++) {
                                            Log.v("Compress", "Adding: " + files.get(i));
                                            FileInputStream fi = new FileInputStream(files.get(i));
                                            origin = new BufferedInputStream(fi, 1024);
                                            // Each entry is named by the last path segment only,
                                            // so files are stored flat. They are copied in
                                            // 1024-byte chunks until read returns -1.
                                            out.putNextEntry(new ZipEntry(files.get(i).substring(files.get(i).lastIndexOf("/") + 1)));
                                            while (true) {
                                                int count = origin.read(data, 0, 1024);
                                                if (count == -1) {
                                                    break;
                                                }
                                                out.write(data, 0, count);
                                            }
                                            origin.close();
                                        }
                                        out.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        // closeQuietly skips null and reports close errors.
                                        // Closing a stream already closed in the loop has no
                                        // effect for these stream types.
                                        closeQuietly(origin);
                                        closeQuietly(out);
                                    }
                                    File file = new File(str);
                                    Toast.makeText(getApplicationContext(), file.getName(), Toast.LENGTH_SHORT).show();
                                    onBackPressed();
                                    // The new zip path is added to the selected paths, and all of
                                    // them are scanned together.
                                    files.add(str);
                                    mediaIndexer .scanFiles(files);
                                    return true;

                                case R.id.info:
                                    ArrayList<String> list = adapter.getSelectedPaths();
                                    // Exactly one selected path opens FileInfoDialog; any other
                                    // count, zero included, opens FolderInfoDialog with the whole
                                    // list.
                                    if (list.size() == 1) {
                                        FileInfoDialog fileInfoDialog = new FileInfoDialog(list.get(0));
                                        fileInfoDialog.show(getSupportFragmentManager(), "");
                                    } else {
                                        FolderInfoDialog folderInfoDialog = new FolderInfoDialog(list);
                                        folderInfoDialog.show(getSupportFragmentManager(), "");
                                    }
                                    return true;

                                case R.id.share:
                                    collectedPaths = new ArrayList<String>();
                                    ArrayList<String> getSelectedPathList = adapter.getSelectedPaths();
                                    for (int count = 0; count < getSelectedPathList.size(); count++) {
                                        collectFiles(new File(getSelectedPathList.get(count)));
                                    }
                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                                    shareIntent.setType("image/*");
                                    ArrayList<Uri> ALU = new ArrayList<Uri>();
                                    // From API 24 each file becomes a FileProvider content URI;
                                    // earlier versions use file URIs.
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        for (int fil = 0; fil < collectedPaths.size(); fil++) {
                                            ALU.add(FileProvider.getUriForFile(SearchActivity.this, "com.tech.filemanager.provider", new File(collectedPaths.get(fil))));
                                        }
                                    } else {
                                        for (int fil = 0; fil < collectedPaths.size(); fil++) {
                                            ALU.add(Uri.fromFile(new File(collectedPaths.get(fil))));
                                        }
                                    }
                                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ALU);
                                    startActivity(shareIntent);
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
                break;

            case R.id.lv_rename:
                ArrayList<String> rename = adapter.getSelectedPaths();
                // Renaming needs exactly one selected path; any other count only shows a toast.
                if (rename.size() == 1) {
                    File oldFile = new File(rename.get(0));
                    final File oldPath = new File(oldFile.getAbsolutePath());
                    CreateFolderDialog folderDialog;
                    try {
                        folderDialog = new CreateFolderDialog(new CreateFolderDialog.CreateFolderListener() {
                            @Override
                            public void onConfirm(View view, Dialog dialog, String name) {
                                boolean renameStatus = false;
                                File newFile;
                                // A folder takes the typed name as is. A file keeps its last
                                // extension: "photo.jpg" renamed to "holiday" becomes
                                // "holiday.jpg".
                                if (oldFile.isDirectory()) {
                                    newFile = new File(oldPath.getParentFile(), name);
                                    renameStatus = oldFile.renameTo(newFile);
                                } else {
                                    String extension = oldFile.getAbsolutePath();
                                    try {
                                        // A name without a dot makes substring throw, so the
                                        // extension becomes empty and the file takes the typed
                                        // name alone.
                                        extension = extension.substring(extension.lastIndexOf("."));
                                    } catch (Exception ex) {
                                        extension = "";
                                    }
                                    newFile = new File(oldPath.getParentFile(), name + extension);
                                    // Another file of that name is kept: the dialog stays.
                                    if (newFile.exists() && !newFile.getAbsolutePath().equalsIgnoreCase(oldPath.getAbsolutePath())) {
                                        Toast.makeText(getApplicationContext(), "File already exists", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    renameStatus = oldFile.renameTo(newFile);
                                }
                                if (renameStatus) {
                                    // After a successful rename the new path is queued on
                                    // mediaIndexer and scanned at once, and onBackPressed reloads
                                    // the results. The dialog is dismissed in either case.
                                    mediaIndexer.queue.add(new String[]{newFile.getAbsolutePath()});
                                    mediaIndexer.scanNext();
                                    onBackPressed();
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
                        Bundle bundle = new Bundle();
                        try {
                            // The name field is prefilled with the name up to its last dot, for
                            // example "report.final.pdf" gives "report.final". A name with no dot
                            // throws, and the whole name is used.
                            bundle.putString("Name", oldFile.getName().substring(0, oldFile.getName().lastIndexOf(".")));
                        } catch (Exception e) {
                            bundle.putString("Name", oldFile.getName());
                        }
                        folderDialog.setArguments(bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the dialog cannot be built, the case ends here, so show is never
                        // called on an unset dialog.
                        break;
                    }
                    try {
                        folderDialog.show(getSupportFragmentManager(), "");
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "please select only single item!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Extracts ZipFile into ExtractLocation/getfilename, creating that folder first. It returns
     * true after reading every entry, and false on any IOException.
     */
    public static boolean unzipFile(SearchActivity context, String ZipFile, String getfilename, String ExtractLocation) {
        boolean z = false;
        File zipdirectory = new File(new File(ExtractLocation), getfilename);

        if (!zipdirectory.isDirectory()) {
            zipdirectory.mkdirs();
        }

        ZipInputStream zis = null;
        FileOutputStream fout = null;
        try {
            FileInputStream fis = new FileInputStream(ZipFile);
            zis = new ZipInputStream(new BufferedInputStream(fis));

            final int BUFFER_SIZE = 1024;
            // Entries are checked against this canonical base path, so every file written stays
            // inside the extraction folder.
            final String basePath = zipdirectory.getCanonicalPath();

            ZipEntry ze = null;
            while ((ze = zis.getNextEntry()) != null) {
                String entryName = ze.getName();
                File target = new File(zipdirectory.getAbsoluteFile(), entryName);
                String targetPath = target.getCanonicalPath();
                // Skips entries whose canonical target lies outside the base. With base
                // "/s/out/1", entry "../x.txt" resolves to "/s/out/x.txt" and is skipped. The
                // added separator also rejects a sibling such as "/s/out/10/a".
                if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
                    zis.closeEntry();
                    continue;
                }
                if (ze.isDirectory()) {
                    // Folder entries go into the same target folder as the files
                    File fmd = target;
                    fmd.mkdirs();
                } else {
                    // Parent folders are created for each file, so files extract even when their
                    // folder entries are missing or come later in the archive.
                    target.getParentFile().mkdirs();
                    fout = new FileOutputStream(target);
                    int count;
                    byte[] buffer = new byte[BUFFER_SIZE];

                    while ((count = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                    }
                    // Each output stream is closed after its entry. The finally block closes the
                    // last one again, which has no effect on a closed FileOutputStream.
                    fout.close();
                    zis.closeEntry();
                }

            }

            zis.close();
            // Only IOException is caught here. Other runtime exceptions reach the caller, whose
            // catch dismisses the dialog without scanning.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return z;
        } finally {
            closeQuietly(fout);
            closeQuietly(zis);
        }
    }

    /**
     * Opens a contact card with the vcf MIME type. From API 24 it uses a FileProvider content URI
     * with a read grant; earlier versions use a file URI. The activity context is passed, so no
     * new-task flag is needed.
     */
    public static void openVcfFile(SearchActivity context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri Path1 = FileProvider.getUriForFile(context, "com.tech.filemanager.provider", file);
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String mimeType = mime.getMimeTypeFromExtension("vcf");
            Intent intent1 = new Intent("android.intent.action.VIEW");
            intent1.setDataAndType(Path1, mimeType);
            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent1);
        } else {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String mimeType = mime.getMimeTypeFromExtension("vcf");
            Intent intent1 = new Intent("android.intent.action.VIEW");
            intent1.setDataAndType(Uri.fromFile(file), mimeType);
            context.startActivity(intent1);
        }
    }

    /**
     * Closes c if it is not null. An IOException from close is printed and not thrown, so a
     * finally block can call this on every stream.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends every regular file at or below pkg to collectedPaths, depth first, and returns that
     * shared list. A file argument adds only itself, and empty folders add nothing.
     */
    public ArrayList<String> collectFiles(File pkg) {
        if (pkg.isDirectory()) {
            File[] children = new File[0];
            try {
                children = pkg.listFiles();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // For an unreadable folder listFiles returns null, so children.length throws and
                // the outer catch skips that folder's contents.
                for (int i = 0; i < children.length; i++) {
                    try {
                        if (children[i].isDirectory()) {
                            collectFiles(children[i]);
                        } else {
                            this.collectedPaths.add(children[i].getAbsolutePath());
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        } else {
            this.collectedPaths.add(pkg.getAbsolutePath());
        }
        return this.collectedPaths;
    }

    @Override
    public void onBackPressed() {
        // In selection mode, back leaves selection and reruns the query with the current text, so
        // items is rebuilt from fresh FileItem2 objects; the screen stays open.
        if (selectionMode) {
            getLoaderManager().destroyLoader(11);
            selectionMode = false;
            sortIcon.setVisibility(View.VISIBLE);
            selectAllIcon.setVisibility(View.GONE);
            selectionMenu.setVisibility(View.GONE);
            Bundle args = new Bundle();
            args.putString("searchKeywoed", searchInput.getText().toString());
            getLoaderManager().restartLoader(11, args, SearchActivity.this);
        } else {
            // Outside selection mode the normal back handling runs and the activity finishes.
            getOnBackPressedDispatcher().onBackPressed();
            finish();
        }
    }

    /**
     * Deletes children before their parent, so each folder is empty by the time its own delete
     * runs. Every deleted path is recorded in pendingPaths for the next scan.
     */
    public void deleteRecursively(final String folder) {
        final File file = new File(folder);
        ArrayList<File> folders = new ArrayList<>();
        if (file.isDirectory()) {
            if (file.exists()) {
                final File[] files = file.listFiles();
                // An unreadable folder gives null here; the method returns without deleting it or
                // recording any path.
                if (files == null) return;

                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i].getPath());
                    folders.add(files[i]);
                }
            } else {
                this.pendingPaths.add(file.getAbsolutePath());
            }
            folders.add(file);
            for (File folderItem : folders) {
                folderItem.delete();
                this.pendingPaths.add(folderItem.getAbsolutePath());
            }
        } else {
            file.delete();
            this.pendingPaths.add(file.getAbsolutePath());
        }
    }





    /**
     * Builds a FileItem2 from the file system. For folders, size is the sum of the direct child
     * files only and count is the number of direct children; for files, size is the file length.
     */
    public FileItem2 buildFileItem(File path) {
        String name = path.getName();
        String fullpath = path.getPath();
        // The modification time is formatted to a day string and parsed back, so md holds midnight
        // of that day; for example, a file changed at 14:30 gets the start of that date.
        String date = this.dateFormat.format (path.lastModified());
        Date md;
        long size;
        int count;
        try {
            md = this.dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            md = null;
        }
        boolean isFile = path.isFile();
        boolean isDirectory = path.isDirectory();
        boolean isHidden = path.isHidden();
        size = 0;
        count = 0;
        try {
            if (path.isDirectory()) {
                try {
                    // An unreadable folder makes listFiles return null, so both blocks below throw
                    // and leave count and size at 0.
                    count = path.listFiles().length;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                try {
                    File[] listFiles = path.listFiles();
                    int length = listFiles.length;
                    // Subfolders add nothing to size. For example, a folder holding files of 100
                    // and 50 bytes plus one subfolder gets count 3 and size 150.
                    for (int i = 0; i < length; i++) {
                        File file = listFiles[i];
                        if (file.isFile()) {
                            size += file.length();
                        } else {
                            size += 0;
                        }
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            } else if (path.isFile()) {
                size = path.length() + 0;
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        // Passes false in the sixth argument for every item built here.
        return new FileItem2(name, fullpath, date, isFile, isDirectory, false, size, md, isHidden, path, count);
    }




}
