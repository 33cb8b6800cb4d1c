/*
 * Shows the settings screen and reacts to taps on its rows. onCreate inflates the layout, keeps
 * references to the rows, icons and labels, and registers this activity as the one click listener
 * for all eight tappable views. It then paints the hidden-files and view-type rows from their
 * stored values. onClick dispatches on the tapped view's id: it launches another screen or an
 * external app, closes the activity, or flips a stored setting and repaints the matching row. The
 * view fields are filled only in onCreate, so onClick relies on it having run first.
 */
package com.tech.filemanager.Activitys;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import ui.StatusBarHelper;

import app.callbacks.ThemedLaunchActivity;

import app.dialog.SortDialog;

import ads.AdHelper;
import ads.DeviceUtils;

public class SettingsActivity extends ThemedLaunchActivity implements View.OnClickListener {

    public LinearLayout shareAppLayout;

    public TextView listTypeTextView;

    public ImageView listTypeImageView;

    public ImageView showHiddenFileImageView;

    public ImageView backImageView;

    public TextView aboutTextView;

    public LinearLayout showHiddenFilesLayout;

    public LinearLayout aboutLayout;

    public LinearLayout rateUsLayout;

    public LinearLayout privacyPolicyLayout;

    public LinearLayout sortByLayout;

    public LinearLayout viewTypeLayout;

    /**
     * Dispatches by view id through an if/else chain, and an id that matches no branch is ignored.
     * Each toggle branch returns early after its "turned on" case, so its trailing lines handle
     * only the "turned off" case.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.nv_about) {
            startActivity(new Intent(getApplicationContext(), AboutActivity.class));
        } else if (id == R.id.nv_rate_us) {
            // The market: scheme needs an installed app that handles it. If none is found,
            // startActivity throws ActivityNotFoundException, which is only logged here, so the
            // tap has no visible effect.
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
            } catch (android.content.ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.nv_share_app) {
            // The shared text takes the app name from resources but uses a fixed package id rather
            // than getPackageName(), which the rate-us branch uses.
            String line = "Download now " + getResources().getString(R.string.app_name) + ": \nhttps://play.google.com/store/apps/details?id=" + "com.tech.filemanager";
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("android.intent.extra.TEXT", line);
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, "Share with"));
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.nv_show_hidden_files) {
            // Reads the current flag and writes its negation to the "ShowFiles" preferences.
            // apply() updates the in-memory value at once and writes to disk in the background.
            // Example: stored false becomes true, the ic_checkbox icon is shown with the "Hide
            // Files." toast, and the branch returns.
            boolean showFiles = MyApplication.getShowFiles(this);
            SharedPreferences.Editor edit = getSharedPreferences("ShowFiles", 0).edit();
            edit.putBoolean("showFiles", !showFiles).apply();
            if (!showFiles) {
                this.showHiddenFileImageView.setImageResource(R.drawable.ic_checkbox);
                Toast.makeText(getApplicationContext(), "Hide Files.", Toast.LENGTH_SHORT).show();
                return;
            }
            this.showHiddenFileImageView.setImageResource(R.drawable.ic_checkbox_checked);
            Toast.makeText(getApplicationContext(), "Show Hidden Files", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.nv_view_type) {
            // Uses the same read, negate and write toggle for the view type. If grid mode was off,
            // it is turned on and the row shows the grid icon and the "Grid type" label; otherwise
            // the row switches back to list.
            boolean gridMode = DeviceUtils.isGridMode(this);
            DeviceUtils.setGridMode(this, !gridMode);
            if (!gridMode) {
                this.listTypeImageView.setImageResource(R.drawable.ic_grid1);
                this.listTypeTextView.setText("Grid type");
                Toast.makeText(getApplicationContext(), "Set Default Grid type.", Toast.LENGTH_SHORT).show();
                return;
            }
            this.listTypeImageView.setImageResource(R.drawable.ic_list1);
            this.listTypeTextView.setText("List type");
            Toast.makeText(getApplicationContext(), "Set Default List type.", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.nv_sort_by) {
            // The listener only shows a toast, so any change of sort order is left to SortDialog
            // itself. An empty tag is passed to show().
            new SortDialog(new SortDialog.SortListener() {
                @Override
                public void onSortApplied(Dialog dialog) {
                    Toast.makeText(SettingsActivity.this.getApplicationContext(), "Sort by Change.", Toast.LENGTH_SHORT).show();
                }
            }).show(getSupportFragmentManager(), "");
        } else if (id == R.id.nv_privacy_policy) {
            String string = getResources().getString(R.string.linkPrivacy_policy);
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string)));
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));
        this.showHiddenFilesLayout = (LinearLayout) findViewById(R.id.nv_show_hidden_files);
        this.viewTypeLayout = (LinearLayout) findViewById(R.id.nv_view_type);
        this.sortByLayout = (LinearLayout) findViewById(R.id.nv_sort_by);
        this.shareAppLayout = (LinearLayout) findViewById(R.id.nv_share_app);
        this.rateUsLayout = (LinearLayout) findViewById(R.id.nv_rate_us);
        this.privacyPolicyLayout = (LinearLayout) findViewById(R.id.nv_privacy_policy);
        this.aboutLayout = (LinearLayout) findViewById(R.id.nv_about);
        this.backImageView = (ImageView) findViewById(R.id.iv_back);
        this.listTypeImageView = (ImageView) findViewById(R.id.iv_listtype);
        this.showHiddenFileImageView = (ImageView) findViewById(R.id.iv_show_hidden_file);
        this.aboutTextView = (TextView) findViewById(R.id.tv_about);
        this.listTypeTextView = (TextView) findViewById(R.id.tv_listtype);
        this.aboutTextView.setText("Version 1.4.21");
        this.showHiddenFilesLayout.setOnClickListener(this);
        this.viewTypeLayout.setOnClickListener(this);
        this.sortByLayout.setOnClickListener(this);
        this.shareAppLayout.setOnClickListener(this);
        this.rateUsLayout.setOnClickListener(this);
        this.privacyPolicyLayout.setOnClickListener(this);
        this.aboutLayout.setOnClickListener(this);
        this.backImageView.setOnClickListener(this);
        // Uses the same mapping as the toggle in onClick (stored true gives ic_checkbox, false
        // gives ic_checkbox_checked), so the icon set here matches the one each later tap sets.
        if (MyApplication.getShowFiles(this)) {
            this.showHiddenFileImageView.setImageResource(R.drawable.ic_checkbox);
        } else {
            this.showHiddenFileImageView.setImageResource(R.drawable.ic_checkbox_checked);
        }
        // Passes this activity and the container with id lv_nativeads to AdHelper.loadNativeAd
        // before the view-type row is painted.
        AdHelper.loadNativeAd(this, (LinearLayout) findViewById(R.id.lv_nativeads));
        // The grid branch returns early, so the list icon and label below are set only when grid
        // mode is off.
        if (DeviceUtils.isGridMode(this)) {
            this.listTypeImageView.setImageResource(R.drawable.ic_grid1);
            this.listTypeTextView.setText("Grid type");
            return;
        }
        this.listTypeImageView.setImageResource(R.drawable.ic_list1);
        this.listTypeTextView.setText("List type");
    }


}
