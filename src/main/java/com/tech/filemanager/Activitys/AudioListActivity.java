/*
 * Lists the music files that sit directly in one folder and offers copy, move, delete, rename,
 * compress, share and info on a multi-row selection. A CursorLoader with id 8 queries the
 * MediaStore audio table in the order chosen by MyApplication.getSorting. onLoadFinished keeps the
 * rows whose parent folder matches shortcutPath and rebuilds songs, which AudioAdapter renders; a
 * null entry in songs stands for a native ad row. Selection lives in each Song's checked flag plus
 * selectionMode, and the toolbar swaps the sort button for the select-all button and the selection
 * menu to match. File operations pass their paths through the static MyApplication.selectedPaths
 * and MyApplication.counter to PasteTask or CopyFilesTask, collect touched paths in changedPaths
 * for media rescans, and then destroy loader 8 so a fresh query can rebuild the list.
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

import app.callbacks.AudioListScanListener;
import app.callbacks.AudioLoaderRunnable;
import app.callbacks.AudioLoaderRunnable2;
import app.callbacks.AudioMediaScanListener;
import app.callbacks.ThemedLaunchActivity;

import app.dialog.AudioPlayerDialog;
import app.dialog.CreateFolderDialog;
import app.dialog.DeleteDialog;
import app.dialog.FileInfoDialog;
import app.dialog.FileManagerDialog;
import app.dialog.FolderInfoDialog;
import app.dialog.ProgressDialog2;
import app.dialog.SortDialog;

import app.ui.widget.MediaScanQueue;
import app.ui.widget.ScanCallback;

import ads.AdHelper;
import ads.DeviceUtils;

import app.ui.widget.SpaceItemDecoration;
import com.bumptech.glide.request.RequestOptions;
import ui.StatusBarHelper;
import com.bumptech.glide.Glide;
import art.ArtDefaults;
import model.Song;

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
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves as the loader callback for the MediaStore cursor and as the single click listener for the
 * back, sort, select-all and selection-menu views. onClick dispatches on the clicked view's id.
 */
public class AudioListActivity extends ThemedLaunchActivity implements LoaderManager.LoaderCallbacks, View.OnClickListener {

    /**
     * Placeholder taken from ArtDefaults; onCreate merges it into the default Glide request
     * options of the application context.
     */
    public final RequestOptions artOptions = new RequestOptions().placeholder(ArtDefaults.placeholderDrawable);
    public RecyclerView recyclerView;
    public AudioAdapter adapter;
    /**
     * Rows of the list in display order. onLoadFinished replaces the whole list on each load, and
     * the adapter, span lookup and click handlers read this field on every call rather than
     * keeping a copy. A null entry marks the ad row, which is only ever inserted at index 4.
     */
    public ArrayList<Song> songs = new ArrayList<>();
    /**
     * Scans batches of changed paths; its onBatchScanned callback destroys and re-creates loader
     * 8, so a scan started after delete, compress or paste also refreshes the list.
     */
    public MediaScanQueue mediaScanner;
    public ImageView backButton, sortButton, selectAllButton;
    public LinearLayout selectionMenu,copyLayout,cutLayout,renameLayout,deleteLayout,moreLayout;
    /**
     * True while rows show checkboxes and a tap toggles a row instead of opening the player. A
     * long press sets it; it is cleared when the checked count drops to zero, by deselect-all, by
     * exitSelectionMode and by both tasks' onPostExecute.
     */
    public boolean selectionMode = false;
    /**
     * Folder whose direct children are listed, read from the "ShorcutPath" extra. Each row's
     * parent folder is compared to it case-insensitively; if the extra is absent the comparison
     * throws for every row, the per-row catch swallows it, and the list stays empty.
     */
    public String shortcutPath;
    public TextView titleText;
    /**
     * Set from DeviceUtils.isTablet. When true, the list uses one column, the item_audio_list
     * layout and album art; when false, it uses four columns, item_audio_list1 and placeholder
     * icons only.
     */
    public boolean isSingleColumn;
    /**
     * Paths touched by the last file operation, handed to mediaScanner so the MediaStore catches
     * up. Copy, cut and rename add the source paths, the tasks add target paths, and every reload
     * path resets it to a new list.
     */
    public ArrayList<String> changedPaths = new ArrayList<String>();
    /**
     * Flattened file list built by collectFiles for the share intent. It is reset before each
     * share because collectFiles only appends.
     */
    public ArrayList<String> shareFiles = new ArrayList<String>();
    /**
     * Four music icons chosen per row by position modulo the list size. For example, position 6
     * uses index 2 and position 9 uses index 1.
     */
    public ArrayList<Integer> placeholderIcons = new ArrayList<Integer>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shorcute);


        // Sizes or pads the status-bar view of this layout through StatusBarHelper.
        StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));

        recyclerView = findViewById(R.id.rv_shorcute);
        titleText =  findViewById(R.id.tv_title);


        // The order here fixes which icon each position gets, because binding picks an icon by
        // position % 4.
        placeholderIcons.add(R.drawable.ic_path_music);
        placeholderIcons.add(R.drawable.ic_path_music1);
        placeholderIcons.add(R.drawable.ic_path_music2);
        placeholderIcons.add(R.drawable.ic_path_music3);

        // The title comes from the "Foldername" extra and falls back to "Recent" when the extra is
        // missing or empty. getStringExtra is called again for each check, so all three calls read
        // the same extra.
        if (getIntent().getStringExtra("Foldername")!=null&&!getIntent().getStringExtra("Foldername").equalsIgnoreCase("")) {
            titleText.setText(getIntent().getStringExtra("Foldername"));
        }else{
            titleText.setText("Recent");
        }


        selectionMenu = findViewById(R.id.lv_selectionMenu);
        backButton = findViewById(R.id.iv_back);
        sortButton = findViewById(R.id.iv_sortby);
        selectAllButton = findViewById(R.id.iv_selection_all);
        // Sets the default options for every Glide request made with the application context: the
        // ic_default_music placeholder, combined through apply with artOptions, which carries its
        // own placeholder.
        Glide.with(getApplicationContext()).applyDefaultRequestOptions(new RequestOptions()
                .placeholder(R.drawable.ic_default_music)
                .apply(artOptions));
        adapter = new AudioAdapter();
        // Item size does not depend on adapter contents, so RecyclerView can skip re-measuring
        // itself when the data changes.
        recyclerView.setHasFixedSize(true);

        isSingleColumn = DeviceUtils.isTablet(AudioListActivity.this);

        // Starts loading a native ad if none is ready yet. AdHelper.adLoadable is checked again in
        // onLoadFinished to decide whether an ad row is inserted at all.
        if (!AdHelper.adLoadable) {
            AdHelper.preloadNativeAd(AudioListActivity.this);
        }


        // One column on tablets, with 8 of spacing passed to SpaceItemDecoration.
        if (isSingleColumn) {
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),1));
            recyclerView.addItemDecoration(new SpaceItemDecoration(8));
        }else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
            // In the four-column grid the ad row, a null entry, spans all 4 columns so it takes a
            // full row, and every song takes 1. If the lookup runs while songs is shorter than the
            // adapter expects, the IndexOutOfBoundsException is caught and the default span of 1
            // is returned.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    try {
                        if (songs.get(i) == null) {
                            return 4;
                        }else {
                            return 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return 1;
                }
            });
            // Five units of spacing between grid cells, versus 8 in the single-column list.
            recyclerView.addItemDecoration(new SpaceItemDecoration(5));
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        recyclerView.setAdapter(adapter);
        // Id 8 is the only loader id used in this activity. initLoader reuses an existing loader
        // with that id, so every reload first calls destroyLoader(8) to force onCreateLoader to
        // build a new query with the current sort.
        getLoaderManager().initLoader(8, null, this);


        // Read after the loader is started; onLoadFinished uses it to filter rows.
        shortcutPath = getIntent().getStringExtra("ShorcutPath");
        // MediaScanQueue reports each scanned file and then the end of a batch. Only the batch
        // callback matters for the list.
        mediaScanner = new MediaScanQueue(this, new ScanCallback() {
            @Override
            public void onFileScanned(String s, Uri uri) {
                // Logging only; per-file scan results are not used.
                System.out.println("====>>>> MediaScan ===>>> " + s);
            }

            // After a batch is scanned the MediaStore reflects deletes, renames and new files.
            // Destroying loader 8 and re-initialising it on the UI thread runs a new query.
            // changedPaths is reset so the next operation starts from an empty list.
            @Override
            public void onBatchScanned(String[] paths) {
                getLoaderManager().destroyLoader(8);
                changedPaths = new ArrayList<>();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getLoaderManager().initLoader(8, null, AudioListActivity.this);
                    }
                });
            }
        });

        copyLayout = findViewById(R.id.lv_copy);

        cutLayout = findViewById(R.id.lv_cut);

        deleteLayout = findViewById(R.id.lv_delete);

        renameLayout = findViewById(R.id.lv_rename);

        moreLayout = findViewById(R.id.lv_more);

        // All toolbar and selection-menu views share the activity as their listener, and onClick
        // tells them apart by view id.
        backButton.setOnClickListener(this);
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
    public Loader<Cursor> onCreateLoader(int loader, Bundle data) {
        CursorLoader loaderR = null;
        if (loader == 8) {
            int sortType = MyApplication.getSorting(AudioListActivity.this);
            if (sortType == 0) {
                loaderR = new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,null, MediaStore.Audio.Media.IS_MUSIC + " != 0", null,MediaStore.Audio.Media.TITLE + " ASC");
            } else if (sortType == 1) {
                loaderR = new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,null, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE + " DESC");
            } else if (sortType == 2) {
                loaderR = new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,null, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DATE_ADDED + " ASC");
            } else if (sortType == 3) {
                loaderR = new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,null, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
            } else if (sortType == 4) {
                loaderR = new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,null, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.SIZE + " ASC");
            } else if (sortType == 5) {
                loaderR = new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,null, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.SIZE + " DESC");
            }
        }
        return loaderR != null ? loaderR : new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,null, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE + " DESC");
    }

    @Override
    public void onLoadFinished(Loader loader, Object o) {
        Cursor cursor = (Cursor) o;
        try {
            if (loader.getId() != 8)
                return;
            // A new list replaces the old one, so rows from a previous folder or sort order never
            // mix in; the adapter sees it after the notify call below.
            songs = new ArrayList<>();
            try {
                // The do-while body runs once even on an empty cursor. In that case moveToFirst
                // returns false, getString throws, the inner catch swallows it, moveToNext returns
                // false, and songs stays empty.
                cursor.moveToFirst();
                do {
                    try {
                        File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                        // Only files whose parent is exactly shortcutPath are kept, so files in
                        // subfolders are excluded. The case-insensitive match means
                        // "/sdcard/Music" also accepts rows under "/SDCARD/music".
                        if (shortcutPath.equalsIgnoreCase(file.getParentFile().getAbsolutePath())) {
                            try {
                                // Song is built from the media id, album id, artist, title, DATA
                                // path, display name and duration, the last read as a string.
                                // getColumnIndex returns -1 for a missing column, which makes the
                                // getter throw, and that row is dropped by the catch below.
                                final int albumColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
                                songs.add(new Song(cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID)),
                                        cursor.getInt(albumColumn),
                                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)),
                                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)),
                                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)),
                                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)),
                                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))));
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

            try {
                // The ad row is inserted only when an ad can load and there are at least 5 songs.
                // The null goes in at index 4, so it shows as the fifth row. For example, 7 songs
                // become 8 entries, with songs 5 to 7 moved to indices 5 to 7 and the ad at 4,
                // while 4 songs get no ad row.
                if (AdHelper.adLoadable) {
                    if (songs.size() >= 5) {
                        songs.add(4, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A full refresh, because both the list object and its size may have changed.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }


    @Override
    public void onBackPressed() {
        if (selectionMode) {
            exitSelectionMode();
        }else{
            super.onBackPressed();
        }
    }


    /**
     * Renders the outer songs list directly. A null entry becomes an ad row and any other entry
     * becomes a song row, and selection clicks write back into Song.checked.
     */
    public class AudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View types returned by getItemViewType; a null entry in songs maps to adViewType.
         */
        public int songViewType = 0, adViewType = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == adViewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_google_native, parent, false);
                return new AdViewHolder(view);
            }
            View v;
            if (isSingleColumn) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_list, parent, false);
            }else{
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_list1, parent, false);
            }
            return new AudioViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return songs.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (songs.get(position) == null) {
                return adViewType;
            }
            return songViewType;
        }


        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            int itemViewType = getItemViewType(position);
            if (itemViewType == songViewType) {
                final AudioViewHolder myholder = (AudioViewHolder) holder;
                final Song song = songs.get(position);
                try {
                    myholder.titleView.setText(song.title);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (isSingleColumn) {
                        try {
                            // The cycled icon is set first so the row shows an icon while Glide
                            // loads; the same icon is the error fallback.
                            int pos = position % placeholderIcons.size();
                            myholder.artImage.setImageResource(placeholderIcons.get(pos));
                            // Loads album art through the media content URI built from the song's
                            // media id. When no art can be loaded, Glide shows the same cycled
                            // placeholder instead.
                            Glide.with(getApplicationContext())
                                    .load("content://media/external/audio/media/" + song.id + "/albumart")
                                    .error(placeholderIcons.get(pos))
                                    .into(myholder.artImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        // The grid layout never loads album art, only the cycled icon.
                        int pos = position % placeholderIcons.size();
                        myholder.artImage.setImageResource(placeholderIcons.get(pos));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // MediaStore's "<unknown>" artist value is shown as "Unknown", compared
                    // without case. A null artist throws here and is caught, leaving the view's
                    // previous text.
                    if (song.artist.equalsIgnoreCase("<unknown>")) {
                        myholder.artistView.setText("Unknown");
                    }else{
                        myholder.artistView.setText(song.artist);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Checkbox icons show song.checked only in selection mode; outside it the box is
                // gone from layout.
                if (selectionMode) {
                    myholder.checkBox.setVisibility(View.VISIBLE);
                    if (song.checked) {
                        myholder.checkBox.setImageResource(R.drawable.ic_cb_select1);
                    }else{
                        myholder.checkBox.setImageResource(R.drawable.ic_cb_unselect1);
                    }
                }else{
                    myholder.checkBox.setVisibility(View.GONE);
                }

                // Outside selection mode a tap opens the player on the list of all songs; inside
                // it, the tap toggles this song and updates the toolbar.
                myholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!selectionMode) {
                            try {

                                // Media ids of every non-null row in display order, i.e. the list
                                // without the ad row, used as the player's queue.
                                ArrayList<Integer> ids = new ArrayList<>();
                                for (int i = 0; i <songs.size(); i++) {
                                    if (songs.get(i) != null) {
                                        ids.add(songs.get(i).id);
                                    }
                                }

                                // For example, tapping position 6 while the ad sits at index 4
                                // sends 5, which is that song's index in ids; positions 0 to 3
                                // pass through unchanged.
                                int pos = position;
                                // Rows after the ad row at index 4 stand one place earlier in ids.
                                if (position > 4 && songs.get(4) == null) {
                                    pos -= 1;
                                }

                                // The player gets the id list, the start index and id_or_path set
                                // to 0 through its arguments bundle.
                                AudioPlayerDialog audioPlayerDialog = new AudioPlayerDialog();
                                Bundle bundle = new Bundle();
                                bundle.putIntegerArrayList("_ids", ids);
                                bundle.putInt("position", pos);
                                bundle.putInt("id_or_path", 0);
                                audioPlayerDialog.setArguments(bundle);
                                audioPlayerDialog.show(getSupportFragmentManager(),"");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            try {
                                // Flips this song's checked flag; countSelected below counts the
                                // new state.
                                if (song.checked) {
                                    song.checked = false;
                                }else{
                                    song.checked = true;
                                }
                                int selectedCount = countSelected();
                                // When the last check is removed, selection mode ends by itself.
                                // No clearSelection call is needed because nothing is checked.
                                if (selectedCount == 0) {
                                    selectionMode = false;
                                    selectAllButton.setVisibility(View.GONE);
                                    sortButton.setVisibility(View.VISIBLE);
                                    selectionMenu.setVisibility(View.GONE);

                                }else{
                                    // "All selected" does not count the ad row. For example, 8
                                    // entries including the ad with 7 checked shows the
                                    // unselect-all icon, while 6 checked shows the empty icon.
                                    if (selectedCount == songs.size() - (songs.contains(null) ? 1 : 0)) {
                                        selectAllButton.setImageResource(R.drawable.ic_unselect_all);
                                        selectionMenu.setVisibility(View.VISIBLE);

                                    }else{
                                        selectAllButton.setImageResource(R.drawable.ic_select_empty);
                                        selectionMenu.setVisibility(View.VISIBLE);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Rebinds every row so checkboxes appear, disappear or change icon to
                            // match the new state.
                            notifyDataSetChanged();
                        }
                    }
                });

                myholder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // A long press turns on selection mode and swaps the toolbar to the
                        // selection menu.
                        selectionMode = true;
                        try {
                            sortButton.setVisibility(View.GONE);
                            selectAllButton.setVisibility(View.VISIBLE);
                            selectionMenu.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // performClick runs the click listener above with selectionMode now true,
                        // so the pressed row is also checked. Returning true consumes the long
                        // press so no plain click follows.
                        view.performClick();
                        return true;
                    }
                });

            } else if (itemViewType == adViewType) {
                final AdViewHolder adViewHolder = (AdViewHolder) holder;
                // The ad is requested again on every bind of an ad row.
                AdHelper.loadNativeAd(AudioListActivity.this,adViewHolder.adContainer);
            }
        }

        /**
         * Holds a song row's art, checkbox, title and artist views; both song layouts must provide
         * these ids.
         */
        public class AudioViewHolder extends RecyclerView.ViewHolder {
            public ImageView artImage, checkBox;
            public TextView artistView, titleView;

            public AudioViewHolder(View view) {
                super(view);
                artImage = view.findViewById(R.id.iv_song);
                titleView = view.findViewById(R.id.tv_songname);
                artistView = view.findViewById(R.id.tv_artistname);
                checkBox = view.findViewById(R.id.iv_checkbox);
            }
        }


        /**
         * Holds a native-ad row; adContainer is the view AdHelper loads the ad into.
         */
        public class AdViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout adLayout;
            public LinearLayout adContainer;

            public AdViewHolder(View itemView) {
                super(itemView);
                adContainer = itemView.findViewById(R.id.lv_nativeads);
                adLayout = itemView.findViewById(R.id.google_native_lv);
            }
        }



        /**
         * Paths of checked songs in list order. The ad row is skipped by the null check, and the
         * result is a new list each call.
         */
        public ArrayList<String> getSelectedPaths() {
            ArrayList<String> list = new ArrayList<>();
            try {
                for (int i = 0; i < songs.size(); i++) {
                    try {
                        if (songs.get(i) != null) {
                            if (songs.get(i).checked) {
                                list.add(songs.get(i).path);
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
         * Unchecks every entry. The null ad entry throws a NullPointerException, which the
         * per-item catch absorbs so the loop goes on to later songs.
         */
        public void clearSelection() {
            try {
                for (int i = 0; i < songs.size(); i++) {
                    try {
                        songs.get(i).checked = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Counts checked songs, skipping the ad row; used for the all-selected test and for
         * leaving selection mode at zero.
         */
        public int countSelected() {
            int count = 0;
            for (int i = 0; i < songs.size(); i++) {
                if (songs.get(i) != null) {
                    if (songs.get(i).checked) {
                        count++;
                    }
                }
            }
            return count;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

                case R.id.iv_selection_all:
                // Works as a toggle. If every song is checked, with the ad row excluded from the
                // total, it unchecks all and leaves selection mode; otherwise it checks every
                // song, where the null ad entry throws and is skipped, and switches to the
                // unselect-all icon.
                try {
                    int totalSize = songs.size();
                    if (songs.contains(null)) {
                        totalSize -= 1;
                    }
                    if (adapter.countSelected() == totalSize) {
                        adapter.clearSelection();
                        selectionMode = false;
                        adapter.notifyDataSetChanged();
                        selectAllButton.setVisibility(View.GONE);
                        selectionMenu.setVisibility(View.GONE);
                        sortButton.setVisibility(View.VISIBLE);
                    }else{
                        for (int i = 0; i < songs.size(); i++) {
                            try {
                                songs.get(i).checked = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        selectAllButton.setImageResource(R.drawable.ic_unselect_all);
                        adapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.iv_sortby:
                try {
                    // When the dialog reports an applied sort, loader 8 is destroyed and
                    // re-created so onCreateLoader reads MyApplication.getSorting again and
                    // re-sorts the list.
                    SortDialog sortDialog = new SortDialog(new SortDialog.SortListener() {
                        @Override
                        public void onSortApplied(Dialog dialog) {
                            getLoaderManager().destroyLoader(8);
                            changedPaths = new ArrayList<>();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getLoaderManager().initLoader(8, null, AudioListActivity.this);
                                }
                            });
                        }
                    });
                    sortDialog.show(getSupportFragmentManager(),"");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

                case R.id.lv_copy:
                try {
                    // MyApplication.counter tells PasteTask what to do with
                    // MyApplication.selectedPaths: 1 copies, 2 moves, 0 means nothing pending. Both
                    // are app-wide static fields, so only one copy, cut, compress or rename can be
                    // pending at a time.
                    MyApplication.counter = 1;
                    // A fresh list receives a copy of the current selection, so later changes to
                    // the Song flags do not alter what PasteTask copies. The sources also go into
                    // changedPaths.
                    MyApplication.selectedPaths = new ArrayList<>();
                    MyApplication.selectedPaths.addAll(adapter.getSelectedPaths());
                    changedPaths.addAll(MyApplication.selectedPaths);
                    // The user picks a destination folder; PasteTask then copies into it because
                    // counter is 1. The dialog is opened with type 0 and cannot be cancelled by
                    // touching outside.
                    FileManagerDialog dialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                        @Override
                        public void onSelect(Dialog dialog, String path, int file) {
                            new PasteTask(path).execute();
                            dialog.dismiss();
                        }
                    });
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",0);
                    dialog.setArguments(bundle);
                    dialog.setCancelable(false);
                    dialog.show(getSupportFragmentManager(),"");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

                case R.id.lv_cut:
                    // Same as copy except counter is 2, so PasteTask moves with renameTo instead
                    // of copying bytes. The dialog is opened with type 1.
                    MyApplication.counter = 2;
                    MyApplication.selectedPaths = new ArrayList<>();
                    MyApplication.selectedPaths.addAll(adapter.getSelectedPaths());
                    changedPaths.addAll(MyApplication.selectedPaths);
                    try {
                        FileManagerDialog dialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                            @Override
                            public void onSelect(Dialog dialog, String path, int file) {
                                new PasteTask(path).execute();
                                dialog.dismiss();
                            }
                        });

                        Bundle bundle = new Bundle();
                        bundle.putInt("type",1);
                        dialog.setArguments(bundle);
                        dialog.setCancelable(false);
                        dialog.show(getSupportFragmentManager(),"");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                    case R.id.lv_delete:
                    try {
                        // After confirmation each selected file is deleted on the UI thread and
                        // its path is queued for a rescan whether or not the delete returned true.
                        // The scan's batch callback then reloads the list.
                        DeleteDialog deleteDialog = new DeleteDialog(new DeleteDialog.DeleteListener() {
                            @Override
                            public void onDelete(Dialog dialog) {
                                ArrayList<String> paths = adapter.getSelectedPaths();
                                paths.addAll(adapter.getSelectedPaths());
                                for (String path : paths) {
                                    File file = new File(path);
                                    file.delete();
                                    changedPaths.add(file.getAbsolutePath());
                                }
                                mediaScanner.scanFiles(changedPaths);
                                exitSelectionMode();
                                // Clearing the shared counter and paths drops any copy or cut that
                                // was set up earlier.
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
                        deleteDialog.show(getSupportFragmentManager(),"");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                    case R.id.lv_rename:
                        // Rename works on exactly one selected file; with zero or several it only
                        // shows a toast.
                        ArrayList<String> path = adapter.getSelectedPaths();
                        if (path.size() == 1) {
                            final File file=new File(path.get(0));
                            final File selected = new File(file.getAbsolutePath());

                            // counter is left as it is; CopyFilesTask reads only selectedPaths,
                            // which now holds this one path.
                            MyApplication.selectedPaths = new ArrayList<>();
                            MyApplication.selectedPaths.addAll(path);
                            changedPaths.addAll(MyApplication.selectedPaths);
                            CreateFolderDialog createFolderDialog;
                            try {
                                createFolderDialog = new CreateFolderDialog(new CreateFolderDialog.CreateFolderListener() {
                                    @Override
                                    public void onConfirm(View view, Dialog dialog, String folderName) {
                                        String ext = "";
                                        String path = selected.getAbsolutePath();
                                        // The extension is taken from the last dot of the file
                                        // name, e.g. "/sdcard/Music/song.mp3" gives ".mp3", and
                                        // appended to the typed name, so the user edits only the
                                        // base name.
                                        if (path != null && path.lastIndexOf(".") > path.lastIndexOf("/")) {
                                            // Only the extension is carried over.
                                            ext = path.substring(path.lastIndexOf("."));
                                        }
                                        // The new file lives in the same folder as the old one.
                                        File newFile = new File(selected.getParentFile(), folderName + "" + ext);
                                        // Another file of that name is kept: the dialog stays.
                                        if (newFile.exists() && !newFile.getAbsolutePath().equalsIgnoreCase(path)) {
                                            // The dialog stays open so the user can try another
                                            // name. A target that differs from the current path
                                            // only in case does not trigger this check.
                                            Toast.makeText(getApplicationContext(), "File already exists", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // The rename is a copy to the new file followed by
                                        // deleting the source, done by CopyFilesTask over
                                        // MyApplication.selectedPaths, which at this point holds just
                                        // this one path.
                                        new CopyFilesTask(newFile.getAbsolutePath()).execute();
                                        // The dialog closes right away while the copy runs in the
                                        // background behind its own progress dialog.
                                        try {
                                            dialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onCancel(View view, Dialog dialog, String folderName) {
                                        try {
                                            dialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                Bundle bundle = new Bundle();
                                try {
                                    // The dialog is pre-filled with the name before its last dot,
                                    // e.g. "song.mp3" gives "song". With no dot, lastIndexOf
                                    // returns -1, substring throws, and the full name such as
                                    // "README" is used.
                                    bundle.putString("Name", file.getName().substring(0, file.getName().lastIndexOf(".")));
                                }catch (Exception e){
                                    bundle.putString("Name", file.getName());
                                }
                                createFolderDialog.setArguments(bundle);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // If the dialog could not be built or set up, nothing is shown.
                                return;
                            }
                                try {
                                    createFolderDialog.show(getSupportFragmentManager(), "");
                                } catch (Exception e) {
                                }
                        }else{

                            Toast.makeText(getApplicationContext(),"please select only single item!",Toast.LENGTH_SHORT).show();
                        }
                        break;

                        case R.id.lv_more:
                        try {
                            // The popup is anchored to the tapped "more" view; setForceShowIcon
                            // exists only from API 29.
                            PopupMenu popupMenu = new PopupMenu(AudioListActivity.this,view);
                            popupMenu.getMenuInflater().inflate(R.menu.other_options,popupMenu.getMenu());
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                popupMenu.setForceShowIcon(true);
                            }
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    switch (item.getItemId()) {

                                        case R.id.share:
                                            // Directories in the selection are flattened into
                                            // their files by collectFiles, so shareFiles lists
                                            // only files.
                                            shareFiles = new ArrayList<>();
                                            ArrayList<String> paths = adapter.getSelectedPaths();
                                            for (int i = 0; i < paths.size(); i++) {
                                                collectFiles(new File(paths.get(i)));
                                            }
                                            Intent sharingIntent = new Intent();
                                            sharingIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                                            sharingIntent.setType("audio/*");
                                            ArrayList<Uri> files = new ArrayList<>();
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                for (int i = 0; i < shareFiles.size(); i++) {
                                                    files.add(FileProvider.getUriForFile(AudioListActivity.this, "com.tech.filemanager.provider",
                                                            new File(shareFiles.get(i))));
                                                }
                                            } else {
                                                for (int i = 0; i < shareFiles.size(); i++) {
                                                    files.add(Uri.fromFile(new File(shareFiles.get(i))));
                                                }
                                            }
                                            sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                                            startActivity(sharingIntent);
                                            return true;

                                        case R.id.compress:
                                            // counter 0 means no paste is pending while
                                            // compressing, and selectedPaths is filled with the
                                            // current selection for the zip loop below.
                                            MyApplication.counter = 0;
                                            MyApplication.selectedPaths = new ArrayList<>();
                                            MyApplication.selectedPaths.addAll(adapter.getSelectedPaths());
                                            try {
                                                FileManagerDialog dialog = new FileManagerDialog(new FileManagerDialog.SelectListener() {
                                                    @Override
                                                    public void onSelect(Dialog dialog, String path, int file) {
                                                        String zipFileName ;
                                                        try {
                                                            File gadgetsPath = new File(path);
                                                            // The archive is written into the chosen folder as
                                                            // "<current millis>.zip", so each compress makes a
                                                            // new file name.
                                                            zipFileName = gadgetsPath + "/"+ new Date().getTime() + ".zip";

                                                            BufferedInputStream origin = null;
                                                            ZipOutputStream out = null;

                                                            // set once at least one file has been fully written into the archive
                                                            boolean success = false;
                                                            try {
                                                                FileOutputStream dest = new FileOutputStream(zipFileName);
                                                                out = new ZipOutputStream(new BufferedOutputStream(
                                                                        dest));
                                                                // Each file is streamed into its entry in 1024-byte
                                                                // chunks.
                                                                byte data[] = new byte[1024];
                                                                for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                                                                    try {

                                                                        File srcFile = new File(MyApplication.selectedPaths.get(i));
                                                                        // A selected file is skipped if its path is the
                                                                        // chosen folder itself.
                                                                        if (!srcFile.getAbsolutePath().equalsIgnoreCase(path)) {
                                                                            Log.v("Compress",
                                                                                    "Adding: " + MyApplication.selectedPaths.get(i));
                                                                            FileInputStream fi = new FileInputStream(
                                                                                    MyApplication.selectedPaths.get(i));
                                                                            origin = new BufferedInputStream(fi,
                                                                                    1024);
                                                                            // Entries are flat: the name is the text after the
                                                                            // last "/", e.g. "/sdcard/Music/a.mp3" becomes
                                                                            // "a.mp3". A second entry with the same name raises
                                                                            // ZipException, an IOException, which the per-file
                                                                            // catch logs before going on.
                                                                            ZipEntry entry = new ZipEntry(
                                                                                    MyApplication.selectedPaths.get(i).substring(
                                                                                            MyApplication.selectedPaths.get(i)
                                                                                                    .lastIndexOf("/") + 1));
                                                                            out.putNextEntry(entry);
                                                                            int count;
                                                                            while ((count = origin.read(data, 0,
                                                                                    1024)) != -1) {
                                                                                out.write(data, 0, count);
                                                                            }
                                                                            success = true;
                                                                            origin.close();
                                                                        }
                                                                    } catch (IOException ex) {
                                                                        ex.printStackTrace();
                                                                    } finally {
                                                                        // Setting origin back to null keeps a later finally
                                                                        // from closing a stream that belongs to an earlier
                                                                        // file.
                                                                        closeQuietly(origin);
                                                                        origin = null;
                                                                    }
                                                                }
                                                                out.close();
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            } finally {
                                                                // A second close of an already closed
                                                                // ZipOutputStream does nothing, so this only matters
                                                                // when an exception skipped the close above.
                                                                closeQuietly(out);
                                                            }
                                                            // The new archive is scanned and the shared
                                                            // selection cleared only if at least one file went
                                                            // in. The toast with the zip path and the exit from
                                                            // selection mode happen in either case.
                                                            if (success) {
                                                                try {
                                                                    changedPaths.add(zipFileName);
                                                                    mediaScanner.scanFiles(changedPaths);
                                                                    MyApplication.counter = 0;
                                                                    MyApplication.selectedPaths = new ArrayList<>();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                            Toast.makeText(AudioListActivity.this.getApplicationContext(),
                                                                    "" + zipFileName, Toast.LENGTH_SHORT).show();
                                                            exitSelectionMode();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        dialog.dismiss();
                                                    }
                                                });
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("type",2);
                                                dialog.setArguments(bundle);
                                                dialog.setCancelable(false);
                                                dialog.show(getSupportFragmentManager(),"");

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;

                                        case R.id.info:
                                        // One selected path opens the file info dialog; zero or
                                        // several open the folder info dialog with the whole list.
                                        final ArrayList<String> paths1 = adapter.getSelectedPaths();
                                        if (paths1.size() == 1) {
                                            try {
                                                FileInfoDialog fileInfoDialog = new FileInfoDialog(paths1.get(0));
                                                fileInfoDialog.show(getSupportFragmentManager(), "");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }else{
                                            try {
                                                FolderInfoDialog folderInfoDialog = new FolderInfoDialog(paths1);
                                                folderInfoDialog.show(getSupportFragmentManager(),"");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        return true;
                                    }
                                    // Menu items not handled above are left to the default
                                    // handling.
                                    return false;
                                }
                            });
                            popupMenu.show();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;

        }
    }


    /**
     * Used by rename. It writes each path in MyApplication.selectedPaths to the single targetPath,
     * then deletes the source. A progress dialog is shown before the work starts and dismissed
     * afterwards.
     */
    @SuppressLint("StaticFieldLeak")
    public class CopyFilesTask extends AsyncTask<String, Integer, String> {
        /**
         * Created in onPreExecute and read from onProgressUpdate, both on the UI thread.
         */
        public ProgressDialog2 progressDialog;
        /**
         * Index of the file being copied, written on the background thread and read on the UI
         * thread by onProgressUpdate.
         */
        public int currentIndex = 0;
        /**
         * Full path of the new file. Unlike PasteTask's folder path, this names the file itself.
         */
        public String targetPath;
        /**
         * The enclosing activity; the task itself is what gets handed to AudioMediaScanListener
         * and AudioLoaderRunnable2.
         */
        public final AudioListActivity activity = AudioListActivity.this;

        public CopyFilesTask(String targetPath){
            this.targetPath = targetPath;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                MyApplication.selectedPaths.clear();
                MyApplication.selectedPaths=new ArrayList<String>();
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                changedPaths.clear();
                changedPaths=new ArrayList<>();
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                adapter.clearSelection();
                selectionMode = false;
                selectAllButton.setVisibility(View.GONE);
                sortButton.setVisibility(View.VISIBLE);
                selectionMenu.setVisibility(View.GONE);
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                getLoaderManager().destroyLoader(8);
                changedPaths = new ArrayList<>();
            }catch (Exception e){
                e.printStackTrace();
            }

            Handler handler = new Handler();
            handler.postDelayed(new AudioLoaderRunnable2(this),1000);
            try {
                if(progressDialog!=null && progressDialog.isAdded()) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog2();
            Bundle args = new Bundle(); args.putInt("type", 2);
            progressDialog.setArguments(args);
            progressDialog.show(getSupportFragmentManager(), "");
        }


        @Override
        public String doInBackground(String... strings) {
            try {
                File copyPath = new File(targetPath);
                boolean status = true;
                ArrayList<String> scanlist=new ArrayList<String>();
                for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                    try {
                        File file = new File(MyApplication.selectedPaths.get(i));
                        File target = new File(copyPath.getAbsolutePath());
                        // A file whose path already equals the target, compared without case, is
                        // left alone, so confirming the current name copies nothing.
                        if (!file.getAbsolutePath().equalsIgnoreCase(copyPath.getAbsolutePath()) && !file.getAbsolutePath().equalsIgnoreCase(target.getAbsolutePath())) {
                            currentIndex = i;
                            try {
                                InputStream ins = null;
                                OutputStream out = null;
                                try {
                                    // Opens the source by rebuilding its path from parent folder
                                    // and name, which gives the same file as file.
                                    ins = new FileInputStream(file.getParentFile().getAbsolutePath() + "/" + file.getName());
                                    out = new FileOutputStream(target.getAbsolutePath());
                                    byte[] buf = new byte[1024 * 10];
                                    long length, copied = 0;
                                    length = file.length();
                                    int len;

                                    // Progress is the percent of bytes copied so far; for example,
                                    // 25 KB of a 100 KB file publishes 25. A zero-length file
                                    // never enters the loop, so the division never runs with
                                    // length 0.
                                    while ((len = ins.read(buf)) != -1) {
                                        copied += len;
                                        publishProgress((int) (100 * copied / length));
                                        out.write(buf, 0, len);
                                    }
                                    ins.close();
                                    out.flush();
                                    out.close();
                                    // The source is deleted only after the output stream is
                                    // closed; any exception before this point leaves the source in
                                    // place.
                                    if (file.delete()) {
                                        file.deleteOnExit();
                                    }
                                } catch (FileNotFoundException e) {
                                    Log.e("tag", e.getMessage());
                                } catch (Exception e2) {
                                    Log.e("tag", e2.getMessage());
                                } finally {
                                    closeQuietly(ins);
                                    closeQuietly(out);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // The old path is rescanned so the MediaStore drops it; the new path
                            // goes through mediaScanner instead.
                            scanlist.add(file.getAbsolutePath());
                            changedPaths.add(target.getAbsolutePath());
                        }
                        // status turns false on the last index, so the empty wait loop below falls
                        // through once the loop has ended.
                        if (i == MyApplication.selectedPaths.size()-1) {
                            status = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                while (status) {
                }
                boolean scanStatus = true;
                if (scanlist.size() != 0) {
                    for (int i = 0; i < scanlist.size(); i++) {
                        try {
                            // Each pass submits the whole scanlist array with
                            // AudioMediaScanListener as the callback; scanStatus turns false on
                            // the last pass.
                            MediaScannerConnection.scanFile(getApplicationContext(),
                                    scanlist.toArray(new String[scanlist.size()]), null,
                                    new AudioMediaScanListener(
                                            this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (i == scanlist.size() - 1) {
                            scanStatus = false;
                        }
                    }
                }else{
                    scanStatus = false;
                }
                while (scanStatus) {
                }
                try {
                    // Scanning the new path lets the MediaScanQueue batch callback restart loader
                    // 8 as well.
                    mediaScanner.scanFiles(changedPaths);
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
            try {
                progressDialog.updateProgress(currentIndex, progress[0], MyApplication.selectedPaths.size(),5);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }




    /**
     * Copies (counter 1) or moves (counter 2) every path in MyApplication.selectedPaths into the
     * folder targetPath, keeping each file's name. New paths are collected in changedPaths and
     * moved-away paths in scanlist for rescanning. It then resets the shared state and schedules a
     * list reload.
     */
    @SuppressLint("StaticFieldLeak")
    public class PasteTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog2 progressDialog;
        public int currentIndex = 0;
        public String targetPath;
        public final AudioListActivity activity = AudioListActivity.this;

        /**
         * Name of the last file whose renameTo failed; later failures overwrite earlier ones. When
         * non-null, the toast reports "Can't paste <name>" instead of success.
         */
        private String moveFailed;

        public PasteTask(String targetPath){
            this.targetPath = targetPath;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                MyApplication.counter = 0;
                MyApplication.selectedPaths.clear();
                MyApplication.selectedPaths=new ArrayList<String>();
            }catch (Exception e){
                e.printStackTrace();
            }
            try{
                mediaScanner.scanFiles(changedPaths);
                MyApplication.counter = 0;
                MyApplication.selectedPaths = new ArrayList<String>();
                Toast.makeText(getApplicationContext(),moveFailed != null ? "Can't paste " + moveFailed : "Paste Sucessfully",Toast.LENGTH_SHORT).show();
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                if(progressDialog!=null && progressDialog.isAdded()) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                selectionMode = false;
                selectionMenu.setVisibility(View.GONE);
                selectAllButton.setVisibility(View.GONE);
                sortButton.setVisibility(View.VISIBLE);
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                getLoaderManager().destroyLoader(8);
                changedPaths = new ArrayList<>();
            }catch (Exception e){
                e.printStackTrace();
            }

            Handler handler = new Handler();
            handler.postDelayed(new AudioLoaderRunnable(this),1000);

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog2();
            Bundle args = new Bundle(); args.putInt("type", 2);
            progressDialog.setArguments(args);
            progressDialog.show(getSupportFragmentManager(), "");
        }


        @Override
        public String doInBackground(String... strings) {
            try {
                // The absolute form lets the equality checks below compare like with like.
                File copyPath = new File(targetPath).getAbsoluteFile();
                boolean status = true;
                ArrayList<String> scanlist=new ArrayList<String>();
                // Shows 0 percent in the dialog before the first file starts.
                publishProgress(0);
                if (MyApplication.counter == 1) {
                    for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                        try {
                            File file = new File(MyApplication.selectedPaths.get(i));
                            // The destination keeps the source name inside the chosen folder; for
                            // example, "/sdcard/Music/a.mp3" pasted into "/sdcard/Backup" becomes
                            // "/sdcard/Backup/a.mp3".
                            File mCurrentFile = new File(copyPath,file.getName());
                            currentIndex = i;
                            // Skipped when the source is the chosen folder itself or already sits
                            // at the destination, i.e. a paste into its own folder.
                            if (!file.getAbsolutePath().equalsIgnoreCase(copyPath.getAbsolutePath()) && !file.getAbsolutePath().equalsIgnoreCase(mCurrentFile.getAbsolutePath())) {
                                System.out.println(" Target Location is Copy === >> "+mCurrentFile.getAbsolutePath());
                                InputStream ins = null;
                                OutputStream out = null;
                                try {
                                    // Missing parent folders are created. FileOutputStream
                                    // truncates an existing file, so a same-named file in the
                                    // destination is overwritten.
                                    if(!mCurrentFile.getParentFile().exists()) {
                                        mCurrentFile.getParentFile().mkdirs();
                                    }
                                    if(!mCurrentFile.exists()) {
                                        mCurrentFile.createNewFile();
                                    }
                                    ins = new FileInputStream(file);
                                    out = new FileOutputStream(mCurrentFile);
                                    byte[] buf = new byte[1024 * 10];
                                    long length, copied = 0;
                                    length = file.length();
                                    int len;

                                    while ((len = ins.read(buf)) != -1) {
                                        copied += len;
                                        publishProgress((int) (100 * copied / length));
                                        out.write(buf, 0, len);
                                    }
                                    ins.close();
                                    out.flush();
                                    out.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    closeQuietly(ins);
                                    closeQuietly(out);
                                }
                                // The destination is queued for a rescan once the copy attempt is
                                // over, even if an IOException cut it short.
                                changedPaths.add(mCurrentFile.getAbsolutePath());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (i == MyApplication.selectedPaths.size()-1) {
                            status = false;
                        }
                    }
                } else if (MyApplication.counter == 2) {
                    // A move uses File.renameTo, which returns false instead of throwing when the
                    // move can't be done, for example across storage volumes; no bytes are copied
                    // here.
                    for (int i = 0; i < MyApplication.selectedPaths.size(); i++) {
                        try {
                            File file = new File(MyApplication.selectedPaths.get(i));
                            File mCurrentFile = new File(copyPath,file.getName());
                            currentIndex = i;
                            if (!file.getAbsolutePath().equalsIgnoreCase(copyPath.getAbsolutePath()) && !file.getAbsolutePath().equalsIgnoreCase(mCurrentFile.getAbsolutePath())) {
                                boolean moved = false;
                                try {
                                    moved = file.renameTo(mCurrentFile);
                                    System.out.println(" Target Location is Move === >> "+mCurrentFile.getAbsolutePath());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // A successful move rescans both sides: the new path through
                                // mediaScanner and the old one through MediaScannerConnection.
                                if (moved) {
                                    changedPaths.add(mCurrentFile.getAbsolutePath());
                                    scanlist.add(file.getAbsolutePath());
                                } else {
                                    moveFailed = file.getName();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (i == MyApplication.selectedPaths.size()-1) {
                            status = false;
                        }
                    }
                }
                // status turns false on the last index of whichever loop ran, so this wait falls
                // through once that loop has ended.
                while (status) {
                }
                try {
                    // If submitting the new paths throws, the task returns before the old paths
                    // are scanned.
                    mediaScanner.scanFiles(changedPaths);
                }catch (Exception e){
                    e.printStackTrace();
                    return null;
                }


                boolean scanStatus = true;
                // Old paths left behind by moves are rescanned so the MediaStore drops them; the
                // AudioListScanListener callback receives this task.
                if (scanlist.size() != 0) {
                    for (int i = 0; i < scanlist.size(); i++) {
                        try {
                            MediaScannerConnection.scanFile(getApplicationContext(),
                                    scanlist.toArray(new String[scanlist.size()]), null,
                                    new AudioListScanListener(
                                            this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (i == scanlist.size() - 1) {
                            scanStatus = false;
                        }
                    }
                }else{
                    scanStatus = false;
                }
                while (scanStatus) {
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            progressDialog.updateProgress(currentIndex, progress[0], MyApplication.selectedPaths.size(), MyApplication.counter);
        }
    }

    /**
     * Unchecks all songs and puts the toolbar back to its normal state, with the sort button shown
     * and the selection menu and select-all button hidden. It then rebinds every row so the
     * checkboxes disappear.
     */
    public void exitSelectionMode() {
        try {
            adapter.clearSelection();
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectionMode = false;
        selectionMenu.setVisibility(View.GONE);
        selectAllButton.setVisibility(View.GONE);
        sortButton.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Null-safe close whose IOException is logged and not thrown, so finally blocks can call it
     * even after an explicit close.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends every plain file under dir to shareFiles, descending into subfolders, and returns
     * that same list. A plain file adds only itself; directories add only their contents, never
     * their own path. listFiles returns null for an unreadable folder, which makes the loop throw,
     * and the catch skips that folder.
     */
    public ArrayList<String> collectFiles(File dir) {
        if (dir.isDirectory()) {
            try {
                File[] listFile = dir.listFiles();
                try {
                    for (int i = 0; i < listFile.length; i++) {
                        try {
                            if (listFile[i].isDirectory()) {
                                collectFiles(listFile[i]);
                            } else {
                                shareFiles.add(listFile[i].getAbsolutePath());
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
        }else{
            shareFiles.add(dir.getAbsolutePath());
        }
        return shareFiles;
    }

}
