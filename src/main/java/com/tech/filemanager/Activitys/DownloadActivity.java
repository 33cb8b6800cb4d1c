/*
 * Lists the files under the external storage's Download folder in seven swipeable tabs: all files,
 * images, videos, audio, documents, archives and other. onCreate builds one DownloadFragment per
 * tab and starts a MediaStore loader whose query is built in onCreateLoader. onLoadFinished walks
 * the cursor, skips hidden paths and directories, turns each file into a FileItem2 with
 * buildFileItem and sorts it by extension. It then hands fresh lists to every fragment through
 * setItems. setTabsAndPaging lets the tab bar and swiping be turned off and on together.
 */
package com.tech.filemanager.Activitys;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.tech.filemanager.Extera.CustomViewPager;
import com.tech.filemanager.R;

import ui.StatusBarHelper;

import app.callbacks.ThemedLaunchActivity;

import ads.AdHelper;

import app.download.DownloadFragment;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import app.ui.widget.Marker;

import qb.FileItem2;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The seven list fields are replaced by new lists in onCreateLoader and again in onLoadFinished,
 * so the lists passed to the fragment constructors are not the ones filled later; results reach
 * the tabs only through setItems.
 */
public class DownloadActivity extends ThemedLaunchActivity implements Marker, LoaderManager.LoaderCallbacks {
    public TabAdapter tabAdapter;
    public DownloadFragment allFragment;
    public DownloadFragment imageFragment;
    public DownloadFragment videoFragment;
    public DownloadFragment audioFragment;
    public DownloadFragment documentFragment;
    public DownloadFragment archiveFragment;
    public DownloadFragment otherFragment;
    public SmartTabLayout tabLayout;
    public CustomViewPager viewPager;
    public ImageView backButton;

    public String downloadLocation;

    public ArrayList<FileItem2> allItems = new ArrayList();
    public ArrayList<FileItem2> imageItems = new ArrayList();
    public ArrayList<FileItem2> videoItems = new ArrayList();
    public ArrayList<FileItem2> audioItems = new ArrayList();
    public ArrayList<FileItem2> documentItems = new ArrayList();
    public ArrayList<FileItem2> archiveItems = new ArrayList();
    public ArrayList<FileItem2> otherItems = new ArrayList();

    /**
     * Overwritten in onCreate with a random id before the loader starts; onLoadFinished accepts
     * only a loader with this id.
     */
    public int loaderId = 12;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tabs' fragments are made below with the lists that the loader fills. The framework
        // can't re-make the old ones (after a rotation) with theirs, so it is given none to re-make.
        super.onCreate(null);
        setContentView(R.layout.activity_download);
        StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));

        // Built on the external storage root, so this is the absolute path of its top-level
        // Download folder; it reaches the loader as the "downloadlocation" bundle argument.
        downloadLocation = new File(Environment.getExternalStorageDirectory(), "Download").getAbsolutePath();

        backButton = (ImageView)findViewById(R.id.iv_back);
        viewPager = (CustomViewPager)findViewById(R.id.viewPager);
        tabLayout = (SmartTabLayout)findViewById(R.id.tabLayout);

        tabAdapter = new TabAdapter(getSupportFragmentManager());

        // Each fragment gets the activity itself and a number (0, 1 or 2) whose meaning lies in
        // DownloadFragment; the seven category lists start empty here.
        allFragment = new DownloadFragment(allItems, this, 0);
        imageFragment = new DownloadFragment(imageItems, this, 1);
        videoFragment = new DownloadFragment(videoItems, this, 2);
        audioFragment = new DownloadFragment(audioItems, this, 0);
        documentFragment = new DownloadFragment(documentItems, this, 0);
        archiveFragment = new DownloadFragment(archiveItems, this, 0);
        otherFragment = new DownloadFragment(otherItems, this, 0);

        try {
            // Tab order follows the order of addFragment calls, because TabAdapter serves pages by
            // list index.
            tabAdapter.addFragment(allFragment, "All");
            tabAdapter.addFragment(imageFragment, "Images");
            tabAdapter.addFragment(videoFragment, "Videos");
            tabAdapter.addFragment(audioFragment, "Audios");
            tabAdapter.addFragment(documentFragment, "Documents");
            tabAdapter.addFragment(archiveFragment, "Archive");
            tabAdapter.addFragment(otherFragment, "Other");
        }catch (Exception nop){
            nop.printStackTrace();
        }

        // When AdHelper reports no ad ready, one is only preloaded and this screen shows none;
        // otherwise a native ad is placed into the lv_nativeads container.
        if(!AdHelper.adLoadable)
            AdHelper.preloadNativeAd(this);
        else{
            // load ads
            LinearLayout adView = (LinearLayout) findViewById(R.id.lv_nativeads);
            AdHelper.loadNativeAd(DownloadActivity.this, adView);
        }

        // The adapter must hold all seven fragments before it is attached, since getCount is read
        // from its list.
        viewPager.setAdapter(tabAdapter);
        tabLayout.setViewPager(viewPager);

        Bundle argBundle = new Bundle();
        argBundle.putString("downloadlocation", downloadLocation);
        Random rnd = new Random();
        // nextInt(100) gives an id from 0 to 99.
        loaderId = rnd.nextInt(100);
        getLoaderManager().initLoader(loaderId, argBundle, this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Each new query starts from empty category lists.
        allItems = new ArrayList<>();
        imageItems = new ArrayList<>() ;
        videoItems = new ArrayList<>() ;
        audioItems = new ArrayList<>() ;
        documentItems = new ArrayList<>() ;
        archiveItems = new ArrayList<>();
        otherItems = new ArrayList<>() ;

        String downloadFilesLocation = null;
        ArrayList<String> dynamicSearchArgs = new ArrayList<String>();
        if(args != null)
            downloadFilesLocation = args.getString("downloadlocation");
        // The location is wrapped as "%path%", so LIKE matches any MediaStore row whose _data
        // contains the Download path anywhere, which includes files in its subfolders.
        if(downloadFilesLocation != null && downloadFilesLocation.length()> 0)
            dynamicSearchArgs.add("%"+downloadFilesLocation+"%");

        String[] whereArgsArray = dynamicSearchArgs.toArray(new String[dynamicSearchArgs.size()]);
        // A null projection returns every column, and results come sorted by title ascending;
        // onLoadFinished reads only the _data column.
        return new CursorLoader(
                this,
                MediaStore.Files.getContentUri("external"),
                null,
                "(_data LIKE ?)",
                whereArgsArray,
                "title ASC"
        );
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor)data;
        // Results from a loader with a different id, or a null cursor, are ignored and leave the
        // tabs unchanged.
        if(loader.getId() == loaderId && cursor != null) {

            try {
                allItems = new ArrayList();
                imageItems = new ArrayList<>() ;
                videoItems = new ArrayList<>() ;
                audioItems = new ArrayList<>() ;
                documentItems = new ArrayList<>() ;
                archiveItems = new ArrayList<>();
                otherItems = new ArrayList<>() ;
                boolean isImagePresent = false, isVideoPresent = false, isAudioPresent = false,
                        isDocPresent = false, isArchivesPresent = false, isOtherItemPresent = false;
                try {
                    // On an empty cursor moveToFirst returns false but the do-block still runs
                    // once. Reading the column then throws, that throw is caught per entry, and
                    // moveToNext returns false, so every tab is set to an empty list.
                    cursor.moveToFirst();

                    do {

                        String path = null;
                        try {
                            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                            // Any path segment starting with a dot is skipped, whether a hidden
                            // file or anything inside a hidden folder. For example,
                            // Download/.thumbs/a.jpg is dropped.
                            if (path.contains("/.")) {
                                //hidden folder
                            } else {
                                File selectedFile = new File(path);

                                // Directories are not listed, but the println below still logs
                                // them.
                                if (!selectedFile.isDirectory()) {
                                    FileItem2 file = buildFileItem(selectedFile);
                                    // Every listed file goes into "All" first, then into exactly
                                    // one category list below.
                                    allItems.add(file);
                                    String fileTitle = selectedFile.getAbsolutePath();
                                    try{
                                        // Takes the text from the last dot in the whole path. For
                                        // Photo.JPG this gives ".JPG", which is lowercased to
                                        // ".jpg" and lands in images. With no dot at all,
                                        // lastIndexOf gives -1, substring throws, fileTitle stays
                                        // the full path, and the file falls to Other.
                                        String subString = fileTitle.substring(fileTitle.lastIndexOf("."));
                                        fileTitle = subString;
                                    }catch (Exception nop){
                                    }
                                    // Matching ignores case because only the lowercased suffix is
                                    // compared, so any unlisted suffix goes to the default branch.
                                    switch (fileTitle.toLowerCase()) {

                                        case ".jpeg":
                                        case ".png":
                                        case ".gif":
                                        case ".img":
                                        case ".tiff":
                                        case ".bmp":
                                        case ".jpg":
                                            imageItems.add(file);
                                            isImagePresent = true;
                                            break;
                                        case ".mp4":
                                        case ".mkv":
                                        case ".avi":
                                        case ".flv":
                                        case ".wmv":
                                        case ".mov":
                                        case ".3gp":
                                        case ".divx":
                                            videoItems.add(file);
                                            isVideoPresent = true;
                                            break;

                                        case ".mp3":
                                        case ".wav":
                                            audioItems.add(file);
                                            isAudioPresent = true;
                                            break;
                                        case ".txt":
                                        case ".pdf":
                                        case ".docx":
                                        case ".doc":
                                        case ".xls":
                                        case ".xlsx":
                                        case ".ppt":
                                        case ".pptx":
                                        case ".html":
                                        case ".xml":
                                        case ".css":
                                        case ".psd":
                                        case ".svg":
                                            documentItems.add(file);
                                            isDocPresent = true;
                                            break;

                                        case ".zip":
                                        case ".rar":
                                            archiveItems.add(file);
                                            isArchivesPresent = true;
                                            break;
                                        default:
                                            otherItems.add(file);
                                            isOtherItemPresent = true;
                                    }
                                }
                                System.out.println(" ===>>>>  " + selectedFile.getAbsolutePath());
                            }
                        } catch (Exception notb) {
                            //skip unreadable entry
                        }
                    } while (cursor.moveToNext());
                } catch (Exception nop) {
                }
                // The cursor is left open; the CursorLoader owns and closes it.



                // The "All" tab and every category tab are refreshed, so a category that is now
                // empty is cleared.
                allFragment.setItems(allItems);
                imageFragment.setItems(imageItems);
                videoFragment.setItems(videoItems);
                audioFragment.setItems(audioItems);
                documentFragment.setItems(documentItems);
                archiveFragment.setItems(archiveItems);
                otherFragment.setItems(otherItems);
            }catch (Exception nop){
                nop.printStackTrace();
            }



        }

    }

    /**
     * Builds the FileItem2 for one file; onLoadFinished passes only non-directories.
     */
    public FileItem2 buildFileItem(File file) {
        // The pattern gives day, full month name and year, with the month name in the default
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");

        String name = file.getName();
        String path = file.getPath();
        String date = sdf.format(file.lastModified());
        Date dte = null;
        try {
            // Parsing the formatted text back gives a Date at the start of that day, so the time
            // of day is dropped from dte. On a ParseException, dte stays null.
            dte = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        boolean isFile = file.isFile();
        boolean isFolder = file.isDirectory();
        boolean isHidden = file.isHidden();
        long fileSize = 0;
        int subFolders = 0;
        try {
            // For a folder, subFolders counts every child entry, files included, and fileSize sums
            // only the direct child files. If listFiles fails, the exception is caught and both
            // stay 0.
            if (file.isDirectory()) {
                subFolders = file.listFiles().length;

                File[] files = file.listFiles();

                for (File f : files) {
                    fileSize += f.isFile() ? f.length() : 0;
                }
            } else fileSize = file.isFile() ? file.length() : 0;
        }catch (Exception nop){
            nop.printStackTrace();
        }

        boolean isApp = false;
        return new FileItem2(
                name, path, date,
                isFile, isFolder,
                isApp, fileSize, dte,
                isHidden, file, subFolders
        );
    }
    /**
     * Serves the tab pages from two parallel lists in which index i holds a page and its title.
     */
    public class TabAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabAdapter(FragmentManager fm) {
            super(fm);

        }

        /**
         * Adding to both lists in one call keeps each title at the same index as its fragment.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Turns paging off and hides the tab strip with GONE, so it takes no space. Passing true
     * restores both.
     */
    public void setTabsAndPaging(boolean isEnabled){
        viewPager.setPagingEnabled(isEnabled);
        if(isEnabled){
            tabLayout.setVisibility(View.VISIBLE);
        }else{
            tabLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Nothing needs releasing, since the FileItem2 objects hold Files built from paths and not the
     * cursor.
     */
    @Override
    public void onLoaderReset(Loader loader) {

    }
}
