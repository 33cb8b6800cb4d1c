/*
 * Runs the storage home screen: a navigation drawer plus cards showing internal and SD-card usage,
 * with every tap routed through one onClick that either opens the matching screen or toggles a
 * drawer section. onCreate binds the views, probes for an SD card path, fills both usage bars with
 * an animated progress, and registers this activity as the click listener for all of them. The
 * promo list in adsScrollLayout reads the process-wide MyApplication.adsModel, which is fetched
 * over the network only while it is still null. The list is rebuilt in onResume and stopped in
 * onPause. Picking a theme saves it and restarts the activity with its own intent.
 */
package com.tech.filemanager.Activitys;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import app.callbacks.StorageMediaScanListener;
import app.callbacks.ThemedLaunchActivity;
import app.dialog.ThemeDialog;
import app.ui.widget.ArticleView;
import app.ui.widget.FileUtils;

import ads.AdHelper;

import app.ui.widget.ByteUnit;

import androidx.core.content.ContextCompat;

import com.filemanager.access.DocumentsActivity;
import com.tech.filemanager.Extera.VerticalScrollLayout;
import com.tech.filemanager.MainActivity;
import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;
import com.tech.filemanager.Retrofit.Model.AdsModel;

import ui.StatusBarHelper;

import java.io.File;

import api.AdsApi;
import api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.appcompat.app.AppCompatDelegate;

public class StorageActivity extends ThemedLaunchActivity implements  View.OnClickListener{
    public ImageView menuIcon, directoryIcon, searchIcon;
    public TextView titleText;
    public LinearLayout imagesLayout, videosLayout, audioLayout, documentsLayout, downloadLayout, archivesLayout, cloudLayout, appsLayout, darkModeLayout, rateUsLayout, adsLayout, internalStorageLayout, externalStorageLayout, localDownloadLayout, cleanerLayout, libraryLayout, libraryListLayout, toolsLayout, toolsListLayout, networkLayout, networkListLayout, localLayout, localListLayout, gameLayout, settingLayout;

    public VerticalScrollLayout adsScrollLayout;

    public ImageView libraryArrow, toolsArrow, networkArrow, localArrow;
    public DrawerLayout drawerLayout;

    public ProgressBar internalProgressBar, externalProgressBar;
    public LinearLayout internalLayout, externalLayout;


    public TextView internalSizeText, externalSizeText;

    /**
     * Sizes as returned by FileUtils. onCreate reads used and available sizes in ByteUnit.GB,
     * while internalTotalSize comes from getTotalInternalStorage. The texts built from these
     * values label them as GB.
     */
    public float internalTotalSize, internalUsedSize, externalTotalSize, externalUsedSize;

    /**
     * Path of the removable SD card found in onCreate, or null when there is none. It is static,
     * so it holds the value from the most recently created instance. The external-storage taps
     * pass it as the getRootpath extra.
     */
    public static String rootPath;

    /**
     * Dispatches on the clicked view's id. A drawer item (nv_*) and a home card (lv_*) that lead
     * to the same screen share one branch. Most branches close the drawer before starting the next
     * activity, so it is shut on return. The four section headers only toggle their list, and
     * iv_menu opens the drawer. An id with no branch does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Both the drawer entry and the card reach this branch, but only the drawer entry closes
        // the drawer. onCreate sets adEnabled to whether an SD card path was found; without one a
        // toast is shown instead of browsing rootPath.
        if (id == R.id.nv_external_storage || id == R.id.lv_external) {
            if (id == R.id.nv_external_storage) {
                drawerLayout.closeDrawer(Gravity.START);
            }
            if (MyApplication.adEnabled) {
                startActivity(new Intent(getApplicationContext(), DirectoryActivity.class).putExtra("getRootpath", rootPath));
            } else {
                Toast.makeText(getApplicationContext(), "No Sd-Card", Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.nv_internal_storage) {
            drawerLayout.closeDrawer(Gravity.START);
            // Internal storage is browsed from a fixed primary-storage path, not from a path
            // queried at runtime.
            startActivity(new Intent(getApplicationContext(), DirectoryActivity.class).putExtra("getRootpath", "/storage/emulated/0/"));
        } else if (id == R.id.nv_local_download || id == R.id.nv_download || id == R.id.lv_downloads) {
            drawerLayout.closeDrawer(Gravity.START);
            startActivity(new Intent(getApplicationContext(), DownloadActivity.class));
        } else if (id == R.id.nv_images || id == R.id.lv_images) {
            drawerLayout.closeDrawer(Gravity.START);
            startActivity(new Intent(getApplicationContext(), GalleryActivity.class));
        } else if (id == R.id.nv_videos || id == R.id.lv_videos) {
            drawerLayout.closeDrawer(Gravity.START);
            startActivity(new Intent(getApplicationContext(), VideoActivity.class));
        } else if (id == R.id.nv_audio || id == R.id.lv_audios) {
            drawerLayout.closeDrawer(Gravity.START);
            startActivity(new Intent(getApplicationContext(), AudioActivity.class));
        } else if (id == R.id.nv_documents || id == R.id.lv_documents) {
            drawerLayout.closeDrawer(Gravity.START);
            startActivity(new Intent(getApplicationContext(), DocumentActivity1.class));
        } else if (id == R.id.lv_internal) {
            // Reuses the intent prepared in onCreate, and ignores the tap if it was never built.
            if (internalIntent != null) startActivity(internalIntent);
        } else if (id == R.id.nv_apps || id == R.id.lv_apps) {
            drawerLayout.closeDrawer(Gravity.START);
            startActivity(new Intent(getApplicationContext(), AppsListActivity.class));
        } else if (id == R.id.nv_archives || id == R.id.lv_zips) {
            drawerLayout.closeDrawer(Gravity.START);
            // Opens the same screen as the documents entry, with the doctype extra set to false.
            startActivity(new Intent(getApplicationContext(), DocumentActivity1.class).putExtra("doctype", false));
        } else if (id == R.id.nv_cloud || id == R.id.lv_cloud) {
            drawerLayout.closeDrawer(Gravity.START);
            // Connectivity is checked first; without a network the cloud screen is not opened and
            // a toast says why.
            if (MainActivity.isNetworkAvailable(this)) {
                startActivity(new Intent(getApplicationContext(), DocumentsActivity.class));
            } else {
                Toast.makeText(getApplicationContext(), "No internet connection!", Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.nv_darkMode) {
            drawerLayout.closeDrawer(Gravity.START);
            // Both dialog callbacks capture this editor, and it is written only after the user
            // picks a mode.
            SharedPreferences userDetails = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
            final SharedPreferences.Editor editor = userDetails.edit();
            ThemeDialog dialog = new ThemeDialog(new ThemeDialog.ThemeListener() {
                @Override
                public void onLightModeSelected(Dialog dialog) {
                    dialog.dismiss();
                    try {
                        // 1 selects the light theme
                        AppCompatDelegate.setDefaultNightMode(1);
                        // The preference file records the choice as isDarkModeOn: false here, true
                        // in the dark branch.
                        editor.putBoolean("isDarkModeOn", false);
                        editor.apply();
                        saveThemePreference(StorageActivity.this, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Finishing and then relaunching with the same intent rebuilds the screen
                    // under the new night mode. The fade transitions follow both finish and
                    // startActivity, so the swap cross-fades. The restart still runs if saving the
                    // preference threw.
                    StorageActivity.this.finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    startActivity(StorageActivity.this.getIntent());
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }

                @Override
                public void onDarkModeSelected(Dialog dialog) {
                    dialog.dismiss();
                    try {
                        // 2 selects the dark theme
                        AppCompatDelegate.setDefaultNightMode(2);
                        editor.putBoolean("isDarkModeOn", true);
                        editor.apply();
                        saveThemePreference(StorageActivity.this, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Same restart as the light-mode branch, so both choices leave the activity
                    // recreated from its original intent.
                    StorageActivity.this.finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    startActivity(StorageActivity.this.getIntent());
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });
            dialog.show(getSupportFragmentManager(), "");

        } else if (id == R.id.nv_rate_us) {
            drawerLayout.closeDrawer(Gravity.START);
            try {
                startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (android.content.ActivityNotFoundException e) {
                e.printStackTrace();
            }

        } else if (id == R.id.nv_ads) {
            drawerLayout.closeDrawer(Gravity.START);
            startActivity(new Intent(getApplicationContext(), AdsActivity1.class));
        } else if (id == R.id.iv_menu) {
            drawerLayout.openDrawer(Gravity.START);
        } else if (id == R.id.iv_search) {
            drawerLayout.closeDrawer(Gravity.START);
            startActivity(new Intent(getApplicationContext(), SearchActivity.class));
        } else if (id == R.id.nv_library) {
            // Toggle rule: a visible list is hidden and its arrow reset to scaleY 1, and a hidden
            // list is shown with its arrow flipped vertically by scaleY -1. The tools, network and
            // local branches below follow the same pattern.
            if (libraryListLayout.getVisibility() == View.VISIBLE) {
                libraryListLayout.setVisibility(View.GONE);
                libraryArrow.setScaleY(1);
            } else {
                libraryListLayout.setVisibility(View.VISIBLE);
                libraryArrow.setScaleY(-1);
            }
        } else if (id == R.id.nv_tools) {
            if (toolsListLayout.getVisibility() == View.VISIBLE) {
                toolsListLayout.setVisibility(View.GONE);
                toolsArrow.setScaleY(1);
            } else {
                toolsListLayout.setVisibility(View.VISIBLE);
                toolsArrow.setScaleY(-1);
            }
        } else if (id == R.id.nv_network) {
            if (networkListLayout.getVisibility() == View.VISIBLE) {
                networkListLayout.setVisibility(View.GONE);
                networkArrow.setScaleY(1);
            } else {
                networkListLayout.setVisibility(View.VISIBLE);
                networkArrow.setScaleY(-1);
            }
        } else if (id == R.id.nv_local) {
            if (localListLayout.getVisibility() == View.VISIBLE) {
                localListLayout.setVisibility(View.GONE);
                localArrow.setScaleY(1);
            } else {
                localListLayout.setVisibility(View.VISIBLE);
                localArrow.setScaleY(-1);
            }
        } else if (id == R.id.nv_cleaner) {
            drawerLayout.closeDrawer(Gravity.START);
            // Usage-stats access is an app-op, not a runtime permission, so it is read through
            // AppOpsManager for this app's uid and package. Only MODE_ALLOWED counts as granted;
            // MODE_DEFAULT, MODE_IGNORED or MODE_ERRORED all send the user to settings.
            boolean granted = false;
            try {
                PackageManager packageManager = getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName);
                granted = (mode == AppOpsManager.MODE_ALLOWED);
            } catch (PackageManager.NameNotFoundException e) {
                // treated as not granted
            }

            if (!granted) {
                // Opens the system usage-access list and does not start the cleaner, so after
                // granting access the user must come back and tap again.
                startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            } else {
                startActivity(new Intent(getApplicationContext(), CleanerActivity.class));
            }
        } else if (id == R.id.lv_game) {
            drawerLayout.closeDrawer(Gravity.START);

            // Opens the games page as a Chrome custom tab
            try {
                Intent intent1 = new Intent(Intent.ACTION_VIEW);

                // ORing in 0xFF000000 forces full alpha so the toolbar color is opaque. For
                // example, a resource color of 0x80112233 becomes 0xFF112233.
                Integer colorInt = ContextCompat.getColor(this, R.color.colorPrimary) | 0xFF000000;

                // The custom-tabs protocol treats an intent as a tab request when the session
                // extra is present. Here no session is bound, so the extra is added with a null
                // binder.
                if (!intent1.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle sessionBundle = new Bundle();
                    sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent1.putExtras(sessionBundle);
                }

                intent1.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                Bundle bundle = new Bundle();
                if (colorInt != null) {
                    bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
                }
                intent1.putExtras(bundle);


                intent1.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                // Pinning one browser package makes startActivity throw when that package is
                // absent. The catch then rebuilds the same intent without setPackage, so any
                // handler of the URL can open it.
                intent1.setPackage("com.android.chrome");
                intent1.setData(Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"));

                startActivity(intent1, null);
            } catch (Exception ex) {
                ex.printStackTrace();
                // Retry without forcing the Chrome package
                try {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);

                    Integer colorInt = 0xFF000000 | ContextCompat.getColor(this, R.color.colorPrimary);

                    if (!intent1.hasExtra("android.support.customtabs.extra.SESSION")) {
                        Bundle sessionBundle = new Bundle();
                        sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                        intent1.putExtras(sessionBundle);
                    }

                    intent1.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                    Bundle bundle = new Bundle();
                    if (colorInt != null) {
                        bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
                    }
                    intent1.putExtras(bundle);


                    intent1.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                    intent1.setData(Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"));

                    // A failure here is only logged, so the tap then has no visible effect.
                    startActivity(intent1, null);
                } catch (Exception exx) {
                    exx.printStackTrace();
                }
            }

        } else if (id == R.id.lv_nv_setting) {
            drawerLayout.closeDrawer(Gravity.START);
            startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
        }
    }

    /**
     * Order matters here. Views are looked up before any listener is set or text is written. The
     * SD card probe runs before the external usage section so it can hide that section.
     * internalIntent and adsScrollLayout are assigned only after the listeners are registered, so
     * onClick and onResume rely on onCreate having finished.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_storage);

        StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));

        menuIcon = findViewById(R.id.iv_menu);
        directoryIcon = findViewById(R.id.iv_directory);
        searchIcon = findViewById(R.id.iv_search);
        titleText = findViewById(R.id.tv_title);

        //------------------------LEFT LAYOUT---------------------------\\
        imagesLayout = findViewById(R.id.nv_images);
        videosLayout = findViewById(R.id.nv_videos);
        audioLayout = findViewById(R.id.nv_audio);
        documentsLayout = findViewById(R.id.nv_documents);
        downloadLayout = findViewById(R.id.nv_download);
        archivesLayout = findViewById(R.id.nv_archives);
        cloudLayout = findViewById(R.id.nv_cloud);
        appsLayout = findViewById(R.id.nv_apps);

        //----------------------NAVIGATION VIEW----------------------------\\

        darkModeLayout = findViewById(R.id.nv_darkMode);
        rateUsLayout = findViewById(R.id.nv_rate_us);
        adsLayout = findViewById(R.id.nv_ads);
        internalStorageLayout = findViewById(R.id.nv_internal_storage);
        externalStorageLayout = findViewById(R.id.nv_external_storage);
        localDownloadLayout = findViewById(R.id.nv_local_download);
        cleanerLayout = findViewById(R.id.nv_cleaner);
        libraryLayout = findViewById(R.id.nv_library);
        libraryListLayout = findViewById(R.id.nv_lv_library);
        toolsLayout = findViewById(R.id.nv_tools);
        toolsListLayout = findViewById(R.id.nv_tools_library);
        networkLayout = findViewById(R.id.nv_network);
        networkListLayout = findViewById(R.id.nv_network_library);
        localLayout = findViewById(R.id.nv_local);
        localListLayout = findViewById(R.id.nv_local_library);
        gameLayout = findViewById(R.id.lv_game);
        settingLayout = findViewById(R.id.lv_nv_setting);

        libraryArrow = findViewById(R.id.nv_library_arrow);
        toolsArrow = findViewById(R.id.nv_tools_arrow);
        networkArrow = findViewById(R.id.nv_network_arrow);
        localArrow = findViewById(R.id.nv_local_arrow);

        drawerLayout = findViewById(R.id.drawer_layout);

        findViewById(R.id.main_gift_image).setVisibility(View.GONE);

        internalProgressBar = findViewById(R.id.pbInternal);
        internalSizeText = findViewById(R.id.tvInternalTotleSize);
        externalProgressBar = findViewById(R.id.pbExternal);
        externalSizeText = findViewById(R.id.tvExternalTotleSize);
        internalLayout = findViewById(R.id.lv_internal);
        externalLayout = findViewById(R.id.lv_external);

        // A null result from getExternalSdCardPath means no removable card was found. That null
        // sets adEnabled, which hides both external entries below and guards each later use of
        // rootPath.
        rootPath = FileUtils.getExternalSdCardPath(this);
        MyApplication.adEnabled = rootPath != null;

        if (!MyApplication.adEnabled) {
            externalLayout.setVisibility(View.GONE);
            externalStorageLayout.setVisibility(View.GONE);
        }


        ByteUnit unit = ByteUnit.GB;
        File file = Environment.getDataDirectory();
        // Used and free space are read from the data partition in GB, while the total comes from
        // getTotalInternalStorage. Example: 40.5 used of 64 total gives 40.5*100/64 = 63.28, cast
        // to 63, and the bar animates up to 63 from 0. The text then reads "40.5/64.0GB    23.5GB
        // Free".
        internalTotalSize = FileUtils.getTotalInternalStorage();
        internalUsedSize = FileUtils.getUsedSpace(file.getPath(), unit);
        float availableSize = FileUtils.getAvailableSpace(file.getPath(), unit);
        setProgressAnimated(0, (int) (internalUsedSize * 100 / internalTotalSize), internalProgressBar);
        internalSizeText.setText(String.format("%.1f", internalUsedSize) + "/" + String.format("%.1f", internalTotalSize) + "GB    " + String.format("%.1f", availableSize) + "GB Free");

        if (MyApplication.adEnabled) {
            // Asks the media scanner to scan the card root; StorageMediaScanListener receives the
            // completion callback.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{new File(rootPath).toString()}, null, new StorageMediaScanListener(this));
            externalUsedSize = FileUtils.getUsedSpace(rootPath, unit);
            float externalAvailableSize = FileUtils.getAvailableSpace(rootPath, unit);
            // The card's total is computed as used plus available rather than read directly.
            // Example: 10.2 used + 19.3 free gives 29.5, and the bar goes to (int)(10.2*100/29.5)
            // = 34.
            externalTotalSize = externalUsedSize + externalAvailableSize;
            setProgressAnimated(0, (int) (externalUsedSize * 100 / externalTotalSize), externalProgressBar);
            externalSizeText.setText(String.format("%.1f", externalUsedSize) + "/" + String.format("%.1f", externalTotalSize) + "GB    " + String.format("%.1f", externalAvailableSize) + "GB Free");
        } else {
            // Without a card the bar is set to 0 directly, with no animation.
            externalSizeText.setText("0/0 GB");
            externalProgressBar.setProgress(0);
        }


        titleText.setText("Storage Manager");
        directoryIcon.setVisibility(View.GONE);

        menuIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        imagesLayout.setOnClickListener(this);
        videosLayout.setOnClickListener(this);
        audioLayout.setOnClickListener(this);
        documentsLayout.setOnClickListener(this);
        downloadLayout.setOnClickListener(this);
        archivesLayout.setOnClickListener(this);
        cloudLayout.setOnClickListener(this);
        appsLayout.setOnClickListener(this);
        darkModeLayout.setOnClickListener(this);
        rateUsLayout.setOnClickListener(this);
        adsLayout.setOnClickListener(this);
        internalStorageLayout.setOnClickListener(this);
        externalStorageLayout.setOnClickListener(this);
        localDownloadLayout.setOnClickListener(this);
        cleanerLayout.setOnClickListener(this);
        libraryLayout.setOnClickListener(this);
        toolsLayout.setOnClickListener(this);
        networkLayout.setOnClickListener(this);
        localLayout.setOnClickListener(this);
        gameLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        internalLayout.setOnClickListener(this);
        externalLayout.setOnClickListener(this);


        // Uses the same fixed root as the drawer's internal-storage entry; the lv_internal card
        // starts this prebuilt intent.
        internalIntent = new Intent(getApplicationContext(), DirectoryActivity.class).putExtra("getRootpath", "/storage/emulated/0/");


        adsScrollLayout = findViewById(R.id.scroll_layout);

        AdHelper.loadNativeAd(this, findViewById(R.id.lv_nativeads));


        // The promo list is fetched at most once per process, because the response is cached in
        // the static MyApplication.adsModel and later instances skip the request. Retrofit
        // delivers onResponse on the main thread on Android, so views are updated directly there.
        if (MyApplication.adsModel == null) {
            AdsApi api = ApiClient.getClient().create(AdsApi.class);
            Call<AdsModel> articleCall = api.getAds("com.tech.filemanager");
            articleCall.enqueue(new Callback<AdsModel>() {
                @Override
                public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
                    try {
                        // Any exception while storing the body or attaching the adapter is caught
                        // and hides the list instead.
                        MyApplication.adsModel = response.body();
                        adsScrollLayout.setVisibility(View.VISIBLE);
                        AdsAdapter adsAdapter = new AdsAdapter(StorageActivity.this);
                        adsScrollLayout.setAdapter(adsAdapter);
                        adsScrollLayout.stopFlipping();
                        adsAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        adsScrollLayout.setVisibility(View.GONE);
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<AdsModel> call, Throwable t) {
                    // A network or conversion failure only logs the message and hides the list.
                    // adsModel stays null, so the next onCreate sends the request again.
                    System.out.println(" ====>>>>> " + t.getMessage());
                    adsScrollLayout.setVisibility(View.GONE);
                }
            });
        }
        // This runs right after enqueue, before the asynchronous response. On a first launch
        // adsModel is still null and the list stays hidden until onResponse shows it; otherwise
        // the cached list is shown at once.
        if (MyApplication.adsModel != null) {
            AdsAdapter adsAdapter = new AdsAdapter(this);
            adsScrollLayout.setAdapter(adsAdapter);
            adsScrollLayout.stopFlipping();
            adsScrollLayout.setVisibility(View.VISIBLE);
        } else {
            adsScrollLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Built in onCreate and read by the lv_internal branch of onClick.
     */
    public Intent internalIntent;

    @Override
    public void onPause() {
        super.onPause();
        // Stops the list from flipping while the screen is not in front.
        adsScrollLayout.stopFlipping();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh adapter is attached on each resume, so the list also appears when adsModel
        // arrived after onCreate had already hidden it.
        if (MyApplication.adsModel != null) {
            AdsAdapter adsAdapter = new AdsAdapter(this);
            adsScrollLayout.setAdapter(adsAdapter);
            adsScrollLayout.stopFlipping();
            adsScrollLayout.setVisibility(View.VISIBLE);
        } else {
            try {
                adsScrollLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Animates pb from startProgress to endProgress over 1000 ms, writing each intermediate int to
     * the bar. Callers pass 0 as the start, so the bar fills up from empty.
     */
    public final void setProgressAnimated(int startProgress, int endProgress, ProgressBar pb) {
        ValueAnimator animator = ValueAnimator.ofInt(startProgress, endProgress);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pb.setProgress((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Adapts the result list of the static MyApplication.adsModel for VerticalScrollLayout. Each
     * method reads the static model on every call, so the model must be non-null whenever the
     * adapter is queried.
     */
    public class AdsAdapter extends BaseAdapter {
        public Activity activity;
        public ArticleView itemView;

        public AdsAdapter(Activity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            // The count follows the list's current size at each call, and getItemId uses the
            // position as the id.
            return MyApplication.adsModel.getResult().size();
        }

        @Override
        public Object getItem(int position) {
            return MyApplication.adsModel.getResult().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused: each call builds a new ArticleView for the item and keeps
            // the latest one in itemView.
            itemView = new ArticleView(activity, MyApplication.adsModel.getResult().get(position));
            return itemView;
        }
    }


}
