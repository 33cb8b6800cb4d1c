/*
 * Shows a full-screen, swipeable viewer for the images in one folder, the folder that holds the
 * image path passed in the launch intent. A MediaStore image query runs through loader id 10, and
 * onLoadFinished keeps only the rows whose parent directory is that folder and rebuilds the pager.
 * Share, info, wallpaper, delete and edit act on the pager's current index. Deleted and edited
 * files go to a MediaScanQueue, and when a scan batch finishes, loader 10 is destroyed and started
 * again so the list reloads and the pager reopens at currentPosition. Slideshow mode hides the
 * normal controls and shows the duration picker, and Back leaves that mode before it leaves the
 * activity.
 */
package com.tech.filemanager.Activitys;

import android.app.Dialog;
import android.app.LoaderManager;
import android.app.ProgressDialog;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.ImageSlideshowRunnable;
import app.callbacks.ImageThumbnailClickListener;
import app.callbacks.ThemedLaunchActivity;
import app.dialog.DeleteDialog;
import app.dialog.FileInfoDialog;
import app.ui.widget.MediaScanQueue;
import app.ui.widget.RecyclingPagerAdapter;
import app.ui.widget.ScanCallback;

import com.editor.ImageEditActivity;
import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import ads.AdHelper;
import download.DownloadPriority;
import download.DownloadRequest;
import error.DownloadError;
import listener.DownloadListener2;
import listener.DownloadProgressListener;
import ui.StatusBarHelper;
import com.bumptech.glide.Glide;
import model.FileItem;
import zoom.ZoomImageView;

import java.io.File;
import java.util.ArrayList;

public class ImageViewrActivity extends ThemedLaunchActivity implements LoaderManager.LoaderCallbacks,View.OnClickListener {

    public LinearLayout deleteLayout;
    public LinearLayout editLayout;
    public ImageView backIcon;
    public LinearLayout infoLayout;
    public LinearLayout shareLayout;
    public LinearLayout wallpaperLayout;
    public LinearLayout slideShowLayout;
    public ImagePagerAdapter pagerAdapter;
    /**
     * Backing list for the pager. Each load replaces it with a new list rather than changing it in
     * place, so adapters always read the latest load through this field.
     */
    public ArrayList<FileItem> images = new ArrayList<>();
    public ViewPager viewPager;
    /**
     * Path to select after the next load. It comes from the launch intent, from the editor's
     * result, or from the neighbour picked when an image is deleted.
     */
    public String currentImagePath;
    public String folderPath;
    /**
     * Pager index to open on. onLoadFinished overwrites it only when currentImagePath is found
     * among the loaded rows, so an unmatched path leaves the previous value in place.
     */
    public int currentPosition = 0;
    /**
     * Set to true when the slideshow starts and to false when Back leaves slideshow mode.
     */
    public boolean slideShowActive = false;
    /**
     * Seconds between slides. The slideshow start multiplies it by 1000 for the handler delay, and
     * DurationAdapter compares each option against it to highlight the current choice.
     */
    public float slideDelay = 1.0f;
    public RecyclerView durationList;
    /**
     * Duration choices in seconds. DurationAdapter shows one row per entry, so adding a value here
     * adds a row.
     */
    public Integer[] durations = {1, 2, 3, 4, 5};
    public ImageView secondsIcon;
    public ImageView closeIcon;
    public MediaScanQueue mediaScanner;
    public RelativeLayout topBar;
    public LinearLayout selectionMenu;
    public RelativeLayout touchLayer;
    /**
     * Paths of deleted images waiting for a media scan. The delete handler adds to it and passes
     * the whole list to the scanner, and the batch callback replaces it with an empty list.
     */
    public ArrayList<String> deletedPaths = new ArrayList<String>();
    public int slideBackgroundColor = Color.parseColor("#000000");
    /**
     * Only a default: onCreate replaces it with the white colour resource before it is ever used.
     */
    public int viewerBackgroundColor = Color.parseColor("#EEEEEE");

    public ImageViewrActivity() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor (request code 52) saves beside the image and answers with the saved path;
        // once scanned, the reload shows it.
        if (requestCode == 52 && resultCode == RESULT_OK) {
            currentImagePath = data.getStringExtra("EXTRA_IMAGE_PATH");
            // When the scan finishes, onBatchScanned reloads the list. Because currentImagePath
            // now holds the saved file, onLoadFinished selects it, provided it lies in the same
            // folder as the original.
            mediaScanner.scanFiles(java.util.Collections.singletonList(currentImagePath));
        }
    }

    @Override
    public void onBackPressed() {
        // The top bar is GONE only while slideshow mode is on, so Back first restores the normal
        // viewer instead of closing the activity.
        if (topBar.getVisibility() == View.GONE) {
            slideShowActive = false;
            setSlideShowMode(false);
        } else {
            // Outside slideshow mode, Back is handed to the dispatcher for normal handling.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_image_viewr);
        StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));
        wallpaperLayout = (LinearLayout) findViewById(R.id.lv_set_as_wallpapers);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        slideShowLayout = (LinearLayout) findViewById(R.id.lv_bottom_slidShow);
        infoLayout = (LinearLayout) findViewById(R.id.lv_info);
        shareLayout = (LinearLayout) findViewById(R.id.lv_share);
        deleteLayout = (LinearLayout) findViewById(R.id.lv_delete);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        editLayout = (LinearLayout) findViewById(R.id.lv_edit);
        durationList = (RecyclerView) findViewById(R.id.rvDuration);
        secondsIcon = (ImageView) findViewById(R.id.iv_seconds);
        closeIcon = (ImageView) findViewById(R.id.iv_close);
        touchLayer = (RelativeLayout) findViewById(R.id.rl_touchlistner);
        topBar = (RelativeLayout) findViewById(R.id.rl_top);
        viewerBackgroundColor = getResources().getColor(R.color.white);
        selectionMenu = (LinearLayout) findViewById(R.id.lv_selection_menu);
        // The image path extra is required: the next lines and onLoadFinished dereference it
        // without a null check.
        currentImagePath = (getIntent().getStringExtra("currentImagePath"));
        currentPosition = getIntent().getIntExtra("currentposition", 0);
        // The folder filter used by every load, for example "/sdcard/DCIM/Cam/a.jpg" gives
        // "/sdcard/DCIM/Cam".
        folderPath = new File(currentImagePath).getParentFile().getAbsolutePath();
        // Id 10 has to match the checks in onCreateLoader and onLoadFinished and the destroy and
        // init calls in the scan callback below.
        getLoaderManager().initLoader(10, null, this);
        mediaScanner = new MediaScanQueue(this, new ScanCallback() {

            @Override
            public void onFileScanned(String path, Uri uri) {
                System.out.println("====>>>> MediaScan ===>>> " + path);
            }

            @Override
            public void onBatchScanned(String[] pathArray) {
                // Destroying before init makes the next init build a new loader and run a new
                // query, instead of reattaching to the existing loader and its earlier results.
                getLoaderManager().destroyLoader(10);
                // Starts a new empty list so that the next delete scans only the newly deleted
                // path, not paths already handled.
                deletedPaths = new ArrayList<>();
                // The init call is posted through runOnUiThread so that it runs on the main
                // thread, whichever thread delivers this callback.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        getLoaderManager().initLoader(10, null, ImageViewrActivity.this);
                    }
                });
            }
        });
        durationList.setHasFixedSize(true);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the duration chips are laid out in a
        // single row.
        durationList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        durationList.setAdapter(new DurationAdapter());
        slideShowLayout.setOnClickListener(this);
        wallpaperLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        editLayout.setOnClickListener(this);
        touchLayer.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch. While this layer is visible in slideshow
                // mode, the pager underneath gets no swipes or zoom gestures.
                return true;
            }
        });
        secondsIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the seconds icon swaps it and the close icon for the duration list.
                // Leaving slideshow mode hides the list again.
                secondsIcon.setVisibility(View.GONE);
                closeIcon.setVisibility(View.GONE);
                durationList.setVisibility(View.VISIBLE);
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, which exits slideshow mode because the top bar is
                // hidden at that point.
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tvsetwallpaper)).setSelected(true);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int arg0, Bundle arg1) {
        // The query has no selection, so it returns every image. Filtering to one folder happens
        // afterwards in onLoadFinished.
        if (arg0 == 10) {
            int sorting = MyApplication.getSorting(this);
            // Sorting codes 0 to 5 pair title, date modified and size with ascending or descending
            // order. Any other value leaves the order to the provider. Pager positions follow this
            // order.
            switch (sorting) {
                case 0:
                    return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Files.FileColumns.TITLE + " ASC");
                case 1:
                    return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Files.FileColumns.TITLE + " DESC");
                case 2:
                    return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Files.FileColumns.DATE_MODIFIED + " ASC");
                case 3:
                    return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
                case 4:
                    return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Files.FileColumns.SIZE + " ASC");
                case 5:
                    return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Files.FileColumns.SIZE + " DESC");
                default:
                    return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
            }
        }
        // Any id other than 10 gets no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader arg0, Object arg1) {
        Cursor cursor = (Cursor) arg1;
        if (arg0.getId() == 10) {
            try {
                // A new list is assigned rather than the old one cleared, so the current adapter
                // keeps its list until it is replaced below.
                images = new ArrayList<>();
                try {
                    // On an empty cursor, the first getString throws inside the per-row catch,
                    // moveToNext then returns false, and images stays empty.
                    cursor.moveToFirst();
                    do {
                        try {
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                            // The parent directory is compared case-insensitively, so only files
                            // sitting directly in the folder are kept, not files in its
                            // subfolders.
                            if (folderPath.equalsIgnoreCase(file.getParentFile().getAbsolutePath())) {
                                images.add(new FileItem(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)), file.getName(), file.getAbsolutePath()));
                                // The index comes from the filtered list, not the cursor. For
                                // example, with a.jpg, b.jpg and c.jpg sorted by title ascending
                                // and b.jpg as the current path, currentPosition becomes 1.
                                if (currentImagePath.equalsIgnoreCase(file.getAbsolutePath())) {
                                    currentPosition = images.size() - 1;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    while (cursor.moveToNext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new adapter is set instead of notifying the old one, which rebuilds every page
            // after each reload. setCurrentItem then jumps to the chosen image.
            pagerAdapter = new ImagePagerAdapter();
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(currentPosition);
        }
    }

    @Override
    public void onLoaderReset(Loader arg0) {
    }

    /**
     * Switches between the two sets of views. The duration list is hidden on exit here but only
     * shown through the seconds icon, never when entering the mode.
     */
    public final void setSlideShowMode(boolean requested) {
        if (requested) {
            viewPager.setBackgroundColor(slideBackgroundColor);
            topBar.setVisibility(View.GONE);
            selectionMenu.setVisibility(View.GONE);
            touchLayer.setVisibility(View.VISIBLE);
            secondsIcon.setVisibility(View.VISIBLE);
            closeIcon.setVisibility(View.VISIBLE);
        } else {
            viewPager.setBackgroundColor(viewerBackgroundColor);
            durationList.setVisibility(View.GONE);
            secondsIcon.setVisibility(View.GONE);
            closeIcon.setVisibility(View.GONE);
            touchLayer.setVisibility(View.GONE);
            topBar.setVisibility(View.VISIBLE);
            selectionMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one ZoomImageView per page and loads it from the file path stored in images.
     */
    public class ImagePagerAdapter extends RecyclingPagerAdapter {

        public class ImagePageViewHolder extends ViewHolder {

            /**
             * The cast holds because the constructor always passes a ZoomImageView to super. This
             * initializer runs after super has stored itemView.
             */
            public final ZoomImageView photoView = (ZoomImageView) itemView;

            public ImagePageViewHolder(ViewGroup container) {
                super(new ZoomImageView(container.getContext()));
            }
        }

        public ImagePagerAdapter() {
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public ViewHolder createViewHolder(ViewGroup container) {
            ImagePageViewHolder holder = new ImagePageViewHolder(container);
            // Zoom goes up to 6x, and a double tap zooms to 3x.
            holder.photoView.getController().builder.setMaxZoom(6.0F).setTapsEnabled(true).setFlingEnabled(true).setDoubleTapZoom(3.0F);
            holder.photoView.getController().setViewPager(viewPager);
            return holder;
        }

        @Override
        public void bindViewHolder(ViewHolder holder, int position) {
            ImagePageViewHolder pageHolder = (ImagePageViewHolder) holder;
            // Glide loads the image from its file path, not from the MediaStore id.
            Glide.with(ImageViewrActivity.this).load(images.get(position).path).into(pageHolder.photoView);
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            ImageView view = ((ImagePageViewHolder) holder).photoView;
            // Clearing the Glide request first stops a request still running for the old position
            // from writing into this reused view. The drawable is then released.
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
        }
    }

    /**
     * Lists the durations array as horizontal chips and highlights the one equal to slideDelay.
     */
    public class DurationAdapter extends RecyclerView.Adapter {

        public LayoutInflater inflater;
        /**
         * Captures the outer activity when the adapter is created.
         */
        public final ImageViewrActivity activity = ImageViewrActivity.this;

        public class DurationViewHolder extends RecyclerView.ViewHolder {

            public TextView durationText;

            public DurationViewHolder(View itemView) {
                super(itemView);
                durationText = (TextView) itemView.findViewById(R.id.text1_chechk);
            }
        }

        public DurationAdapter() {
            inflater = LayoutInflater.from(ImageViewrActivity.this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DurationViewHolder(inflater.inflate(R.layout.duration_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DurationViewHolder dholder = (DurationViewHolder) holder;
            int duration = durations[position];
            // Label example: an entry of 3 gives "3 Sec.".
            dholder.durationText.setText(duration + " Sec.");

            TextView text = dholder.durationText;


            // The int is widened to float for the comparison, so with the default slideDelay of
            // 1.0 the "1 Sec." chip is white and the others are black.
            if (duration != slideDelay) {
                text.setTextColor(getResources().getColor(R.color.black));
            } else {
                text.setTextColor(getResources().getColor(R.color.white));
            }
            // A new listener is attached on every bind. It is given this adapter, the chip's
            // duration and its holder.
            dholder.durationText.setOnClickListener(new ImageThumbnailClickListener(this, duration, dholder));
        }

        @Override
        public int getItemCount() {
            return durations.length;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_share:
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    // Shares a content URI made from the row id, for example the images URI
                    // followed by "/42", rather than a file path.
                    String uriFilePath = MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + images.get(viewPager.getCurrentItem()).id;
                    sendIntent.setType("image/*");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uriFilePath));
                    startActivity(Intent.createChooser(sendIntent, "Share image using"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lv_info:
                // The info dialog gets the file path of the image currently on screen.
                try {
                    (new FileInfoDialog(images.get(viewPager.getCurrentItem()).path)).show(getSupportFragmentManager(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lv_edit:
                // The editor needs the sticker archive; fetch it first when it is missing
                File imageZipCache = new File(getFilesDir(), "stiker.zip");
                // The download happens only when the archive is missing from app storage.
                // Otherwise the else branch opens the editor at once.
                if (!imageZipCache.exists()) {
                    // Connectivity is checked before the progress dialog appears, so an offline
                    // user sees only the toast.
                    if (AdHelper.isNetworkAvailable(this)) {

                        final ProgressDialog progressDialog = new ProgressDialog(this);
                        progressDialog.setTitle("Please Wait ");
                        progressDialog.setMessage("Sync Resources.");
                        // Non-cancelable so that the user stays on this screen until one of the
                        // download callbacks dismisses the dialog.
                        progressDialog.setCancelable(false);
                        progressDialog.show();

                        String url = ImageEditActivity.stickerBaseUrl + "/stiker.zip";
                        String dirPath = getFilesDir().getAbsolutePath();
                        DownloadRequest downloadRequest = new DownloadRequest.Builder(url, dirPath, "stiker.zip")
                                .setTag("downloadTest")
                                .setPriority(DownloadPriority.HIGH).build();
                        downloadRequest.setProgressListener(new DownloadProgressListener() {
                            @Override public void onProgress(long downloadedBytes, long totalBytes) {
                                // Percentage is downloadedBytes times 100 divided by totalBytes,
                                // in long arithmetic, then cast to int. For example, 512 of 2048
                                // bytes gives 25.
                                progressDialog.setMessage("Download Resources Contents.\n " + (int) ((downloadedBytes * 100) / totalBytes));
                                progressDialog.setProgress((int) ((downloadedBytes * 100) / totalBytes));
                            }
                        });
                        downloadRequest.enqueue(new DownloadListener2() {
                            @Override public void onComplete() {
                                try {
                                    progressDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The pager index is read when the download completes, not when
                                // the edit button was pressed.
                                final String uriFilePath = images.get(viewPager.getCurrentItem()).path;
                                // The editor is launched only for a non-null path that still
                                // exists on disk.
                                if (uriFilePath != null && new File(uriFilePath).exists()) {

                                    Intent intent = new Intent(ImageViewrActivity.this, ImageEditActivity.class);
                                    // These extras match the cached branch below, so a change to
                                    // one branch needs the same change in the other.
                                    intent.putExtra("EXTRA_STICKER_FOLDER_NAME", "stickers");
                                    intent.putExtra("EXTRA_IS_PAINT_MODE", true);
                                    intent.putExtra("EXTRA_IS_STICKER_MODE", true);
                                    intent.putExtra("EXTRA_IS_TEXT_MODE", true);
                                    intent.putExtra("EXTRA_IS_CROP_MODE", true);
                                    intent.putExtra("EXTRA_HAS_FILTERS", true);
                                    intent.putExtra("EXTRA_IMAGE_PATH", uriFilePath);
                                    // Request code 52 is the one onActivityResult checks to pick
                                    // up the saved image.
                                    ImageViewrActivity.this.startActivityForResult(intent, 52);

                                } else {
                                    Toast.makeText(ImageViewrActivity.this, "Invalid image path", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override public void onError(DownloadError error) {
                                try {
                                    progressDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // A failed download only dismisses the dialog and shows a toast.
                                // The editor does not open, and the archive is still missing for
                                // the next try.
                                Toast.makeText(getApplicationContext(), "onError", Toast.LENGTH_SHORT).show();
                                error.printStackTrace();
                            }
                        });

                    } else {
                        Toast.makeText(ImageViewrActivity.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // With the archive already cached, the same path check and editor launch run
                    // without any download.
                    final String uriFilePath = images.get(viewPager.getCurrentItem()).path;
                    if (uriFilePath != null && new File(uriFilePath).exists()) {

                        Intent intent = new Intent(ImageViewrActivity.this, ImageEditActivity.class);
                        intent.putExtra("EXTRA_STICKER_FOLDER_NAME", "stickers");
                        intent.putExtra("EXTRA_IS_PAINT_MODE", true);
                        intent.putExtra("EXTRA_IS_STICKER_MODE", true);
                        intent.putExtra("EXTRA_IS_TEXT_MODE", true);
                        intent.putExtra("EXTRA_IS_CROP_MODE", true);
                        intent.putExtra("EXTRA_HAS_FILTERS", true);
                        intent.putExtra("EXTRA_IMAGE_PATH", uriFilePath);
                        ImageViewrActivity.this.startActivityForResult(intent, 52);
                    } else {
                        Toast.makeText(ImageViewrActivity.this, "Invalid image path", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.lv_delete:
                try {
                    DeleteDialog dialog = new DeleteDialog(new DeleteDialog.DeleteListener() {

                        @Override
                        public void onDelete(Dialog dialog) {
                            try {
                            // Deleting the only image leaves nothing to show, so its row is
                            // deleted, the path is scanned and the activity finishes, with no
                            // reload.
                            if (images.size() == 1) {
                                File file = new File(images.get(viewPager.getCurrentItem()).path);
                                String uriFilePath = MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + images.get(viewPager.getCurrentItem()).id;
                                Uri uri = (Uri.parse(uriFilePath));
                                getContentResolver().delete(uri, null, null);
                                // Scans through the platform scanner with an empty completion
                                // callback, not through mediaScanner, because the activity is
                                // finishing right away.
                                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.toString()}, null,
                                        new MediaScannerConnection.OnScanCompletedListener() {
                                            @Override
                                            public void onScanCompleted(String path, Uri uri) {
                                            }
                                        });
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ImageViewrActivity.this.finish();
                            } else {
                                // Chooses what to show after the reload. If a later image exists,
                                // its path is taken and the index stays the same, because it moves
                                // into the freed slot. Otherwise the previous image is taken. With
                                // 5 images, deleting index 2 selects index 3's path at position 2,
                                // and deleting index 4 selects index 3's path at position 3.
                                if (images.size() - 1 > viewPager.getCurrentItem()) {
                                    currentImagePath = images.get(viewPager.getCurrentItem() + 1).path;
                                    currentPosition = viewPager.getCurrentItem();
                                } else {
                                    currentImagePath = images.get(viewPager.getCurrentItem() - 1).path;
                                    currentPosition = viewPager.getCurrentItem() - 1;
                                }
                                // Index and id are read before anything changes, so file and URI
                                // both refer to the image being deleted.
                                File file = new File(images.get(viewPager.getCurrentItem()).path);
                                String uriFilePath = MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + images.get(viewPager.getCurrentItem()).id;
                                Uri uri = (Uri.parse(uriFilePath));
                                // Removes the MediaStore row found by its id URI.
                                getContentResolver().delete(uri, null, null);
                                deletedPaths.add(file.getAbsolutePath());
                                // The whole pending list is scanned. When the batch finishes,
                                // onBatchScanned reloads, and the new list no longer contains the
                                // deleted image.
                                mediaScanner.scanFiles(deletedPaths);
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            } catch (Exception e) {
                                e.printStackTrace();
                                try {
                                    dialog.dismiss();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                Toast.makeText(ImageViewrActivity.this, "Can't delete " + new File(images.get(viewPager.getCurrentItem()).path).getName(), Toast.LENGTH_SHORT).show();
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
                    dialog.show(getSupportFragmentManager(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lv_bottom_slidShow:
                // The views switch first and the flag is set, then an ImageSlideshowRunnable built
                // from this activity is posted after slideDelay seconds, for example 2.0 gives
                // 2000 ms.
                setSlideShowMode(true);
                slideShowActive = true;
                new Handler().postDelayed(new ImageSlideshowRunnable(this), (long) (slideDelay * 1000));
                break;
            case R.id.iv_back:
                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lv_set_as_wallpapers:
                try {
                    // Uses the same id-based content URI as share.
                    String uriFilePath = MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + images.get(viewPager.getCurrentItem()).id;
                    // ACTION_ATTACH_DATA with an image type lets the chooser list apps that can
                    // take the image, such as a wallpaper setter.
                    Intent Intent2 = new Intent(Intent.ACTION_ATTACH_DATA);
                    Intent2.addCategory(Intent.CATEGORY_DEFAULT);
                    Intent2.setDataAndType(Uri.parse(uriFilePath), "image/*");
                    Intent2.putExtra("mimeType", "image/*");
                    startActivity(Intent.createChooser(Intent2, "Set as:"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
