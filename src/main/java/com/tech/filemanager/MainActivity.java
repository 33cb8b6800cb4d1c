/*
 * Hosts the home screen: a drawer and a grid of tiles that send taps to feature activities, a list
 * of recent images grouped by folder, a scrolling ad banner, and startup checks for updates and
 * remote settings. onCreate binds the views and makes this activity the click listener for all of
 * them. It also starts the ad and network requests, and after a one-second delay it starts a media
 * cursor loader whose rows flow through loadImageFolders into the folders list. HomeAdapter draws
 * one row per entry of folders, and each row gets a FolderImagesAdapter that reads the same list
 * by index, so folders should only change just before notifyDataSetChanged. Update state and the
 * ads list live in static MyApplication fields, so they outlast a recreation of this activity
 * within the same process.
 */
package com.tech.filemanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdHelper;
import ads.DeviceUtils;

import api.AdsApi;
import api.ApiClient;

import app.callbacks.ThemedLaunchActivity;

import com.filemanager.access.DocumentsActivity;
import com.tech.filemanager.Activitys.AdsActivity1;
import com.tech.filemanager.Activitys.AppsListActivity;
import com.tech.filemanager.Activitys.AudioActivity;
import com.tech.filemanager.Activitys.CleanerActivity;
import com.tech.filemanager.Activitys.DirectoryActivity;
import com.tech.filemanager.Activitys.DocumentActivity1;
import com.tech.filemanager.Activitys.DownloadActivity;
import com.tech.filemanager.Activitys.GalleryActivity;
import com.tech.filemanager.Activitys.RecentActivity;
import com.tech.filemanager.Activitys.SearchActivity;
import com.tech.filemanager.Activitys.SettingsActivity;
import com.tech.filemanager.Activitys.StorageActivity;
import com.tech.filemanager.Activitys.UpdateActivity;
import com.tech.filemanager.Activitys.VideoActivity;
import com.tech.filemanager.Extera.VerticalScrollLayout;
import com.tech.filemanager.Retrofit.Model.AdsModel;
import com.tech.filemanager.Retrofit.Model.Result;

import app.ui.widget.ArticleView;
import app.ui.widget.FileUtils;

import app.dialog.ExitDialog;
import dialog.FullScreenDialog;
import app.dialog.ThemeDialog;
import app.dialog.UpdateDialog;

import storage.StatusBarHelper;

import okhttp3.ResponseBody;

import media.ScanCompletedListener;

import model.FileEntry;
import model.FolderGroup;
import config.UpdateConfig;

import prefs.PrefsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.ads.AdCallback;
import app.ads.AdError;
import interstitial.InterstitialAd;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Implements the raw LoaderManager.LoaderCallbacks, so onLoadFinished receives an Object that is
 * cast to Cursor. It also acts as one shared OnClickListener whose switch on view id handles every
 * tappable view registered in onCreate.
 */
public class MainActivity extends ThemedLaunchActivity implements LoaderManager.LoaderCallbacks, View.OnClickListener {
    /**
     * Static SD card root, found in onCreate by FileUtils.getExternalSdCardPath and null when none
     * was found; the external storage drawer entry and the media scan both read it.
     */
    public static String sdCardPath;
    /**
     * Folder paths whose images may appear on the home screen; onCreate replaces it with
     * FileUtils.getDefaultFolders, and each image's parent folder is matched against it ignoring
     * case.
     */
    public ArrayList<String> folderPaths = new ArrayList<>();
    /**
     * Grouped recent images, rebuilt from scratch on each loader result. HomeAdapter and every
     * FolderImagesAdapter index into this list, so their positions refer to the list that was
     * current at the last notifyDataSetChanged.
     */
    public ArrayList<FolderGroup> folders = new ArrayList<>();
    public DrawerLayout drawerLayout;
    public ImageView searchIcon, directoryIcon, menuIcon;
    public FirebaseRemoteConfig remoteConfig;
    public ImageView giftImage;
    public LinearLayout imagesLayout;
    public LinearLayout videosLayout;
    public LinearLayout audioLayout;
    public LinearLayout documentsLayout;
    public LinearLayout downloadsLayout;
    public LinearLayout zipsLayout;
    public LinearLayout cloudLayout;
    public LinearLayout appsLayout;
    public LinearLayout navImages;
    public LinearLayout navVideos;
    public LinearLayout navAudio;
    public LinearLayout navDocuments;
    public LinearLayout navDownload;
    public LinearLayout navArchives;
    public LinearLayout navCloud;
    public LinearLayout navApps;
    public LinearLayout navDarkMode;
    public LinearLayout navRateUs;
    public LinearLayout navAds;
    public LinearLayout navInternalStorage;
    public LinearLayout navExternalStorage;
    public LinearLayout navLocalDownload;
    public LinearLayout navCleaner;
    public LinearLayout navLibrary;
    public LinearLayout navLibraryList;
    public ImageView navLibraryArrow;
    public LinearLayout navTools;
    public LinearLayout navToolsList;
    public ImageView navToolsArrow;
    public LinearLayout navNetwork;
    public LinearLayout navNetworkList;
    public ImageView navNetworkArrow;
    public LinearLayout navLocal;
    public LinearLayout navLocalList;
    public ImageView navLocalArrow;
    public LinearLayout gameLayout;
    public LinearLayout settingsLayout;
    public TextView versionText;
    /**
     * Adapter of the outer recent-images list; it is created in onCreate before the delayed loader
     * can deliver, so loadImageFolders always has an adapter to notify.
     */
    public HomeAdapter homeAdapter;
    public RecyclerView recentList;
    public LinearLayout bannerAdsLayout;
    public VerticalScrollLayout bannerScroll;
    /**
     * Opaque gray default, replaced in onCreate by a theme color before any view holder reads it
     * for the folder titles.
     */
    public int themeColor = 0xff888888;

    /**
     * Reports connectivity only for an active Wi-Fi or mobile network. A missing
     * ConnectivityManager, no active network, or any other network type gives false, so the cloud
     * and gift entries show a toast instead of opening.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (null != activeNetwork) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                    return true;

                if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                    return true;
            }
        }
        return false;
    }

    /**
     * Acts on the static update config according to its status. Status 1 opens UpdateActivity and
     * finishes this activity; status 2 does the same only when the server's version code is above
     * 21; status 3 may show a dismissible update dialog; any other status does nothing. Each step
     * is wrapped so that a failure only prints its stack trace. It expects
     * MyApplication.sharedHelper to be set, and both callers in onCreate make sure of that first.
     */
    public void checkForAppUpdate() {
        try {
            if (MyApplication.sharedHelper.status == 1) {

                try {
                    // The extra getNotificationType false marks the status-1 case; finishing takes
                    // the home screen off the back stack behind UpdateActivity.
                    startActivity(new Intent(this, UpdateActivity.class).putExtra("description", MyApplication.sharedHelper.message).putExtra("getNotificationType", false));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (MyApplication.sharedHelper.status == 2) {
                try {
                    // The server's version code is compared with 21, so this screen appears only
                    // when the server reports 22 or higher.
                    if (21 < MyApplication.sharedHelper.versionCode) {
                        try {
                            // Same screen as status 1, but with getNotificationType true.
                            startActivity(new Intent(this, UpdateActivity.class).putExtra("description", MyApplication.sharedHelper.message).putExtra("getNotificationType", true));
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (MyApplication.sharedHelper.status == 3) {
                try {
                    if (21 < MyApplication.sharedHelper.versionCode) {
                        try {
                            // Two stored values decide whether the dialog appears: show, which
                            // defaults to true, and the version code the user last declined, which
                            // defaults to 0.
                            boolean mustShow = getSharedPreferences("update_dialog", MODE_PRIVATE).getBoolean("show", true);
                            // True when the stored declined version differs from the server's
                            // current code. Example: stored 0 and server 25 gives true, so the
                            // dialog appears even if show is false. After the user declines, 25 is
                            // stored and show becomes false, which suppresses the dialog until the
                            // server reports a new code such as 26.
                            boolean showAgainVersion = getSharedPreferences("update_dialog", MODE_PRIVATE).getInt("version", 0) != MyApplication.sharedHelper.versionCode;

                            // A new server version overrides an earlier decline; otherwise the
                            // dialog appears only while show is still true.
                            if (showAgainVersion) {
                                try {
                                    DialogFragment updateDialog = new UpdateDialog(new UpdateDialog.UpdateListener() {
                                        // Declining stores show=false together with the current
                                        // server code, and the pair suppresses the dialog until
                                        // that code changes; apply writes in the background.
                                        @Override
                                        public void onDontShowAgain(Dialog dialog) {
                                            try {
                                                dialog.dismiss();
                                                SharedPreferences.Editor editor = getSharedPreferences("update_dialog", MODE_PRIVATE).edit();
                                                editor.putBoolean("show", false);
                                                editor.putInt("version", MyApplication.sharedHelper.versionCode);
                                                editor.apply();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // Opens the store listing for the fixed package id through
                                        // ACTION_VIEW. If no app can handle the intent, the
                                        // exception is caught before dismiss, so the dialog stays
                                        // open.
                                        @Override
                                        public void onUpdate(Dialog dialog) {
                                            try {
                                                startActivity(new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("https://play.google.com/store/apps/details?id=" + "com.tech.filemanager")));
                                                dialog.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // Cancel only dismisses and stores nothing, so the dialog
                                        // shows again at the next check.
                                        @Override
                                        public void onCancel(Dialog dialog) {
                                            try {
                                                dialog.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    // Not cancelable, so only the three listener actions can close
                                    // the dialog; the server message reaches it through fragment
                                    // arguments under the key message.
                                    updateDialog.setCancelable(false);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("message", MyApplication.sharedHelper.message);
                                    updateDialog.setArguments(bundle);
                                    // Uses the framework fragment manager, which matches the
                                    // framework DialogFragment type that UpdateDialog is held as.
                                    updateDialog.show(getFragmentManager(), "");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (mustShow) {
                                try {
                                    DialogFragment updateDialog = new UpdateDialog(new UpdateDialog.UpdateListener() {
                                        @Override
                                        public void onDontShowAgain(Dialog dialog) {
                                            try {
                                                dialog.dismiss();

                                                SharedPreferences.Editor editor = getSharedPreferences("update_dialog", MODE_PRIVATE).edit();
                                                editor.putBoolean("show", false);
                                                editor.putInt("version", MyApplication.sharedHelper.versionCode);
                                                editor.apply();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onUpdate(Dialog dialog) {
                                            try {
                                                startActivity(new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("https://play.google.com/store/apps/details?id=" + "com.tech.filemanager")));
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
                                    updateDialog.setCancelable(false);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("message", MyApplication.sharedHelper.message);
                                    updateDialog.setArguments(bundle);
                                    updateDialog.show(getFragmentManager(), "");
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the result of the document tree picker, which is launched with request code 2. A
     * tree is accepted only when its document id is a volume root that is not the primary volume.
     * Traced examples: an id shaped like ABCD-1234: ends with a colon and lacks primary, so it is
     * accepted; primary: is a root but internal, so it is rejected; ABCD-1234:DCIM is not a root,
     * so it is rejected. Other request codes and results that are not OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            if (resultData != null) {
                // Both variables hold the same returned tree URI.
                Uri usb_uri = resultData.getData();
                Uri treeUri = resultData.getData();

                boolean isSDDir = false;
                // For any other provider authority both flags stay false, which leads to the
                // rejection branch.
                if ("com.android.externalstorage.documents".equals(treeUri.getAuthority())) {
                    String docId = DocumentsContract.getTreeDocumentId(treeUri);
                    // A tree document id that ends with a colon names a whole volume rather than a
                    // folder inside it.
                    isSDDir = docId.endsWith(":");
                }

                boolean isInternal = false;
                if ("com.android.externalstorage.documents".equals(treeUri.getAuthority())) {
                    String docId = DocumentsContract.getTreeDocumentId(treeUri);
                    // Ids on the primary volume contain primary, so this flags the internal
                    // storage root.
                    isInternal = docId.contains("primary");
                }

                // Accept only a volume root that is not primary.
                boolean isSDAndroidData = isSDDir;
                isSDAndroidData &= !isInternal;

                if (isSDAndroidData) {
                    // Saves the tree URI string under a key read from resources, and the card path
                    // under sd_card_path, in PrefsHelper.prefs.
                    String key = getApplicationContext().getString(R.string.preference_internal_uri_extsdcard_photos);
                    String value = (null == usb_uri) ? null : usb_uri.toString();
                    PrefsHelper.prefs.put(key, value);


                    String sd_card_path = StatusBarHelper.getSdCardPath(getApplicationContext());
                    PrefsHelper.prefs.put("sd_card_path", sd_card_path);
                    final int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                    // Taking a persistable grant keeps read and write access to the tree across
                    // device restarts; the picker's own grant does not last that long.
                    getContentResolver().takePersistableUriPermission(usb_uri, takeFlags);

                    Toast toast = Toast.makeText(getApplicationContext(), R.string.got_permission_wr_sdcard, Toast.LENGTH_SHORT);
                    toast.show();

                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Wrong Folder Selected, Please select root of SD Card", Toast.LENGTH_SHORT);
                    toast.show();
                    // Relaunches the picker with the same request code, so the user returns here
                    // until a valid root is chosen. Cancelling the picker returns a result that is
                    // not OK, which ends the loop.
                    Intent openDocument = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    startActivityForResult(openDocument, 2);
                }
            }
        }
    }

    /**
     * Back opens a non-cancelable exit dialog instead of leaving at once, and the dialog's
     * listener receives this activity. If the dialog cannot be shown, default back handling runs
     * through the dispatcher, so back still works.
     */
    @Override
    public void onBackPressed() {
        try {
            androidx.fragment.app.DialogFragment exitDialog = new ExitDialog(new MainActivityExitListener(this));
            exitDialog.setCancelable(false);
            exitDialog.show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            e.printStackTrace();
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * One handler for every registered view, dispatched on the view id. Most cases close the
     * drawer and then start a feature activity, and the lv_ and nv_ ids for the same feature
     * mostly lead to the same screen. Only the downloads tile goes through an interstitial ad, and
     * the cloud and gift entries need a network.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_images:
                drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(getApplicationContext(), GalleryActivity.class));
                break;
            case R.id.lv_videos:
                drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(getApplicationContext(), VideoActivity.class));
                break;
            case R.id.lv_audios:
                drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(getApplicationContext(), AudioActivity.class));
                break;
            case R.id.lv_apps:
                drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(getApplicationContext(), AppsListActivity.class));
                break;
            case R.id.lv_documents:
                drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(getApplicationContext(), DocumentActivity1.class));
                break;
            case R.id.lv_downloads:

                drawerLayout.closeDrawer(Gravity.START);
                // The ad comes from a static holder. When an ad is present, starting
                // DownloadActivity is left to the ad callback, so the screen opens only after the
                // ad closes or fails to show.
                InterstitialAd interstitialAd = AdHelper.interstitialAd;
                if (interstitialAd != null){

                    interstitialAd.setCallback(new AdCallback() {

                        @Override
                        public void onSuccess() {
                            // Dismissal path: the ad that was shown is used up, so a new one is
                            // requested before the downloads screen opens.
                            Log.d("TAG", "The ad was dismissed.");
                            AdHelper.reloadInterstitialAd(MainActivity.this);
                            try {
                                startActivity(new Intent(getApplicationContext(), DownloadActivity.class));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(AdError adError) {
                            Log.d("TAG", "The ad failed to show.");
                            try {
                                startActivity(new Intent(getApplicationContext(), DownloadActivity.class));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    // show takes this activity as host; the callback set above decides what opens
                    // afterwards.
                    interstitialAd.show(this);
                } else {
                    // No ad is ready, so one is requested for next time and the screen opens at
                    // once, which means the user is never held up by the ad.
                    AdHelper.reloadInterstitialAd(this);
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    try {
                        startActivity(new Intent(getApplicationContext(), DownloadActivity.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.lv_zips:
                drawerLayout.closeDrawer(Gravity.START);
                // The zips tile opens DocumentActivity1 with doctype false, while the documents
                // tile passes no extra; that extra is the only difference between the two intents.
                startActivity(new Intent(getApplicationContext(), DocumentActivity1.class).putExtra("doctype", false));
                break;
            case R.id.lv_cloud:
                drawerLayout.closeDrawer(Gravity.START);
                // Connectivity is checked before the cloud browser opens; when offline, only a
                // toast appears.
                if (isNetworkAvailable(this)) {
                    startActivity(new Intent(getApplicationContext(), DocumentsActivity.class));
                } else {
                    Toast.makeText(getApplicationContext(), "No internet connection!", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.main_gift_image:
                // The gift icon opens AdsActivity1 only when online and leaves the drawer as it
                // is.
                if (isNetworkAvailable(this)) {
                    startActivity(new Intent(getApplicationContext(), AdsActivity1.class));
                } else {
                    Toast.makeText(getApplicationContext(), "No internet connection!", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.nv_images:
                drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(getApplicationContext(), GalleryActivity.class));
                break;
            case R.id.nv_videos:
                drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(getApplicationContext(), VideoActivity.class));
                break;
            case R.id.nv_audio:
                drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(getApplicationContext(), AudioActivity.class));
                break;
            case R.id.nv_documents:
                drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(getApplicationContext(), DocumentActivity1.class));
                break;
            case R.id.nv_download:
                drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(getApplicationContext(), DownloadActivity.class));
                break;
            // The local download entry opens the same DownloadActivity as nv_download, without an
            // ad.
            case R.id.nv_local_download:
                drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(getApplicationContext(), DownloadActivity.class));
                break;
            case R.id.nv_archives:
                drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(getApplicationContext(), DocumentActivity1.class).putExtra("doctype", false));
                break;
            case R.id.nv_cloud:
                drawerLayout.closeDrawer(Gravity.START);
                if (isNetworkAvailable(this)) {
                    startActivity(new Intent(getApplicationContext(), DocumentsActivity.class));
                } else {
                    Toast.makeText(getApplicationContext(), "No internet connection!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.nv_apps:
                drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(getApplicationContext(), AppsListActivity.class));
                break;
            case R.id.nv_darkMode:
                drawerLayout.closeDrawer(Gravity.START);
                // The editor is created before the dialog and captured by both listeners, which
                // write through it only when a choice is made.
                SharedPreferences preferences = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                ThemeDialog themeDialog = new ThemeDialog(new ThemeDialog.ThemeListener() {
                    @Override
                    public void onLightModeSelected(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            // 1 and 2 are AppCompatDelegate MODE_NIGHT_NO and MODE_NIGHT_YES. The
                            // choice is saved as isDarkModeOn in sharedPrefs, which onCreate reads
                            // to pick the title color.
                            AppCompatDelegate.setDefaultNightMode(1);
                            editor.putBoolean("isDarkModeOn", false);
                            editor.apply();
                            saveThemePreference(MainActivity.this, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Finishing and restarting with the same intent rebuilds the home screen
                        // under the new night mode; the fade animations replace the default window
                        // transition for both steps.
                        finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        startActivity(getIntent());
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }

                    @Override
                    public void onDarkModeSelected(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            AppCompatDelegate.setDefaultNightMode(2);
                            editor.putBoolean("isDarkModeOn", true);
                            editor.apply();
                            saveThemePreference(MainActivity.this, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        startActivity(getIntent());
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                });
                // Shown on the support fragment manager with an empty tag.
                themeDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.nv_rate_us:
                drawerLayout.closeDrawer(Gravity.START);
                try {
                    // Uses the market scheme with this app's package name; when nothing handles
                    // it, the exception is printed and nothing opens.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.nv_ads:
                drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(getApplicationContext(), AdsActivity1.class));
                break;

            case R.id.nv_internal_storage:
                drawerLayout.closeDrawer(Gravity.START);
                // Internal storage opens at a fixed emulated storage path rather than a queried
                // one.
                startActivity(new Intent(getApplicationContext(), DirectoryActivity.class).putExtra("getRootpath", "/storage/emulated/0/"));
                break;
            case R.id.nv_external_storage:
                drawerLayout.closeDrawer(Gravity.START);
                // onCreate sets MyApplication.adEnabled to whether an SD path was found, so the
                // flag gates this entry. When it is false the entry is also hidden, and the toast
                // answers any tap that still arrives.
                if (MyApplication.adEnabled) {
                    startActivity(new Intent(getApplicationContext(), DirectoryActivity.class).putExtra("getRootpath", sdCardPath));
                } else {
                    Toast.makeText(getApplicationContext(), "No Sd-Card", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.nv_cleaner:
                drawerLayout.closeDrawer(Gravity.START);

                // Checks the usage stats app-op for this app's uid. Only MODE_ALLOWED counts as
                // granted; every other mode, and a NameNotFoundException, leaves granted false,
                // which shows FullScreenDialog instead of opening the cleaner.
                PackageManager packageManager = getPackageManager();
                boolean granted = false;
                try {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
                    AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                    int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                            applicationInfo.uid, applicationInfo.packageName);
                    granted = (mode == AppOpsManager.MODE_ALLOWED);
                } catch (PackageManager.NameNotFoundException e) {
                    // an unknown package counts as no usage access
                }
                if (granted) {
                    startActivity(new Intent(getApplicationContext(), CleanerActivity.class));
                } else {
                    androidx.fragment.app.DialogFragment fullscreenFrag = new FullScreenDialog();
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    // Shown with a fresh transaction and a tag, so the dialog is added as a
                    // fragment on top of this activity.
                    fullscreenFrag.show(fragmentManager.beginTransaction(), "FullScreenDialog");
                }


                break;
            case R.id.nv_library:
                // Each drawer section toggles its child list; scaleY -1 flips the arrow upside
                // down while the list is open, and 1 restores it when the list is collapsed.
                if (navLibraryList.getVisibility() == View.VISIBLE) {
                    navLibraryList.setVisibility(View.GONE);
                    navLibraryArrow.setScaleY(1);
                } else {
                    navLibraryList.setVisibility(View.VISIBLE);
                    navLibraryArrow.setScaleY(-1);
                }
                break;
            case R.id.nv_network:
                if (navNetworkList.getVisibility() == View.VISIBLE) {
                    navNetworkList.setVisibility(View.GONE);
                    navNetworkArrow.setScaleY(1);
                } else {
                    navNetworkList.setVisibility(View.VISIBLE);
                    navNetworkArrow.setScaleY(-1);
                }
                break;
            case R.id.nv_tools:
                if (navToolsList.getVisibility() == View.VISIBLE) {
                    navToolsList.setVisibility(View.GONE);
                    navToolsArrow.setScaleY(1);
                } else {
                    navToolsList.setVisibility(View.VISIBLE);
                    navToolsArrow.setScaleY(-1);
                }
                break;
            case R.id.nv_local:
                if (navLocalList.getVisibility() == View.VISIBLE) {
                    navLocalList.setVisibility(View.GONE);
                    navLocalArrow.setScaleY(1);
                } else {
                    navLocalList.setVisibility(View.VISIBLE);
                    navLocalArrow.setScaleY(-1);
                }
                break;

            case R.id.lv_cleaner:
                drawerLayout.closeDrawer(Gravity.START);

                // Same usage access check as nv_cleaner, repeated for the home tile.
                PackageManager pm = getPackageManager();
                boolean granted1 = false;
                try {
                    ApplicationInfo ai = pm.getApplicationInfo(getPackageName(), 0);
                    AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                    int mode1 = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                            ai.uid, ai.packageName);
                    granted1 = (mode1 == AppOpsManager.MODE_ALLOWED);
                } catch (PackageManager.NameNotFoundException e) {
                    // an unknown package counts as no usage access
                }

                if (granted1) {
                    startActivity(new Intent(getApplicationContext(), CleanerActivity.class));
                } else {
                    androidx.fragment.app.DialogFragment fullscreenFrag = new FullScreenDialog();
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    fullscreenFrag.show(fragmentManager.beginTransaction(), "FullScreenDialog");
                }

                break;
            case R.id.lv_game:
                drawerLayout.closeDrawer(Gravity.START);
                // Builds a Custom Tabs intent by hand. A session extra with a null binder marks it
                // as a custom tab request, instant apps are allowed, the toolbar color is set, and
                // the share state is set to 0. This first attempt is pinned to one browser
                // package.
                try {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    Integer value = ContextCompat.getColor(this, R.color.colorPrimary);
                    // OR with 0xff000000 forces full alpha, so the toolbar color is opaque; for
                    // example, 0x3366CC becomes 0xFF3366CC.
                    Integer color = value | 0xff000000;
                    if (!intent1.hasExtra("android.support.customtabs.extra.SESSION")) {
                        Bundle bundle = new Bundle();
                        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                        intent1.putExtras(bundle);
                    }
                    intent1.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    Bundle extras = new Bundle();
                    if (color != null) extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                    intent1.putExtras(extras);
                    intent1.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                    // Pinning the package makes startActivity throw when that browser is absent,
                    // which leads to the retry below.
                    intent1.setPackage("com.android.chrome");
                    intent1.setData(Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"));
                    startActivity(intent1, null);
                } catch (Exception e1) {
                    e1.printStackTrace();

                    // The retry builds the same intent without setPackage, so any app that handles
                    // the view intent can open the page; a second failure is only printed.
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        final Integer color = ContextCompat.getColor(MainActivity.this, R.color.colorPrimary);
                        final Integer opaqueColor = color | 0xff000000;
                        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                            final Bundle bundle = new Bundle();
                            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(bundle);
                        }
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        final Bundle extras = new Bundle();
                        if (opaqueColor != null)
                            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", opaqueColor);
                        intent.putExtras(extras);
                        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                        intent.setData(Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"));
                        startActivity(intent, null);

                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }


                }


                break;
            case R.id.lv_more_app:
                drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(getApplicationContext(), AdsActivity1.class));
                break;

            // The search icon and the search text field share one case.
            case R.id.iv_search:
            case R.id.tv_searchview:
                drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(getApplicationContext(), SearchActivity.class));
                break;
            // Both icons open StorageActivity.
            case R.id.iv_directory:
            case R.id.iv_menu1:
                drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(getApplicationContext(), StorageActivity.class));
                break;
            case R.id.lv_nv_setting:
            case R.id.iv_setting:
                drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
                break;
            // The header title and the menu icon open the drawer from the start edge.
            case R.id.header_title_text:
            case R.id.iv_menu:
                drawerLayout.openDrawer(Gravity.START);
                break;
        }
    }


    /**
     * Sets up the whole home screen, and the order matters. Views are looked up first, and
     * themeColor is chosen before the adapter creates any holders. The SD path is found before the
     * media scan and before the external entry's visibility is set. The loader starts a second
     * later through a Handler. Requests for the ads list and the update config are queued here and
     * finish in their callbacks, and remote config is fetched last.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);

        // Fits the status bar placeholder view; this StatusBarHelper comes from the ui package,
        // not the storage one imported above.
        ui.StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar1));
        getResources().getColor(R.color.selected_color);
        getResources().getColor(R.color.default_color);
        imagesLayout = (LinearLayout) findViewById(R.id.lv_images);
        videosLayout = (LinearLayout) findViewById(R.id.lv_videos);
        audioLayout = (LinearLayout) findViewById(R.id.lv_audios);
        documentsLayout = (LinearLayout) findViewById(R.id.lv_documents);
        downloadsLayout = (LinearLayout) findViewById(R.id.lv_downloads);
        zipsLayout = (LinearLayout) findViewById(R.id.lv_zips);
        cloudLayout = (LinearLayout) findViewById(R.id.lv_cloud);
        appsLayout = (LinearLayout) findViewById(R.id.lv_apps);
        navImages = (LinearLayout) findViewById(R.id.nv_images);
        navVideos = (LinearLayout) findViewById(R.id.nv_videos);
        navAudio = (LinearLayout) findViewById(R.id.nv_audio);
        navDocuments = (LinearLayout) findViewById(R.id.nv_documents);
        navDownload = (LinearLayout) findViewById(R.id.nv_download);
        navArchives = (LinearLayout) findViewById(R.id.nv_archives);
        navCloud = (LinearLayout) findViewById(R.id.nv_cloud);
        navApps = (LinearLayout) findViewById(R.id.nv_apps);
        navDarkMode = (LinearLayout) findViewById(R.id.nv_darkMode);
        navRateUs = (LinearLayout) findViewById(R.id.nv_rate_us);
        navAds = (LinearLayout) findViewById(R.id.nv_ads);
        navInternalStorage = (LinearLayout) findViewById(R.id.nv_internal_storage);
        navExternalStorage = (LinearLayout) findViewById(R.id.nv_external_storage);
        navLocalDownload = (LinearLayout) findViewById(R.id.nv_local_download);
        navCleaner = (LinearLayout) findViewById(R.id.nv_cleaner);
        navLibrary = (LinearLayout) findViewById(R.id.nv_library);
        navLibraryList = (LinearLayout) findViewById(R.id.nv_lv_library);
        navLibraryArrow = (ImageView) findViewById(R.id.nv_library_arrow);
        navTools = (LinearLayout) findViewById(R.id.nv_tools);
        navToolsList = (LinearLayout) findViewById(R.id.nv_tools_library);
        navToolsArrow = (ImageView) findViewById(R.id.nv_tools_arrow);
        navNetwork = (LinearLayout) findViewById(R.id.nv_network);
        navNetworkList = (LinearLayout) findViewById(R.id.nv_network_library);
        navNetworkArrow = (ImageView) findViewById(R.id.nv_network_arrow);
        navLocal = (LinearLayout) findViewById(R.id.nv_local);
        navLocalList = (LinearLayout) findViewById(R.id.nv_local_library);
        navLocalArrow = (ImageView) findViewById(R.id.nv_local_arrow);
        gameLayout = (LinearLayout) findViewById(R.id.lv_game);
        settingsLayout = (LinearLayout) findViewById(R.id.lv_nv_setting);
        versionText = (TextView) findViewById(R.id.tv_version_code);
        giftImage = (ImageView) findViewById(R.id.main_gift_image);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        searchIcon = (ImageView) findViewById(R.id.iv_search);
        directoryIcon = (ImageView) findViewById(R.id.iv_directory);
        menuIcon = (ImageView) findViewById(R.id.iv_menu);
        bannerAdsLayout = (LinearLayout) findViewById(R.id.lv_banner_ads);
        bannerScroll = (VerticalScrollLayout) findViewById(R.id.scroll_layout);
        // Replaces the empty default with the allowlist that loadImageFolders filters against.
        folderPaths = FileUtils.getDefaultFolders();

        SharedPreferences preferences = getSharedPreferences("ThemePrefrance", MODE_PRIVATE);
        // The dark title color applies only when the theme flag in ThemePrefrance is set and
        // isDarkModeOn in sharedPrefs is true (its default); every other combination uses theme1.
        if (preferences.getBoolean("theme", false)) {
            SharedPreferences modePrefrences = getSharedPreferences("sharedPrefs", MODE_PRIVATE);

            if (modePrefrences.getBoolean("isDarkModeOn", true)) {
                themeColor = getResources().getColor(R.color.theme2);
            } else {
                themeColor = getResources().getColor(R.color.theme1);
            }
        } else {
            themeColor = getResources().getColor(R.color.theme1);
        }

        homeAdapter = new HomeAdapter();
        recentList = (RecyclerView) findViewById(R.id.rv_recent);
        recentList.setNestedScrollingEnabled(false);
        // 1 means vertical orientation; nested scrolling is off so that the list scrolls with its
        // parent.
        recentList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recentList.setAdapter(homeAdapter);

        // A found SD path sets MyApplication.adEnabled to true; no path sets it to false and hides
        // the external storage entry.
        sdCardPath = FileUtils.getExternalSdCardPath(this);
        if (sdCardPath != null) {
            MyApplication.adEnabled = true;
        } else {
            MyApplication.adEnabled = false;
            navExternalStorage.setVisibility(View.GONE);
        }

        try {
            // Each ad setup call is caught on its own, so one failure does not stop the rest of
            // onCreate.
            AdHelper.preloadNativeAd(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            AdHelper.loadInterstitialAd(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (MyApplication.adEnabled) {
                try {
                    // Asks the media scanner to scan the SD card root; ScanCompletedListener
                    // receives this activity for the completion callback.
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{new File(sdCardPath).toString()}, null, new ScanCompletedListener(this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                navExternalStorage.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }


        // The image loader starts one second after onCreate, through a handler on the current main
        // thread, with id 1 and this activity as callbacks; a failure is only printed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    getLoaderManager().initLoader(1, null, MainActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 1000);

        // Every view that reaches onClick must be registered here or further down in onCreate; a
        // registered view whose id has no case in the switch does nothing.
        directoryIcon.setVisibility(View.VISIBLE);
        imagesLayout.setOnClickListener(this);
        videosLayout.setOnClickListener(this);
        audioLayout.setOnClickListener(this);
        documentsLayout.setOnClickListener(this);
        downloadsLayout.setOnClickListener(this);
        zipsLayout.setOnClickListener(this);
        cloudLayout.setOnClickListener(this);
        appsLayout.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        directoryIcon.setOnClickListener(this);
        menuIcon.setOnClickListener(this);
        navImages.setOnClickListener(this);
        navVideos.setOnClickListener(this);
        navAudio.setOnClickListener(this);
        navDocuments.setOnClickListener(this);
        navDownload.setOnClickListener(this);
        navArchives.setOnClickListener(this);
        navCloud.setOnClickListener(this);
        navApps.setOnClickListener(this);
        navDarkMode.setOnClickListener(this);
        navRateUs.setOnClickListener(this);
        navAds.setOnClickListener(this);
        navInternalStorage.setOnClickListener(this);
        navExternalStorage.setOnClickListener(this);
        navLocalDownload.setOnClickListener(this);
        navCleaner.setOnClickListener(this);
        navLibrary.setOnClickListener(this);
        navTools.setOnClickListener(this);
        navNetwork.setOnClickListener(this);
        navLocal.setOnClickListener(this);
        gameLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        versionText.setText("Version 1.4.21");


        // Banner ads load only when the layout exists; the two printed markers tell the cases
        // apart in the log.
        if (bannerAdsLayout != null) {
            System.out.println("lv_banner ===== >>>>>>>>>> 000");
            AdHelper.loadBanner(this, bannerAdsLayout);
        } else {
            System.out.println("lv_banner ===== >>>>>>>>>> 111");
        }
        // The ads list is fetched once per process, and later creations reuse
        // MyApplication.adsModel. On a response the body is stored and shown in the scrolling
        // banner, and any exception there hides the banner. A network failure leaves the banner as
        // the code below sets it.
        if (MyApplication.adsModel == null) {
            AdsApi api = ApiClient.getClient().create(AdsApi.class);
            Call<AdsModel> adsModelCall = api.getAds("com.tech.filemanager");
            adsModelCall.enqueue(new Callback<AdsModel>() {

                @Override
                public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
                    try {
                        MyApplication.adsModel = response.body();
                        bannerScroll.setVisibility(View.VISIBLE);
                        AdsAdapter adapter = new AdsAdapter(MainActivity.this);
                        bannerScroll.setAdapter(adapter);
                        bannerScroll.stopFlipping();
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        bannerScroll.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<AdsModel> call, Throwable t) {

                }
            });
        }


        // Runs right after the request is queued, before any response, so on a fresh fetch the
        // banner stays hidden until the callback shows it.
        if (MyApplication.adsModel != null) {
            AdsAdapter adapter = new AdsAdapter(this);
            bannerScroll.setAdapter(adapter);
            bannerScroll.stopFlipping();
            bannerScroll.setVisibility(View.VISIBLE);

        } else {
            bannerScroll.setVisibility(View.GONE);
        }
        giftImage.setOnClickListener(this);


        // Update info is fetched when nothing is cached or the cached status is -1; otherwise the
        // cached config is acted on at once.
        if (MyApplication.sharedHelper == null || MyApplication.sharedHelper.status == -1) {
            AdsApi api = ApiClient.getClient().create(AdsApi.class);
            Call<ResponseBody> adsModelCall = api.getUpdateInfo("com.tech.filemanager");
            adsModelCall.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {

                        // The body is parsed as raw JSON. A null body, a parse error or a missing
                        // key throws and is caught, which leaves the cached config unchanged.
                        String response_public = response.body().string();
                        JSONObject j1 = new JSONObject(response_public);

                        String message = String.valueOf(j1.get("Message"));
                        String url = String.valueOf(j1.get("New_App_Url"));
                        String logo = String.valueOf(j1.get("New_App_Logo"));
                        String title = String.valueOf(j1.get("New_App_Title"));

                        // These casts need the JSON values to be integers; a value of any other
                        // type throws ClassCastException, which the catch absorbs before anything
                        // is stored.
                        int status = (int) j1.get("Status");
                        int versionCode = (int) j1.get("Version_Code");
                        // maxRetries on MyApplication is set to 4 each time update info parses.
                        MyApplication.maxRetries = 4;

                        // The new config replaces the static one, and checkForAppUpdate then acts
                        // on it.
                        MyApplication.sharedHelper = new UpdateConfig(message, status, url, versionCode);
                        MyApplication.sharedHelper.logoUrl = logo;
                        MyApplication.sharedHelper.title = title;
                        checkForAppUpdate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure is only printed. sharedHelper keeps its old value, so a
                    // later creation fetches again if it is still null or -1.
                    System.out.println(" ====>>>>> " + t.getMessage());
                }
            });
        } else {
            checkForAppUpdate();
        }


        // The date label shows a two-digit day and a short month name in the default locale, with
        // Today prefixed when the timestamp falls on the current day.
        Date date1 = new Date();
        long timeMilli = date1.getTime();
        if (DateUtils.isToday(timeMilli)) {
            SimpleDateFormat dt1 = new SimpleDateFormat("dd MMM");
            ((TextView) findViewById(R.id.tvDate)).setText("Today, " + dt1.format(date1));
        } else {
            SimpleDateFormat dt1 = new SimpleDateFormat("dd MMM");
            ((TextView) findViewById(R.id.tvDate)).setText("" + dt1.format(date1));
        }

        // Views that have no field are registered here by id.
        findViewById(R.id.tv_searchview).setOnClickListener(this);
        findViewById(R.id.iv_menu1).setOnClickListener(this);
        findViewById(R.id.iv_setting).setOnClickListener(this);
        findViewById(R.id.lv_cleaner).setOnClickListener(this);
        findViewById(R.id.lv_more_app).setOnClickListener(this);
        findViewById(R.id.header_title_text).setOnClickListener(this);

        // Returning true consumes every touch on the cover image, so touches never reach the views
        // beneath it.
        findViewById(R.id.toolbar_cover_image).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Remote config instance for the default app
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults are read from the key/value entries of the XML resource
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // Fetch, then activate, then read the cloud client credentials. The four credential values
        // are read from the config only after the fetch completes; until then the DeviceUtils
        // fields keep whatever they held before. The listener is bound to this activity's lifecycle.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                // The listener runs whether the fetch succeeded or failed; getString then returns
                // the activated value or the XML default for each key.
                DeviceUtils.googleDriveClientId = MainActivity.this.remoteConfig.getString("GOOGLE_DRIVE_CLIENT_ID");
                DeviceUtils.googleDriveClientSecret = MainActivity.this.remoteConfig.getString("GOOGLE_DRIVE_CLIENT_SECRET");
                DeviceUtils.dropboxClientId = MainActivity.this.remoteConfig.getString("DROPBOX_CLIENT_ID");
                DeviceUtils.dropboxClientKey = MainActivity.this.remoteConfig.getString("DROPBOX_CLIENT_KEY");
            }
        });

    }

    /**
     * Queries external images for only their id and file path, newest modification first; the
     * loader id and bundle are ignored.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data"}, null, null, "date_modified DESC");
    }

    /**
     * The raw callback type delivers an Object, which is cast to the Cursor this loader produces.
     */
    @Override
    public void onLoadFinished(Loader loader, Object obj) {
        loadImageFolders((Cursor) obj);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner from flipping while the screen is paused; onResume rebuilds its
        // adapter.
        bannerScroll.stopFlipping();
    }

    /**
     * Rebuilds the banner adapter on every resume, so the strip reflects the static ads list,
     * which the onCreate request may have filled in since.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.adsModel != null) {
            AdsAdapter adapter = new AdsAdapter(this);
            bannerScroll.setAdapter(adapter);
            bannerScroll.stopFlipping();
            bannerScroll.setVisibility(View.VISIBLE);

        } else {
            try {
                bannerScroll.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Turns the media cursor into folder groups in two passes. The first pass keeps each image
     * whose parent folder matches an allowlisted path, ignoring case. The second groups the kept
     * images by exact parent path, creating a FolderGroup when a folder is first seen and
     * appending later images to it. Groups and their images keep the cursor's newest-first order;
     * for example, rows DCIM/a, Pics/b, DCIM/c with both folders allowed give DCIM [a, c] followed
     * by Pics [b]. A null cursor throws at moveToFirst and is caught, which leaves folders empty.
     */
    public void loadImageFolders(Cursor cursor) {
        boolean isFind;
        ArrayList<FileEntry> files = new ArrayList<>();
        // folders is replaced rather than cleared, and the adapter is notified only at the end.
        folders = new ArrayList<>();
        int index = 0;
        try {

            // The do-while reads the current row before moving on. On an empty cursor the first
            // read throws and is caught inside the loop, then moveToNext ends it with nothing
            // added.
            cursor.moveToFirst();

            do {
                try {
                    // A row whose path or parent folder is missing throws here and is skipped by
                    // the inner catch, and the loop continues.
                    long id = cursor.getLong(cursor.getColumnIndex("_id"));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));

                    File file = new File(path);
                    String folderPath = file.getParentFile().getAbsolutePath();
                    isFind = false;
                    // Linear scan over the allowlist, comparing paths ignoring case.
                    for (int j = 0; j < folderPaths.size(); j++) {
                        if (folderPath.equalsIgnoreCase(folderPaths.get(j))) {
                            isFind = true;
                            break;
                        }
                    }
                    if (isFind) {
                        try {
                            FileEntry fileEntry = new FileEntry();
                            fileEntry.path = path;
                            fileEntry.selected = false;
                            files.add(fileEntry);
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

        for (int i = 0; i < files.size(); i++) {
            FolderGroup folderGroup;
            File file = new File(files.get(i).path);
            File parentFile = file.getParentFile();
            isFind = false;
            // Exact path comparison against the groups built so far; index keeps the position of
            // the match for the append below.
            for (int j = 0; j < folders.size(); j++) {
                try {
                    if (folders.get(j).path.equals(parentFile.getAbsolutePath())) {
                        isFind = true;
                        index = j;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (isFind) {
                // The group's list is copied, extended by one image and assigned back.
                ArrayList tempFiles = new ArrayList();
                tempFiles.addAll(folders.get(index).files);
                tempFiles.add(files.get(i));

                folders.get(index).files = tempFiles;

            } else {
                ArrayList tempFiles = new ArrayList();
                tempFiles.add(files.get(i));
                // A new group uses the folder's name for both name and displayName, and gets an
                // icon that FileUtils picks from that name.
                folderGroup = new FolderGroup();
                folderGroup.path = parentFile.getAbsolutePath();
                folderGroup.name = parentFile.getName();
                folderGroup.displayName = parentFile.getName();
                folderGroup.files = tempFiles;
                folderGroup.icon = FileUtils.getFolderIcon(parentFile.getName());
                folders.add(folderGroup);
            }
        }

        // Notifies the outer list once after the rebuild; each row then binds a new
        // FolderImagesAdapter for its index.
        homeAdapter.notifyDataSetChanged();
    }

    /**
     * Outer list with one row per folder group; each row shows the folder name and icon above a
     * horizontal strip of that folder's images.
     */
    public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
                viewType) {
            // Every view type inflates the same row layout.
            switch (viewType) {
                default:
                    RecyclerView.ViewHolder viewHolderHome = null;
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adepter_home, parent, false);
                    viewHolderHome = new HomeViewHolder(view);
                    return viewHolderHome;
            }

        }


        @Override
        public int getItemViewType
                (int position) {
            // Returns 1 for a null entry and 0 otherwise; onCreateViewHolder treats both with the
            // same layout.
            switch (position) {
                default:
                    if (folders.get(position)
                            == null) {
                        return 1;
                    }
                    return 0;
            }

        }

        @Override
        public void onBindViewHolder
                (RecyclerView.ViewHolder holder, int
                        position) {
            switch (position) {
                default:
                    HomeViewHolder itemViewHolderHome = (HomeViewHolder) holder;

                    itemViewHolderHome.titleView.setText
                            (folders.get(position)
                                    .name);
                    itemViewHolderHome.iconView.setImageResource(folders.get(position).icon);
                    itemViewHolderHome.recentRecyclerView.setNestedScrollingEnabled(false);
                    // 0 means horizontal orientation; every bind attaches a new inner adapter tied
                    // to this position in folders.
                    itemViewHolderHome.recentRecyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this, 0, false));
                    itemViewHolderHome.recentRecyclerView.setAdapter(new FolderImagesAdapter(position));
                    break;
            }

        }

        @Override
        public int getItemCount
                () {
            return folders.size();
        }

        public class HomeViewHolder extends
                RecyclerView.ViewHolder {

            public TextView titleView;
            public RecyclerView recentRecyclerView;
            public ImageView iconView;

            public HomeViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_home_title);
                recentRecyclerView = itemView.findViewById(R.id.rv_recent);
                iconView = itemView.findViewById(R.id.iv_screenshote);
                // The title color is set once, when the holder is created, from the current
                // themeColor.
                titleView.setTextColor(themeColor);
            }
        }
    }


    /**
     * Inner strip for one folder group, picked by its index in folders; every image tile and the
     * click target come from that group.
     */
    public class FolderImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public int position = 0;

        public FolderImagesAdapter(int position) {
            this.position = position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_images, parent, false);

            return new ImageViewHolder(view);

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int imageIndex) {


            ImageViewHolder gridViewHolder = (ImageViewHolder) holder;

            // Glide loads each image from its file path into the tile, using the application
            // context.
            Glide.with(getApplicationContext()).load(folders.get(position).files.get(imageIndex).path).into(gridViewHolder.imageView);

            // Tapping any tile opens RecentActivity for the whole folder, passing the folder path
            // under the extra ShorcutPath.
            gridViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getApplicationContext(), RecentActivity.class).putExtra("ShorcutPath", folders.get(position).path));
                }
            });

        }

        @Override
        public int getItemCount() {
            // The item count is the number of images in the group.
            return folders.get(position).files.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout rootLayout;
            public ImageView imageView;

            public ImageViewHolder(View itemView) {
                super(itemView);
                // Square tiles sized so that five fit across the screen after dpToPx(10) is
                // subtracted. Example: on a 1080-pixel-wide screen where dpToPx(10) returns 30,
                // each side is (1080 - 30) / 5 = 210 pixels; integer division drops any remainder.
                int widthPixels = (itemView.getResources().getDisplayMetrics().widthPixels - MyApplication.dpToPx(10)) / 5;
                rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
                imageView = (ImageView) itemView.findViewById(R.id.iv_images);
                rootLayout.getLayoutParams().width = widthPixels;
                rootLayout.getLayoutParams().height = widthPixels;
            }
        }
    }


    /**
     * Feeds the vertical banner with entries from the static ads list. It reads
     * MyApplication.adsModel on every call, so it should only be attached once that field is set,
     * which onCreate and onResume check before creating it.
     */
    public class AdsAdapter extends BaseAdapter {

        public ArticleView currentView;
        public MainActivity activity;

        public AdsAdapter(MainActivity activity) {
            this.activity = activity;
        }


        @Override
        public int getCount() {
            // Count and items come straight from the static result list.
            return MyApplication.adsModel.getResult().size();
        }

        @Override
        public Object getItem(int position) {
            return MyApplication.adsModel.getResult().get(position);
        }

        /**
         * The position doubles as the item id.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new ArticleView is built on every call instead of reusing convertView, and
            // currentView keeps only the most recent one.
            currentView = new ArticleView(activity, (Result) MyApplication.adsModel.getResult().get(position));
            return currentView;
        }
    }


}
