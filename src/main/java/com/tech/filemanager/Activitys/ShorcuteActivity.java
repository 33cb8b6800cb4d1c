/*
 * Shows one folder's images in a three-column grid loaded from MediaStore with CursorLoader id 5.
 * onCreateLoader queries everything below the folder, and onLoadFinished keeps the direct children
 * that still exist and rebuilds the parallel images and selected lists. A long press enters
 * selection mode, after which taps toggle entries in selected, and the bottom menu acts on
 * getSelectedPaths. Copy and cut only fill the static pastePaths and pasteMode, so the paste
 * button of a later ShorcuteActivity can start a FileTransferTask into its own folder. Every
 * change ends with a media scan and then a fresh load of loader 5.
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
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tech.filemanager.R;

import app.callbacks.ShortcutLoaderRunnable;
import app.callbacks.ShortcutMediaScanListener;
import app.callbacks.ShortcutMediaScanListener2;
import app.callbacks.ThemedLaunchActivity;
import app.dialog.CreateFolderDialog;
import app.dialog.DeleteDialog;
import app.dialog.FileInfoDialog;
import app.dialog.FolderInfoDialog;
import app.dialog.ProgressDialog2;
import app.ui.widget.SpaceItemDecoration;
import ui.StatusBarHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens one folder from the gallery (the "ShorcutPath" extra, titled with "Foldername") and lists
 * the MediaStore images directly inside it. Long press selects; the selection can be deleted,
 * renamed, shared, inspected, or copied or cut and then pasted into another folder opened here.
 */
public class ShorcuteActivity extends ThemedLaunchActivity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

    /**
     * Paths copied (pasteMode 1) or cut (pasteMode 2) and not pasted yet; 0 means nothing pending.
     * They live across screens so that a paste can happen in another folder.
     */
    public static ArrayList<String> pastePaths = new ArrayList<>();
    /**
     * Static, so a ShorcuteActivity opened later still sees it; onCreate shows the paste button
     * when it is not 0, and FileTransferTask resets it after a paste.
     */
    public static int pasteMode = 0;

    public String folderPath;
    /**
     * images and selected are parallel lists: selected.get(i) tells whether images.get(i) is
     * chosen. onLoadFinished builds both in one loop, so their sizes stay equal.
     */
    public ArrayList<String> images = new ArrayList<>();
    public ArrayList<Boolean> selected = new ArrayList<>();
    /**
     * Set by a long press and cleared by exitSelectionMode; it decides whether a tap opens the
     * viewer or toggles the image's selection.
     */
    public boolean selectionMode = false;
    public ImageAdapter adapter;
    public RecyclerView recyclerView;
    public ImageView backButton, selectAllButton, sortButton, pasteButton;
    public LinearLayout selectionMenu, copyButton, cutButton, deleteButton, renameButton, moreButton;
    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shorcute);
        StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));
        folderPath = getIntent().getStringExtra("ShorcutPath");
        titleText = findViewById(R.id.tv_title);
        String name = getIntent().getStringExtra("Foldername");
        // Without a Foldername extra, the title is the folder's last path segment.
        titleText.setText(name != null ? name : new File(folderPath).getName());

        recyclerView = findViewById(R.id.rv_shorcute);
        backButton = findViewById(R.id.iv_back);
        selectAllButton = findViewById(R.id.iv_selection_all);
        sortButton = findViewById(R.id.iv_sortby);
        pasteButton = findViewById(R.id.iv_copy_paste);
        selectionMenu = findViewById(R.id.lv_selectionMenu);
        copyButton = findViewById(R.id.lv_copy);
        cutButton = findViewById(R.id.lv_cut);
        deleteButton = findViewById(R.id.lv_delete);
        renameButton = findViewById(R.id.lv_rename);
        moreButton = findViewById(R.id.lv_more);
        // The list screens' sort dialog writes to the app's settings; this screen keeps the
        // MediaStore order (newest first), so its sort button stays hidden.
        sortButton.setVisibility(View.GONE);
        selectAllButton.setVisibility(View.GONE);
        selectionMenu.setVisibility(View.GONE);
        // The paste button shows only while a copy or cut made on any ShorcuteActivity is still
        // pending.
        pasteButton.setVisibility(pasteMode != 0 ? View.VISIBLE : View.GONE);

        adapter = new ImageAdapter();
        // Three columns, with SpaceItemDecoration(4) between the cells.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new SpaceItemDecoration(4));
        recyclerView.setAdapter(adapter);

        // All eight controls share onClick, which tells them apart by view id; the ones hidden so
        // far get no taps until they are shown.
        for (View v : new View[]{backButton, selectAllButton, pasteButton, copyButton, cutButton, deleteButton, renameButton, moreButton}) {
            v.setOnClickListener(this);
        }
        // Loader id 5 is also the id that rescan restarts and onPostExecute destroys; changing it
        // means changing all three.
        getLoaderManager().initLoader(5, null, this);
    }

    /**
     * For /sdcard/DCIM the pattern /sdcard/DCIM/% also matches /sdcard/DCIM/Camera/x.jpg; the rows
     * come newest modification first.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Everything under the folder is asked for; onLoadFinished keeps direct children only.
        return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA},
                MediaStore.MediaColumns.DATA + " LIKE ?", new String[]{folderPath + "/%"},
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // New lists replace the old ones, filled in the same loop so that each kept image gets
        // exactly one false flag.
        images = new ArrayList<>();
        selected = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is DATA, the only column in the projection.
                String path = cursor.getString(0);
                File file = new File(path);
                // Keeps a row only if its parent equals folderPath as a string and the file still
                // exists on disk, so rows that MediaStore has not yet dropped stay hidden.
                if (file.getParent() != null && file.getParent().equals(folderPath) && file.exists()) {
                    images.add(path);
                    selected.add(false);
                }
            }
        }
        // Resets the selection and redraws the grid; this is the only adapter notification after a
        // load.
        exitSelectionMode();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Walks the parallel lists and returns the chosen paths in display order, or an empty list
     * when nothing is chosen.
     */
    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (selected.get(i)) {
                paths.add(images.get(i));
            }
        }
        return paths;
    }

    public void exitSelectionMode() {
        // Clears the flags but keeps the list sizes, so adapter positions stay valid.
        for (int i = 0; i < selected.size(); i++) {
            selected.set(i, false);
        }
        selectionMode = false;
        selectAllButton.setVisibility(View.GONE);
        selectionMenu.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads the folder after a change: the changed paths are scanned first so MediaStore has
     * them (or has dropped them) when the query runs again.
     */
    public void rescan(ArrayList<String> changed) {
        // The callback runs off the main thread once per scanned path, so the loader may restart
        // several times; runOnUiThread moves each restart onto the main thread.
        MediaScannerConnection.scanFile(getApplicationContext(), changed.toArray(new String[0]), null,
                (path, uri) -> runOnUiThread(() -> getLoaderManager().restartLoader(5, null, ShorcuteActivity.this)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_selection_all) {
            // Select-all toggles: when every image is already chosen it leaves selection mode
            // instead, and with no images 0 equals 0, so it also just exits.
            boolean all = getSelectedPaths().size() == images.size();
            if (all) {
                exitSelectionMode();
                return;
            }
            for (int i = 0; i < selected.size(); i++) {
                selected.set(i, true);
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.lv_copy || id == R.id.lv_cut) {
            // 1 marks a copy and 2 a cut, the modes that FileTransferTask reads.
            pasteMode = id == R.id.lv_copy ? 1 : 2;
            // The selection is captured now into the static field, to be pasted from a screen
            // opened later.
            pastePaths = getSelectedPaths();
            Toast.makeText(getApplicationContext(), "Open a folder and paste", Toast.LENGTH_SHORT).show();
            exitSelectionMode();
        } else if (id == R.id.iv_copy_paste) {
            // Pastes into this screen's folder; the task copies the list, so later changes to
            // pastePaths do not reach it.
            new FileTransferTask(folderPath, pastePaths, pasteMode).execute();
        } else if (id == R.id.lv_delete) {
            new DeleteDialog(new DeleteDialog.DeleteListener() {
                @Override
                public void onDelete(Dialog dialog) {
                    // Paths are read when Delete is confirmed, so they reflect the selection at
                    // that moment; each delete's result is ignored and every path is rescanned.
                    ArrayList<String> paths = getSelectedPaths();
                    for (String path : paths) {
                        new File(path).delete();
                    }
                    dialog.dismiss();
                    // The rescan lets MediaStore drop the deleted rows before the reload runs.
                    rescan(paths);
                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            }).show(getSupportFragmentManager(), "");
        } else if (id == R.id.lv_rename) {
            ArrayList<String> paths = getSelectedPaths();
            // Rename needs exactly one selected image.
            if (paths.size() != 1) {
                Toast.makeText(getApplicationContext(), "please select only single item!", Toast.LENGTH_SHORT).show();
                return;
            }
            File file = new File(paths.get(0));
            int dot = file.getName().lastIndexOf(".");
            // The extension, dot included, is kept apart: for IMG_1.jpg the dialog is given IMG_1,
            // and .jpg is appended again to the new name.
            String extension = dot < 0 ? "" : file.getName().substring(dot);
            CreateFolderDialog dialog = new CreateFolderDialog(new CreateFolderDialog.CreateFolderListener() {
                @Override
                public void onConfirm(View view, Dialog d, String name) {
                    File target = new File(file.getParentFile(), name + extension);
                    // An existing target shows a toast and leaves the dialog open.
                    if (target.exists()) {
                        Toast.makeText(getApplicationContext(), "File already exists", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Both the old and the new path are scanned, so the old row goes and the new
                    // file is indexed; if renameTo fails, the dialog simply closes.
                    if (file.renameTo(target)) {
                        ArrayList<String> changed = new ArrayList<>();
                        changed.add(file.getAbsolutePath());
                        changed.add(target.getAbsolutePath());
                        rescan(changed);
                    }
                    d.dismiss();
                }

                @Override
                public void onCancel(View view, Dialog d, String name) {
                    d.dismiss();
                }
            });
            Bundle b = new Bundle();
            // The dialog receives the base name under the key Name.
            b.putString("Name", dot < 0 ? file.getName() : file.getName().substring(0, dot));
            dialog.setArguments(b);
            dialog.show(getSupportFragmentManager(), "");
        } else if (id == R.id.lv_more) {
            PopupMenu popup = new PopupMenu(this, v);
            popup.getMenuInflater().inflate(R.menu.other_options, popup.getMenu());
            // Compress is hidden on this screen; onMoreItem handles only share and info.
            popup.getMenu().findItem(R.id.compress).setVisible(false);
            popup.setOnMenuItemClickListener(this::onMoreItem);
            popup.show();
        }
    }

    public boolean onMoreItem(MenuItem item) {
        ArrayList<String> paths = getSelectedPaths();
        if (item.getItemId() == R.id.share) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String path : paths) {
                uris.add(FileProvider.getUriForFile(this, "com.tech.filemanager.provider", new File(path)));
            }
            Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
            share.setType("image/*");
            share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share"));
            return true;
        } else if (item.getItemId() == R.id.info) {
            // A single path opens FileInfoDialog; several paths go to FolderInfoDialog.
            if (paths.size() == 1) {
                new FileInfoDialog(paths.get(0)).show(getSupportFragmentManager(), "");
            } else {
                new FolderInfoDialog(paths).show(getSupportFragmentManager(), "");
            }
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode; only a second back closes the screen.
        if (selectionMode) {
            exitSelectionMode();
        } else {
            super.onBackPressed();
        }
    }

    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {

        public class Holder extends RecyclerView.ViewHolder {
            public ImageView image;
            public ImageView checkBox;

            public Holder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.iv_image);
                checkBox = itemView.findViewById(R.id.iv_checkbox);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shorcute_image, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            String path = images.get(position);
            // Glide loads the file path into the cell, cropped to fill it.
            Glide.with(getApplicationContext()).load(path).centerCrop().into(holder.image);
            holder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            holder.checkBox.setImageResource(selected.get(position) ? R.drawable.ic_cb_select1 : R.drawable.ic_cb_unselect1);
            holder.itemView.setOnClickListener(v -> {
                // The holder's adapter position is read at tap time, because the position it was
                // bound at can be stale by then.
                int p = holder.getAdapterPosition();
                if (!selectionMode) {
                    // The image viewer opens at the tapped image, among the folder's images.
                    startActivity(new Intent(getApplicationContext(), ImageViewrActivity.class).putExtra("currentImagePath", images.get(p)).putExtra("currentposition", p));
                    return;
                }
                // Toggles the flag; unselecting the last chosen image leaves selection mode.
                selected.set(p, !selected.get(p));
                if (getSelectedPaths().isEmpty()) {
                    exitSelectionMode();
                } else {
                    notifyDataSetChanged();
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                selectionMode = true;
                selectAllButton.setVisibility(View.VISIBLE);
                selectionMenu.setVisibility(View.VISIBLE);
                // The long press also selects the pressed image by replaying a click, which now
                // runs in selection mode.
                v.performClick();
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    /**
     * Copies (mode 1) or moves (mode 2) the pending paths into targetPath with a progress dialog,
     * then scans the results and reloads the folder. A source already in the target is skipped.
     */
    @SuppressLint("StaticFieldLeak")
    public class FileTransferTask extends AsyncTask<Void, Integer, ArrayList<String>> {
        /**
         * The outer activity; the scan listeners and the runnable built below are given the task
         * itself.
         */
        public final ShorcuteActivity activity = ShorcuteActivity.this;
        public final String targetPath;
        public final ArrayList<String> sources;
        public final int mode;
        /**
         * Index of the source being copied, written on the background thread and read in
         * onProgressUpdate for the dialog.
         */
        public int currentIndex = 0;
        public ProgressDialog2 progressDialog;
        /**
         * Sources whose copy threw an IOException; they become the new pending paste.
         */
        public final ArrayList<String> failed = new ArrayList<>();

        public FileTransferTask(String targetPath, ArrayList<String> sources, int mode) {
            this.targetPath = targetPath;
            // A copy of the list, so the caller's list can change while the task runs.
            this.sources = new ArrayList<>(sources);
            this.mode = mode;
        }

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog2();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            progressDialog.setArguments(bundle);
            progressDialog.show(getSupportFragmentManager(), "");
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            // Passes the file index, the percent done of the current file, the file count and the
            // mode to the dialog.
            progressDialog.updateProgress(currentIndex, values[0], sources.size(), mode);
        }

        @Override
        public ArrayList<String> doInBackground(Void... params) {
            ArrayList<String> moved = new ArrayList<>();
            ArrayList<String> written = new ArrayList<>();
            for (int i = 0; i < sources.size(); i++) {
                currentIndex = i;
                File source = new File(sources.get(i));
                File target = new File(targetPath, source.getName());
                // A source that is already in the target folder, or whose name is already taken
                // there, is skipped without being counted as failed, so it drops out of the
                // pending paste.
                if (source.getAbsolutePath().equals(target.getAbsolutePath()) || target.exists()) {
                    continue;
                }
                // A move tries renameTo first, which needs no copy when both paths are on the same
                // file system.
                if (mode == 2 && source.renameTo(target)) {
                    moved.add(source.getAbsolutePath());
                } else {
                    try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                        byte[] buf = new byte[10240];
                        long copied = 0;
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            copied += len;
                            // Percent of the current file: for 25600 bytes read 10240 at a time,
                            // it reports 40, 80, then 100.
                            publishProgress((int) (copied * 100 / source.length()));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A partial target is removed and the source is listed as failed; the
                        // source stays in place for another try.
                        target.delete();
                        failed.add(source.getAbsolutePath());
                        continue;
                    }
                    // A move across storages that rename cannot do is a copy, then the source goes.
                    if (mode == 2 && source.delete()) {
                        // If the delete fails, the copy stands and the source is not scanned as
                        // moved.
                        moved.add(source.getAbsolutePath());
                    }
                }
                // Every target created by a rename or a copy is recorded, both for the scan and as
                // the result.
                written.add(target.getAbsolutePath());
            }
            if (!written.isEmpty()) {
                // The scans start from the background thread; the first listener is given the
                // written targets and the second the removed sources, and each is handed this
                // task.
                MediaScannerConnection.scanFile(getApplicationContext(), written.toArray(new String[0]), null, new ShortcutMediaScanListener(this));
            }
            if (!moved.isEmpty()) {
                MediaScannerConnection.scanFile(getApplicationContext(), moved.toArray(new String[0]), null, new ShortcutMediaScanListener2(this));
            }
            return written;
        }

        @Override
        public void onPostExecute(ArrayList<String> written) {
            if (progressDialog != null && progressDialog.isAdded()) {
                progressDialog.dismiss();
            }
            // Failed sources stay pending in the same mode so the paste button can retry them;
            // with no failures, the paste is over.
            pasteMode = failed.isEmpty() ? 0 : mode;
            pastePaths = new ArrayList<>(failed);
            pasteButton.setVisibility(failed.isEmpty() ? View.GONE : View.VISIBLE);
            // Only the first failure is named in the toast.
            Toast.makeText(getApplicationContext(), failed.isEmpty() ? "Paste Sucessfully" : "Can't paste " + new File(failed.get(0)).getName(), Toast.LENGTH_SHORT).show();
            // The scans above take a moment; the folder reloads a second later, under a new loader.
            getLoaderManager().destroyLoader(5);
            // ShortcutLoaderRunnable is given this task and posted on a Handler created on the
            // main thread.
            new Handler().postDelayed(new ShortcutLoaderRunnable(this), 1000);
        }
    }
}
