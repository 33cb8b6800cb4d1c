/*
 * Shows the images that sit in the same folder as the image named in the launching intent, one per
 * page, newest modified first, with share, set-as, info, delete, edit and a timed slideshow.
 * onCreate reads the path and position, takes the parent folder, and starts loader 10. That loader
 * queries every MediaStore image, and onLoadFinished keeps only that folder's rows, builds a fresh
 * pager adapter and moves to the row whose path matches currentImagePath. Deletes and editor
 * results hand paths to a MediaScanQueue, and when its batch completes, loader 10 is destroyed and
 * started again so the list is rebuilt. Slideshow mode is switched by setControlsVisible, and the
 * delay picked in the duration list is kept in slideShowDelay.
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

import com.editor.ImageEditActivity;
import com.tech.filemanager.R;

import ads.AdHelper;

import app.callbacks.RecentImageSlideshowTask;
import app.callbacks.ThemedLaunchActivity;
import app.callbacks.ThumbnailClickListener;

import app.dialog.DeleteDialog;
import app.dialog.FileInfoDialog;

import app.ui.widget.MediaScanQueue;
import app.ui.widget.RecyclingPagerAdapter;
import app.ui.widget.ScanCallback;

import download.DownloadPriority;
import download.DownloadRequest;

import error.DownloadError;

import listener.DownloadListener2;
import listener.DownloadProgressListener;

import ui.StatusBarHelper;

import com.bumptech.glide.Glide;

import model.FileItem;

import gesture.ControllerBuilder;

import zoom.ZoomImageView;

import java.io.File;
import java.util.ArrayList;

public class RecentImageViewrActivity extends ThemedLaunchActivity implements LoaderManager.LoaderCallbacks, View.OnClickListener {
   
    /**
     * Pager adapter created anew on every finished load and set on viewPager, replacing the
     * previous one.
     */
    public ImagePagerAdapter pendingExpanded;
    /**
     * Absolute paths of images deleted since the last completed scan batch. Each non-final delete
     * appends here and rescans the whole list, and onBatchScanned resets it to empty.
     */
    public ArrayList<String> deletedPaths;
    public RecyclerView durationList;
    /**
     * Slideshow delay in seconds, starting at 1. It is multiplied by 1000 for postDelayed, and the
     * duration list compares it with each option to colour the selected row.
     */
    public float slideShowDelay;

    public ImageView secondsIcon;
    public ImageView closeIcon;

    /**
     * Seconds offered in the duration list, one row per entry, so the list always has five rows.
     */
    public Integer[] durationOptions;

    public LinearLayout  slideShowButton;

    public LinearLayout  deleteButton;
    public LinearLayout  editButton;

    public RelativeLayout topBar;
    public RelativeLayout touchOverlay;
    public LinearLayout  selectionMenu;
    /**
     * Scan queue whose batch-complete callback triggers the reload of loader 10. Both delete and
     * edit depend on it to make changes visible.
     */
    public MediaScanQueue bottomSheetHelper;

    public LinearLayout  infoButton;
    public LinearLayout  shareButton;
    public LinearLayout  setWallpaperButton;

    public ViewPager viewPager;
    public ArrayList<FileItem> imageList;
    /**
     * Path the pager should land on after the next load. It is set from the intent, then replaced
     * by the editor's saved path or by the neighbour of a deleted image.
     */
    public String currentImagePath;
    /**
     * Parent folder of the launch image, compared case-insensitively against each MediaStore row's
     * parent folder to filter the list.
     */
    public String folderPath;
    /**
     * Page to show after a load. onLoadFinished overwrites it only when a row's path equals
     * currentImagePath, and otherwise the previous value is reused.
     */
    public int currentPosition;
    /**
     * Set when the slideshow starts and cleared by the back press that leaves slideshow mode. The
     * slideshow task receives the activity itself.
     */
    public boolean slideShowRunning;
    public ImageView backButton;

    /**
     * Colour used outside slideshow mode. It starts as #EEEEEE but is replaced by R.color.white in
     * onCreate.
     */
    public int backgroundLightColor;
    public int backgroundDarkColor;

    /**
     * Only defaults are set here; views and intent data are unavailable until onCreate.
     */
    public RecentImageViewrActivity() {
        this.imageList = new ArrayList<>();
        this.currentPosition = 0;
        this.deletedPaths = new ArrayList<>();
        this.slideShowRunning = false;
        this.slideShowDelay = 1.f;
        this.durationOptions = new Integer[]{1, 2, 3, 4, 5};
        this.backgroundDarkColor = Color.parseColor("#000000");
        this.backgroundLightColor = Color.parseColor("#EEEEEE");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code and extra name checked below match what both edit paths in onClick send
        // to ImageEditActivity.
        super.onActivityResult(requestCode, resultCode, data);
        // The editor (request code 52) saves beside the image and answers with the saved path;
        // once scanned, the reload shows it.
        if (requestCode == 52 && resultCode == RESULT_OK) {
            currentImagePath = data.getStringExtra("EXTRA_IMAGE_PATH");
            // Only the saved file is scanned. onBatchScanned then reloads loader 10, and the new
            // page is selected only if the saved file lies in folderPath.
            bottomSheetHelper.scanFiles(java.util.Collections.singletonList(currentImagePath));
        }
    }

    @Override
    public void onBackPressed() {
        // A hidden top bar means slideshow mode is on, so the first back press stops the slideshow
        // and restores the controls instead of leaving the activity.
        if (topBar.getVisibility() == View.GONE) {
            slideShowRunning = false;
            setControlsVisible(false);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Every branch except slideshow acts on the image at
        // viewPager.getCurrentItem().
        switch (view.getId()) {
            case R.id.iv_back:
                try {
                    onBackPressed();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.lv_bottom_slidShow:
                // Controls are hidden before the flag is set, so the overlay already blocks
                // touches when the first task runs.
                setControlsVisible(true);
                slideShowRunning = true;
                // The no-argument Handler binds to the click thread's looper, so the task runs on
                // the UI thread after slideShowDelay seconds, for example 3 gives 3000 ms.
                Handler handler = new Handler();
                handler.postDelayed(new RecentImageSlideshowTask(this),
                        (long) (slideShowDelay * 1000));
                return;
            case R.id.lv_delete:
                try {
                    // Nothing is deleted until the user confirms in the dialog. Cancelling only
                    // dismisses it.
                    new DeleteDialog(new DeleteDialog.DeleteListener() {
                        @Override
                        public void onDelete(Dialog dialog) {
                            try {
                            // With one image left there is no neighbour to show, so after deleting
                            // its MediaStore row and scanning its path the activity finishes.
                            if (imageList.size() == 1) {
                                File file = new File(imageList.get(viewPager.getCurrentItem()).path);
                                // The row is addressed by appending the image's MediaStore _id to
                                // the external images content URI.
                                Uri parse = Uri.parse(String.valueOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) + "/" + imageList.get(viewPager.getCurrentItem()).id);
                                getContentResolver().delete(parse, null, null);
                                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{
                                        file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String str, Uri uri) {
                                    }
                                });
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                finish();
                            } else {
                                // Picks the page to return to. If the current page is not the
                                // last, the next image's path is kept at the same index, because
                                // it shifts down into that slot after the reload. On the last
                                // page, the previous image and index are used. With 5 images,
                                // deleting index 2 keeps index 3's path at position 2, and
                                // deleting index 4 keeps index 3's path at position 3.
                                if ((imageList.size() - 1) > viewPager.getCurrentItem()) {
                                    currentImagePath = imageList.get(viewPager.getCurrentItem() + 1).path;
                                    currentPosition = viewPager.getCurrentItem();
                                } else {
                                    currentImagePath = imageList.get(viewPager.getCurrentItem() - 1).path;
                                    currentPosition = viewPager.getCurrentItem() - 1;
                                }
                                // The file to delete is read at the current item, which is still
                                // unchanged here because the list is not rebuilt until the scan
                                // callback fires.
                                File file2 = new File(imageList.get(viewPager.getCurrentItem()).path);
                                Uri parse2 = Uri.parse(String.valueOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) + "/" + imageList.get(viewPager.getCurrentItem()).id);
                                getContentResolver().delete(parse2, null, null);
                                deletedPaths.add(file2.getAbsolutePath());
                                // The reload happens in onBatchScanned, not here, so the deleted
                                // page stays visible until the scan completes.
                                bottomSheetHelper.scanFiles(deletedPaths);
                                try {
                                    dialog.dismiss();
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                            } catch (Exception e) {
                                // Any failure in the delete path dismisses the dialog and names
                                // the file in a toast; the list is left as it was.
                                e.printStackTrace();
                                try {
                                    dialog.dismiss();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                Toast.makeText(RecentImageViewrActivity.this, "Can't delete " + new File(imageList.get(viewPager.getCurrentItem()).path).getName(), Toast.LENGTH_SHORT).show();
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

                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case R.id.lv_edit:
                // The editor needs the sticker archive in internal storage. If it is missing, it
                // is downloaded first and the editor opens only once the download completes.
                File local_sticker_zip = new File(getFilesDir(), "stiker.zip");
                if (!local_sticker_zip.exists()) {
                    // Without a connection no download is attempted, and only a toast is shown.
                    if (AdHelper.isNetworkAvailable(this)) {
                        ProgressDialog progressDialog = new ProgressDialog(RecentImageViewrActivity.this);
                        progressDialog.setTitle("Please Wait ");
                        progressDialog.setMessage("Sync Resources.");
                        // The dialog cannot be dismissed by the user, so it stays until onError or
                        // onComplete closes it.
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        StringBuilder urlBuilder = new StringBuilder();
                        // The URL is ImageEditActivity.stickerBaseUrl followed by "/stiker.zip".
                        // The file is saved under the same name in getFilesDir(), which is exactly
                        // the file checked above, so later edits skip the download.
                        String strFileURL = urlBuilder.append(ImageEditActivity.stickerBaseUrl).append("/stiker.zip").toString();
                        String absolutePath = getFilesDir().getAbsolutePath();

                        DownloadRequest.Builder requestBuilder = new DownloadRequest.Builder(strFileURL, absolutePath, "stiker.zip");
                        requestBuilder.tag = "downloadTest";
                        requestBuilder.priority = DownloadPriority.HIGH;
                        DownloadRequest downloadRequest = new DownloadRequest(requestBuilder);

                        downloadRequest.progressListener = new DownloadProgressListener() {
                            @Override
                            public void onProgress(long downloadedBytes, long totalBytes) {
                                // Percent is downloaded times 100 over total, in long arithmetic,
                                // for example 512000 of 2048000 bytes gives 25.
                                progressDialog.setMessage("Download Resources Contents.\n " + (int) ((downloadedBytes * 100) / totalBytes));
                                progressDialog.setProgress((int) ((downloadedBytes * 100) / totalBytes));
                            }
                        };
                        downloadRequest.enqueue(new DownloadListener2() {
                            @Override
                            public void onError(DownloadError error) {
                                try {
                                    progressDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Toast.makeText(getApplicationContext(), "onError", Toast.LENGTH_SHORT).show();
                                error.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                try {
                                    progressDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String imagePath = imageList.get(viewPager.getCurrentItem()).path;
                                if (imagePath != null && new File(imagePath).exists()) {
                                    Intent intent = new Intent(RecentImageViewrActivity.this, ImageEditActivity.class);
                                    intent.putExtra("EXTRA_STICKER_FOLDER_NAME", "stickers");
                                    intent.putExtra("EXTRA_IS_PAINT_MODE", true);
                                    intent.putExtra("EXTRA_IS_STICKER_MODE", true);
                                    intent.putExtra("EXTRA_IS_TEXT_MODE", true);
                                    intent.putExtra("EXTRA_IS_CROP_MODE", true);
                                    intent.putExtra("EXTRA_HAS_FILTERS", true);
                                    intent.putExtra("EXTRA_IMAGE_PATH", imagePath);
                                    // Request code 52 is the one onActivityResult checks to scan
                                    // the saved image.
                                    RecentImageViewrActivity.this.startActivityForResult(intent, 52);
                                } else {
                                    Toast.makeText(RecentImageViewrActivity.this, "Invalid image path", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    } else {
                        Toast.makeText(this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Archive already present, so the editor opens straight away with the same
                    // extras as the download path.
                    String imagePath = imageList.get(viewPager.getCurrentItem()).path;
                    if (imagePath != null && new File(imagePath).exists()) {
                        Intent intent = new Intent(RecentImageViewrActivity.this, ImageEditActivity.class);
                        intent.putExtra("EXTRA_STICKER_FOLDER_NAME", "stickers");
                        intent.putExtra("EXTRA_IS_PAINT_MODE", true);
                        intent.putExtra("EXTRA_IS_STICKER_MODE", true);
                        intent.putExtra("EXTRA_IS_TEXT_MODE", true);
                        intent.putExtra("EXTRA_IS_CROP_MODE", true);
                        intent.putExtra("EXTRA_HAS_FILTERS", true);
                        intent.putExtra("EXTRA_IMAGE_PATH", imagePath);
                        RecentImageViewrActivity.this.startActivityForResult(intent, 52);
                    } else {
                        Toast.makeText(RecentImageViewrActivity.this, "Invalid image path", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            case R.id.lv_info:
                try {
                    // Passes only the file path to the info dialog; any failure is just logged.
                    new FileInfoDialog(imageList.get(viewPager.getCurrentItem()).path).show(getSupportFragmentManager(), "");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lv_set_as_wallpapers:
                try {
                    // Hands the MediaStore content URI, not the file path, to the ATTACH_DATA
                    // chooser, so receiving apps read it through the content resolver.
                    String uri = String.valueOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) + "/" + imageList.get(viewPager.getCurrentItem()).id;
                    Intent intent1 = new Intent("android.intent.action.ATTACH_DATA");
                    intent1.addCategory("android.intent.category.DEFAULT");
                    intent1.setDataAndType(Uri.parse(uri), "image/*");
                    intent1.putExtra("mimeType", "image/*");
                    startActivity(Intent.createChooser(intent1, "Set as:"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lv_share:
                try {

                    // Shares through a chooser, with the image's MediaStore content URI as the
                    // stream extra.
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("image/*");
                    String uri = String.valueOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) + "/" + imageList.get(viewPager.getCurrentItem()).id;
                    intent2.putExtra("android.intent.extra.STREAM", Uri.parse(uri));
                    startActivity(Intent.createChooser(intent2, "Share image using"));
                    return;

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_viewr);
        // The status bar view is adjusted before the rest of the layout is wired.
        StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));
        setWallpaperButton = (LinearLayout) findViewById(R.id.lv_set_as_wallpapers);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        slideShowButton = (LinearLayout) findViewById(R.id.lv_bottom_slidShow);
        infoButton = (LinearLayout) findViewById(R.id.lv_info);
        shareButton = (LinearLayout) findViewById(R.id.lv_share);
        deleteButton = (LinearLayout) findViewById(R.id.lv_delete);
        backButton = (ImageView) findViewById(R.id.iv_back);
        editButton = (LinearLayout) findViewById(R.id.lv_edit);
        durationList = (RecyclerView) findViewById(R.id.rvDuration);
        secondsIcon = (ImageView) findViewById(R.id.iv_seconds);
        closeIcon = (ImageView) findViewById(R.id.iv_close);
        touchOverlay = (RelativeLayout) findViewById(R.id.rl_touchlistner);
        topBar = (RelativeLayout) findViewById(R.id.rl_top);
        // Replaces the constructor's light colour with the themed white resource.
        backgroundLightColor = getResources().getColor(R.color.white);
        selectionMenu = (LinearLayout) findViewById(R.id.lv_selection_menu);
        // The intent must carry currentImagePath, since its parent folder is taken right away to
        // set folderPath.
        this.currentImagePath = getIntent().getStringExtra("currentImagePath");
        this.currentPosition = getIntent().getIntExtra("currentposition", 0);
        this.folderPath = new File(this.currentImagePath).getParentFile().getAbsolutePath();
        // Loader id 10 is the only id onLoadFinished handles.
        getLoaderManager().initLoader(10, null, this);
        this.bottomSheetHelper = new MediaScanQueue(this, new ScanCallback() {
            @Override
            public void onBatchScanned(String[] strArr) {
                // The loader is destroyed first because initLoader with an id that already exists
                // reuses that loader instead of creating a new one. Destroying it and then calling
                // initLoader forces a fresh query, which picks up deleted or newly saved images.
                getLoaderManager().destroyLoader(10);
                // A new empty list starts the next batch, so later deletes do not rescan paths
                // that are already done.
                deletedPaths = new ArrayList<>();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Re-created on the UI thread because the scan callback may arrive on
                        // another thread.
                        getLoaderManager().initLoader(10, null, RecentImageViewrActivity.this);
                    }
                });
            }

            @Override
            public void onFileScanned(String str, Uri uri) {
                System.out.println("====>>>> MediaScan ===>>> " + str);
            }
        });
        // Orientation 0 is horizontal, so the duration choices scroll sideways.
        this.durationList.setHasFixedSize(true);
        this.durationList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.durationList.setAdapter(new ThumbnailAdapter()); 
        this.slideShowButton.setOnClickListener(this);
        this.setWallpaperButton.setOnClickListener(this);
        this.infoButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.editButton.setOnClickListener(this);
        // The overlay swallows all touches while it is shown
        this.touchOverlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
        // In slideshow mode the seconds icon swaps itself and the close icon for the duration
        // list.
        this.secondsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                secondsIcon.setVisibility(View.GONE);
                closeIcon.setVisibility(View.GONE);
                durationList.setVisibility(View.VISIBLE);
            }
        });
        this.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In slideshow mode this leaves slideshow and restores the controls.
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tvsetwallpaper)).setSelected(true);

    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // Requests every external image with all columns, sorted by date_modified descending.
        // Filtering by folder happens in onLoadFinished, not in the query.
        return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_modified DESC");
    }

    /**
     * Rebuilds the list from scratch on each load. Rows whose parent folder matches folderPath
     * (ignoring case) are kept in cursor order, and currentPosition becomes the index of the row
     * matching currentImagePath. A row that fails to read is skipped by the inner catch, while a
     * failure at the first read, as with no rows, leaves the list empty.
     */
    @Override
    public void onLoadFinished(Loader loader, Object obj) {
        Cursor cursor = (Cursor) obj;
        if (loader.getId() == 10) {
            try {
                this.imageList = new ArrayList<>();
                try {
                    cursor.moveToFirst();
                    do {
                        try {
                            String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                            File file = new File(string);
                            File parentFile = new File(string).getParentFile();
                            // For example, with folderPath /storage/x/DCIM, a row at
                            // /storage/x/DCIM/a.jpg is kept, and one at /storage/x/DCIM/sub/b.jpg
                            // is dropped.
                            if (this.folderPath.equalsIgnoreCase(parentFile.getAbsolutePath())) {
                                this.imageList.add(new FileItem(cursor.getLong(cursor.getColumnIndexOrThrow("_id")), file.getName(), file.getAbsolutePath()));
                                if (this.currentImagePath.equalsIgnoreCase(file.getAbsolutePath())) {
                                    this.currentPosition = this.imageList.size() - 1;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } while (cursor.moveToNext());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            // A new adapter is set instead of notifying the old one, so every page is rebuilt for
            // the new list before the saved position is applied.
            this.pendingExpanded = new ImagePagerAdapter();
            this.viewPager.setAdapter(this.pendingExpanded);
            this.viewPager.setCurrentItem(this.currentPosition);
        }
    }

    /**
     * Nothing from the cursor is kept after onLoadFinished, so there is nothing to release.
     */
    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * true switches to slideshow mode: dark background, both bars hidden, touch overlay and
     * seconds and close icons shown. false restores the bars and light background and also hides
     * the duration list.
     */
    public final void setControlsVisible(boolean z) {
        if (z) {
            this.viewPager.setBackgroundColor(this.backgroundDarkColor);
            this.topBar.setVisibility(View.GONE);
            this.selectionMenu.setVisibility(View.GONE);
            this.touchOverlay.setVisibility(View.VISIBLE);
            this.secondsIcon.setVisibility(View.VISIBLE);
            this.closeIcon.setVisibility(View.VISIBLE);
            return;
        }
        this.viewPager.setBackgroundColor(this.backgroundLightColor);
        this.durationList.setVisibility(View.GONE);
        this.secondsIcon.setVisibility(View.GONE);
        this.closeIcon.setVisibility(View.GONE);
        this.touchOverlay.setVisibility(View.GONE);
        this.topBar.setVisibility(View.VISIBLE);
        this.selectionMenu.setVisibility(View.VISIBLE);
    }


    /**
     * Lists the durationOptions values as rows like "3 Sec.". The row equal to slideShowDelay is
     * shown in white and the others in black, and clicks go to a ThumbnailClickListener built from
     * this adapter, the seconds value and the holder.
     */
    public class ThumbnailAdapter extends RecyclerView.Adapter {
        public LayoutInflater inflater;
        /**
         * Outer activity reference kept for the click listener to reach.
         */
        public final RecentImageViewrActivity activity = RecentImageViewrActivity.this;

        public class DurationHolder extends RecyclerView.ViewHolder {
            public TextView durationText;

            public DurationHolder(View view) {
                super(view);
                this.durationText = (TextView) view.findViewById(R.id.text1_chechk);
            }
        }

        public ThumbnailAdapter() {
            this.inflater = LayoutInflater.from(RecentImageViewrActivity.this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new DurationHolder(this.inflater.inflate(R.layout.duration_list_item, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return RecentImageViewrActivity.this.durationOptions.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            DurationHolder durationHolder = (DurationHolder) viewHolder;
            // The int is promoted to float for the comparison below, so delay 3.0 and option 3 are
            // equal and that row is shown in white.
            int j = RecentImageViewrActivity.this.durationOptions[i];
            durationHolder.durationText.setText(j + " Sec.");
            if (j != slideShowDelay) {
                durationHolder.durationText.setTextColor(getResources().getColor(R.color.black));
            } else {
                durationHolder.durationText.setTextColor(getResources().getColor(R.color.white));
            }
            durationHolder.durationText.setOnClickListener(new ThumbnailClickListener(this, j, durationHolder));
        }
    }

    /**
     * One ZoomImageView per page, loaded by file path through Glide, with pages reused by the
     * recycling base class.
     */
    public class ImagePagerAdapter extends RecyclingPagerAdapter {
        public class ImageHolder extends ViewHolder {
            public final ZoomImageView imageView;

            public ImageHolder(ViewGroup viewGroup) {
                super(new ZoomImageView(viewGroup.getContext()));
                this.imageView = (ZoomImageView) this.itemView;
            }
        }

        @Override
        public int getCount() {
            return RecentImageViewrActivity.this.imageList.size();
        }

        @Override
        public void bindViewHolder(ViewHolder viewHolder, int i) {
            ImageHolder imageHolder = (ImageHolder) viewHolder;
            Glide.with(RecentImageViewrActivity.this).load(imageList.get(i).path).into(imageHolder.imageView);
        }

        @Override
        public ViewHolder createViewHolder(ViewGroup viewGroup) {
            ImageHolder imageHolder = new ImageHolder(viewGroup);
            // Zoom settings are fixed here: at most 6x, double tap to 3x, and fling enabled.
            ControllerBuilder zoomDrawableController = imageHolder.imageView.getController().builder;
            zoomDrawableController.maxScale = 6f;
            zoomDrawableController.doubleTapEnabled = true;
            zoomDrawableController.flingEnabled = true;
            zoomDrawableController.doubleTapScale = 3f;
            // Links each page's zoom controller to the activity's viewPager.
            imageHolder.imageView.getController().setViewPager(viewPager);
            return imageHolder;
        }

        @Override
        public void onViewRecycled(ViewHolder viewHolder) {
            ImageHolder imageHolder = (ImageHolder) viewHolder;
            ImageView imageView = imageHolder.imageView;
            // Clearing the Glide request and the drawable stops a reused view from showing the
            // previous image while the next one loads.
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);
        }
    }
}
