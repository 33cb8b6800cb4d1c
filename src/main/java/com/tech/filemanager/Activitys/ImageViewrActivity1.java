/*
 * Shows every MediaStore image in the same folder as the opened image as a swipeable, zoomable
 * pager, with buttons to delete, edit, share, set as wallpaper, show info and go back. onCreate
 * reads the starting path and position from the launching intent, derives the folder and starts
 * cursor loader 20. onLoadFinished keeps only rows from that folder, sorts them by the saved
 * sorting choice and rebuilds the adapter at the position of currentImagePath. Delete and edit
 * change files first, then hand their paths to mediaScanner, whose batch callback restarts loader
 * 20 so the list is rebuilt; currentImagePath, currentPosition, images and deletedPaths carry
 * state between these callbacks.
 */
package com.tech.filemanager.Activitys;

import android.app.Dialog;
import android.app.LoaderManager;
import android.app.ProgressDialog;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.editor.ImageEditActivity;
import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import app.callbacks.FileLengthComparator;
import app.callbacks.ImageDateComparator;
import app.callbacks.ImageDateDescComparator;
import app.callbacks.ImagePathComparator;
import app.callbacks.ImagePathReverseComparator;
import app.callbacks.ImageSizeComparator;
import app.callbacks.ThemedLaunchActivity;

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

import ads.AdHelper;

import ui.StatusBarHelper;

import com.bumptech.glide.Glide;

import model.FileItem;

import gesture.ControllerBuilder;

import zoom.ZoomImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Implements the raw LoaderCallbacks type, so onLoadFinished receives an Object and casts it to
 * Cursor itself.
 */
public class ImageViewrActivity1 extends ThemedLaunchActivity implements LoaderManager.LoaderCallbacks, View.OnClickListener
{
    /**
     * Path that should stay selected across reloads: set from the intent, moved to a neighbour
     * before a delete, and set to the saved path after editing; onLoadFinished matches it ignoring
     * case.
     */
    public String currentImagePath;
    /**
     * Pager index applied whenever the adapter is rebuilt; starts from the intent extra (default
     * 0) and is overwritten when onLoadFinished finds currentImagePath in the list.
     */
    public int currentPosition = 0;
    /**
     * Parent directory of the starting image; only cursor rows whose parent equals it, ignoring
     * case, become pages.
     */
    public String folderPath;
    /**
     * Backing list for the pager, replaced by a new list on each load; index i is pager page i,
     * which every button handler relies on through getCurrentItem.
     */
    public ArrayList<FileItem> images = new ArrayList<>();
    public ImagePagerAdapter pagerAdapter;
    /**
     * Paths deleted since the last reload; each scan request sends the whole list, and
     * onBatchScanned replaces it with an empty one.
     */
    public ArrayList<String> deletedPaths = new ArrayList<>();
    public LinearLayout wallpaperButton, infoButton, shareButton, deleteButton, editButton;
    public ViewPager viewPager;
    public ImageView backButton;
    public MediaScanQueue mediaScanner;

    @Override
    public void onClick(View view)
    {
        try
        {
            switch (view.getId())
            {

                case R.id.lv_delete:
                    try
                    {
                        // Nothing is removed until the user confirms; onDelete does the work and
                        // onCancel only closes the dialog.
                        new DeleteDialog(new DeleteDialog.DeleteListener()
                        {
                            @Override
                            public void onDelete(final Dialog dialog)
                            {
                                try
                                {
                                    try
                                    {
                                        // Deleting the only image leaves nothing to page through,
                                        // so the row is removed and the activity finishes without
                                        // any reload.
                                        if (images.size() == 1)
                                        {
                                            File f = new File(images.get(viewPager.getCurrentItem()).path);
                                            Uri contentUri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + images.get(viewPager.getCurrentItem()).id);
                                            getContentResolver().delete(contentUri, null, null);

                                            // The completion listener is empty because the
                                            // activity finishes right after; no reload follows
                                            // this scan.
                                            MediaScannerConnection.scanFile(ImageViewrActivity1.this.getApplicationContext(), new String[]{
                                                    f.toString()
                                            }, null, new MediaScannerConnection.OnScanCompletedListener()
                                            {
                                                @Override
                                                public void onScanCompleted(String path, Uri uri)
                                                {
                                                }
                                            });
                                            try
                                            {
                                                dialog.dismiss();
                                            } catch (Exception e)
                                            {
                                                e.printStackTrace();
                                            }

                                            ImageViewrActivity1.this.finish();
                                        }
                                        else
                                        {
                                            // The image to show after the delete is chosen before
                                            // deleting, since the reload finds it by path. Example
                                            // with 5 images: deleting index 1 picks the path at
                                            // index 2 and keeps position 1, where that image lands
                                            // after removal; deleting index 4 picks index 3 and
                                            // position 3.
                                            if ((images.size() - 1) > (viewPager.getCurrentItem()))
                                            {
                                                currentImagePath = images.get(viewPager.getCurrentItem() + 1).path;
                                                currentPosition = viewPager.getCurrentItem();
                                            }
                                            else
                                            {
                                                currentImagePath = images.get(viewPager.getCurrentItem() - 1).path;
                                                currentPosition = viewPager.getCurrentItem() - 1;
                                            }
                                            File f = new File(images.get(viewPager.getCurrentItem()).path);
                                            Uri contentUri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + images.get(viewPager.getCurrentItem()).id);
                                            getContentResolver().delete(contentUri, null, null);
                                            // The list keeps growing until onBatchScanned replaces
                                            // it, so each scan request carries every path deleted
                                            // since the last reload.
                                            deletedPaths.add(f.getAbsolutePath());
                                            // the scan callback reloads the image list
                                            mediaScanner.scanFiles(deletedPaths);
                                            try
                                            {
                                                dialog.dismiss();
                                            } catch (Exception e)
                                            {
                                                e.printStackTrace();
                                            }

                                        }


                                    } catch (Exception e)
                                    {
                                        // On failure the dialog still closes and the toast names
                                        // the file at the current page, which is still present in
                                        // images.
                                        e.printStackTrace();
                                        try
                                        {
                                            dialog.dismiss();
                                        } catch (Exception ex)
                                        {
                                            ex.printStackTrace();
                                        }
                                        Toast.makeText(ImageViewrActivity1.this, "Can't delete " + new File(images.get(viewPager.getCurrentItem()).path).getName(), Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCancel(Dialog dialog)
                            {
                                try
                                {
                                    dialog.dismiss();
                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }).show(getSupportFragmentManager(), "");
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;
                case R.id.lv_edit:

                    // The editor needs the sticker archive in the app files directory; it is
                    // downloaded only when absent, so later taps open the editor directly.
                    final String sticker = "stiker.zip";
                    final File stickers = new File(ImageViewrActivity1.this.getFilesDir(), sticker);
                    if (!stickers.exists())
                    {
                        // With no archive and no network the editor is not opened; only a toast is
                        // shown.
                        if (AdHelper.isNetworkAvailable(this))
                        {
                            // Non-cancelable progress dialog blocks the viewer until the download
                            // either completes or fails.
                            final ProgressDialog progressDialog = new ProgressDialog(ImageViewrActivity1.this);
                            progressDialog.setTitle("Please Wait ");
                            progressDialog.setMessage("Sync Resources.");
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            String sticker_url = ImageEditActivity.stickerBaseUrl + "/stiker.zip";


                            // The target directory and file name match the exists() check above,
                            // so a finished download is found on the next tap.
                            DownloadRequest.Builder builder = new DownloadRequest.Builder(sticker_url, ImageViewrActivity1.this.getFilesDir().getAbsolutePath(), sticker);
                            builder.tag = "downloadTest";
                            builder.priority = DownloadPriority.HIGH;
                            DownloadRequest request = new DownloadRequest(builder);

                            request.progressListener = new DownloadProgressListener()
                            {
                                @Override
                                public void onProgress(long downloaded, long total)
                                {
                                    // Percentage is downloaded * 100 / total, e.g. 512 of 2048
                                    // bytes gives 25; the multiply is done in long before the int
                                    // cast.
                                    progressDialog.setMessage("Download Resources Contents.\n " + (int) (downloaded * 100 / total));
                                    progressDialog.setProgress((int) (downloaded * 100 / total));
                                }
                            };

                            request.enqueue(new DownloadListener2()
                            {
                                // A failed download only closes the progress dialog and shows a
                                // toast; the editor is not started and the next tap starts a new
                                // attempt.
                                @Override
                                public void onError(DownloadError e)
                                {
                                    try
                                    {
                                        progressDialog.dismiss();
                                    } catch (Exception ex)
                                    {
                                        ex.printStackTrace();
                                    }
                                    Toast.makeText(ImageViewrActivity1.this.getApplicationContext(), "onError", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();

                                }

                                @Override
                                public void onComplete()
                                {
                                    try
                                    {
                                        progressDialog.dismiss();
                                    } catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                    // The path is read when the download finishes, so if the user
                                    // swiped meanwhile, the page now on screen is the one edited.
                                    String path = images.get(viewPager.getCurrentItem()).path;

                                    // The file is checked again because it may have been removed
                                    // since the list was loaded; a missing file gets a toast
                                    // instead of an editor launch.
                                    if (path != null && new File(path).exists())
                                    {
                                        // Every editor mode is switched on; request code 52 is the
                                        // one onActivityResult waits for to pick up the saved
                                        // image.
                                        Intent intent = new Intent(ImageViewrActivity1.this, ImageEditActivity.class);
                                        intent.putExtra("EXTRA_STICKER_FOLDER_NAME", "stickers");
                                        intent.putExtra("EXTRA_IS_PAINT_MODE", true);
                                        intent.putExtra("EXTRA_IS_STICKER_MODE", true);
                                        intent.putExtra("EXTRA_IS_TEXT_MODE", true);
                                        intent.putExtra("EXTRA_IS_CROP_MODE", true);
                                        intent.putExtra("EXTRA_HAS_FILTERS", true);
                                        intent.putExtra("EXTRA_IMAGE_PATH", path);
                                        startActivityForResult(intent, 52);
                                    }
                                    else
                                    {
                                        Toast.makeText(ImageViewrActivity1.this, "Invalid image path", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                        else
                        {
                            Toast.makeText(ImageViewrActivity1.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();

                        }
                    }
                    else
                    {
                        // Archive already present: same checks and editor launch as in the
                        // download completion branch.
                        String path = images.get(viewPager.getCurrentItem()).path;

                        if (path != null && new File(path).exists())
                        {
                            Intent intent = new Intent(ImageViewrActivity1.this, ImageEditActivity.class);
                            intent.putExtra("EXTRA_STICKER_FOLDER_NAME", "stickers");
                            intent.putExtra("EXTRA_IS_PAINT_MODE", true);
                            intent.putExtra("EXTRA_IS_STICKER_MODE", true);
                            intent.putExtra("EXTRA_IS_TEXT_MODE", true);
                            intent.putExtra("EXTRA_IS_CROP_MODE", true);
                            intent.putExtra("EXTRA_HAS_FILTERS", true);
                            intent.putExtra("EXTRA_IMAGE_PATH", path);
                            startActivityForResult(intent, 52);
                        }
                        else
                        {
                            Toast.makeText(ImageViewrActivity1.this, "Invalid image path", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case R.id.lv_set_as_wallpapers:
                    try
                    {
                        // ACTION_ATTACH_DATA with the image's MediaStore content URI lets the user
                        // pick an app that can use the image, such as a wallpaper setter, from the
                        // chooser.
                        Uri contentUri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + images.get(viewPager.getCurrentItem()).id);
                        Intent i = new Intent(Intent.ACTION_ATTACH_DATA);
                        i.addCategory(Intent.CATEGORY_DEFAULT);
                        i.setDataAndType(contentUri, "image/*");
                        i.putExtra("mimeType", "image/*");
                        startActivity(Intent.createChooser(i, "Set as:"));

                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;
                // Back arrow behaves exactly like the system back key.
                case R.id.iv_back:
                    onBackPressed();
                    break;
                case R.id.lv_info:

                    try
                    {
                        // The info dialog receives the file path of the current page, not its
                        // content URI.
                        new FileInfoDialog(images.get(viewPager.getCurrentItem()).path).show(getSupportFragmentManager(), "");
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;
                case R.id.lv_share:
                    try
                    {
                        Intent share = new Intent(android.content.Intent.ACTION_SEND);
                        Uri contentUri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + images.get(viewPager.getCurrentItem()).id);
                        share.setType("image/*");
                        // Parsing the URI's string form yields an equal URI, so EXTRA_STREAM
                        // carries the same address as contentUri.
                        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(contentUri.toString()));
                        startActivity(Intent.createChooser(share, "Share image using"));
                    } catch (Exception e)
                    {
                        try
                        {
                            e.printStackTrace();
                        } catch (Exception e2)
                        {
                            e2.printStackTrace();
                        }
                    }
                    break;
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor (request code 52) saves beside the image and answers with the saved path;
        // once scanned, the reload shows it.
        if (requestCode == 52 && resultCode == RESULT_OK)
        {
            // Setting currentImagePath before the scan lets the reload in onLoadFinished select
            // the saved image.
            currentImagePath = data.getStringExtra("EXTRA_IMAGE_PATH");
            mediaScanner.scanFiles(Collections.singletonList(currentImagePath));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewr);
        StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));
        wallpaperButton = findViewById(R.id.lv_set_as_wallpapers);
        viewPager = findViewById(R.id.viewPager);
        infoButton = findViewById(R.id.lv_info);
        shareButton = findViewById(R.id.lv_share);
        deleteButton = findViewById(R.id.lv_delete);
        backButton = findViewById(R.id.iv_back);
        editButton = findViewById(R.id.lv_edit);
        currentImagePath = getIntent().getStringExtra("currentImagePath");
        currentPosition = getIntent().getIntExtra("currentposition", 0);
        final File file = new File(currentImagePath);
        folderPath = file.getParentFile().getAbsolutePath();
        // Loader id 20 is the only id that onCreateLoader and onLoadFinished handle.
        getLoaderManager().initLoader(20, null, this);
        // Only onBatchScanned acts; onFileScanned just logs each scanned path.
        mediaScanner = new MediaScanQueue(this, new ScanCallback()
        {
            @Override
            public void onFileScanned(String path, Uri uri)
            {
                System.out.println("====>>>> MediaScan ===>>> " + path);
            }

            @Override
            public void onBatchScanned(String[] path)
            {
                // initLoader alone would reuse an existing loader and its old cursor, so
                // destroying it first forces a new CursorLoader and a fresh query.
                getLoaderManager().destroyLoader(20);
                // Emptying the list here means a later delete does not rescan paths already
                // handled by this batch.
                deletedPaths = new ArrayList<>();
                // Loader calls are made on the UI thread; runOnUiThread runs the restart at once
                // when already there and otherwise posts it.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        getLoaderManager().initLoader(20, null, ImageViewrActivity1.this);
                    }
                });

            }
        });
        // Every action button shares this activity's onClick, which tells them apart by view id.
        wallpaperButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.tvsetwallpaper)).setSelected(true);
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args)
    {
        if (id == 20)
        {
            return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                    null, null, null);
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data)
    {
        Cursor c = (Cursor) data;
        if (loader.getId() == 20)
        {
            try
            {
                // A new list replaces the old one; the old adapter keeps reading the field until a
                // new adapter is set below.
                images = new ArrayList<>();
                try
                {
                    // For an empty cursor moveToFirst fails, the first read throws inside the row
                    // catch and moveToNext returns false, so images stays empty.
                    c.moveToFirst();
                    while (true)
                    {
                        try
                        {
                            // Rows whose DATA path is null or has no parent throw here and are
                            // skipped by the inner catch; the loop still advances.
                            File file = new File(c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                            if (folderPath.equalsIgnoreCase(file.getParentFile().getAbsolutePath()))
                            {
                                // The MediaStore _ID is kept because delete, share and wallpaper
                                // build their content URIs from it.
                                FileItem item = new FileItem(c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID)), file.getName(), file.getAbsolutePath(), file);
                                images.add(item);
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        if (!c.moveToNext())
                        {
                            break;
                        }
                    }
                } catch (Exception e1)
                {
                    e1.printStackTrace();
                }

                // The stored sorting choice selects one of six comparators; any other value keeps
                // the cursor order.
                switch (MyApplication.getSorting(ImageViewrActivity1.this))
                {
                    case 0:
                        Collections.sort(images, new ImagePathComparator(this));
                        break;
                    case 1:
                        Collections.sort(images, new ImagePathReverseComparator(this));
                        break;
                    case 2:
                        Collections.sort(images, new ImageDateDescComparator(this));
                        break;
                    case 3:
                        Collections.sort(images, new ImageDateComparator(this));
                        break;
                    case 4:
                        Collections.sort(images, new ImageSizeComparator(this));
                        break;
                    case 5:
                        Collections.sort(images, new FileLengthComparator(this));
                }

                // The loop does not stop at the first match, so the last path equal ignoring case
                // wins; if none matches, currentPosition keeps its earlier value.
                for (int i = 0; i < images.size(); i++)
                {
                    if (currentImagePath.equalsIgnoreCase(images.get(i).path))
                    {
                        currentPosition = i;

                    }
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            // A fresh adapter is set on each load instead of notifying the old one, so the pager
            // rebuilds its pages and then jumps to currentPosition.
            pagerAdapter = new ImagePagerAdapter();
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(currentPosition);
        }
    }

    /**
     * Nothing is released on reset; images keeps the last loaded items.
     */
    @Override
    public void onLoaderReset(Loader loader)
    {
    }


    /**
     * Pages are ZoomImageViews created by createViewHolder and reused through bindViewHolder, with
     * onViewRecycled clearing them between uses.
     */
    public class ImagePagerAdapter extends RecyclingPagerAdapter
    {
        @Override
        public void bindViewHolder(ViewHolder holder, int position)
        {
            // Loads the file path for this position with Glide into the reused view, replacing
            // whatever request that view had before.
            ImageViewHolder viewHolder = (ImageViewHolder) holder;

            ZoomImageView imageView = viewHolder.imageView;

            Glide.with(ImageViewrActivity1.this).load(images.get(position).path).into(imageView);
        }

        /**
         * Each new page gets a zoom controller allowing up to 6x scale, double tap to 3x and
         * flinging, and is handed the activity's pager.
         */
        @Override
        public ViewHolder createViewHolder(ViewGroup parent)
        {
            ViewHolder viewHolder2 = new ImageViewHolder(parent);
            ZoomImageView imageView = ((ImageViewHolder) viewHolder2).imageView;

            ControllerBuilder builder = imageView.getController().builder;
            builder.maxScale = 6f;
            builder.doubleTapEnabled = true;
            builder.flingEnabled = true;
            builder.doubleTapScale = 3f;
            imageView.getController().setViewPager(viewPager);

            return viewHolder2;
        }

        /**
         * Clears the Glide request and the drawable so a recycled page never flashes the previous
         * image before its new load.
         */
        @Override
        public void onViewRecycled(ViewHolder holder)
        {
            ImageView imageView= ((ImageViewHolder) holder).imageView;
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);
        }

        @Override
        public int getCount()
        {
            return images.size();
        }

        public class ImageViewHolder extends ViewHolder
        {
            /**
             * The field is initialised after the super constructor stores the new ZoomImageView as
             * itemView, so the cast always sees that view.
             */
            public final ZoomImageView imageView = (ZoomImageView) this.itemView;

            public ImageViewHolder(ViewGroup parent)
            {
                super(new ZoomImageView(parent.getContext()));
            }
        }
    }


}
