/*
 * Shows a full-screen screen that back cannot dismiss, in one of two modes chosen by the
 * getNotificationType boolean extra. The update mode's button opens this app's store listing. The
 * notification mode shows the title, logo and link held in MyApplication.sharedHelper. Both modes
 * show sharedHelper's message.
 */
package com.tech.filemanager.Activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import com.bumptech.glide.Glide;

import config.UpdateConfig;

import app.callbacks.ThemedLaunchActivity;

public class UpdateActivity extends ThemedLaunchActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before setContentView, so the layout is inflated into a window without
        // the status bar.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_update);

        // When the extra is true, the screen is in update mode and the button opens the store
        // listing. When it is absent or false, the screen shows the notification and uses the
        // sharedHelper title, logo and url.
        boolean isNewUpdate = getIntent().getBooleanExtra("getNotificationType", false);

        ImageView appLogoImageView = findViewById(R.id.iv_new_app_logo);
        TextView subText = findViewById(R.id.tv_subtext);
        TextView titleTextView = findViewById(R.id.tv_title);
        TextView subtitleTextView = findViewById(R.id.tv_subtitlemain);
        TextView updateButton = findViewById(R.id.tv_updatebtn);
        LottieAnimationView updateAnimatiom = findViewById(R.id.anim_update);

        if (isNewUpdate) {
            titleTextView.setText("New Update Available");
            updateButton.setText("Update Now");
            appLogoImageView.setVisibility(View.GONE);
            subtitleTextView.setVisibility(View.GONE);
            updateAnimatiom.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setText("Important Notification");
            updateButton.setText("Download New App");
            subtitleTextView.setText(MyApplication.sharedHelper.title);
            appLogoImageView.setVisibility(View.VISIBLE);
            subtitleTextView.setVisibility(View.VISIBLE);
            updateAnimatiom.setVisibility(View.GONE);
        }

        // sharedHelper and its logoUrl are read in both modes, so they must be set before this
        // activity starts. The bundled ic_logo is used when logoUrl is empty or in update mode,
        // where the image view is hidden anyway. Otherwise Glide loads the remote logoUrl.
        if (MyApplication.sharedHelper.logoUrl.equalsIgnoreCase("")) {
            Glide.with(getApplicationContext()).load(R.drawable.ic_logo).into(appLogoImageView);
        } else {
            if (isNewUpdate) {
                Glide.with(getApplicationContext()).load(R.drawable.ic_logo).into(appLogoImageView);
            } else {
                Glide.with(getApplicationContext()).load(MyApplication.sharedHelper.logoUrl).into(appLogoImageView);
            }
        }
        UpdateConfig config = MyApplication.sharedHelper;
        if (config != null) subText.setText(config.message);

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures isNewUpdate, so the mode chosen at creation decides the
                // target. The notification mode opens whatever sharedHelper.url holds at the
                // moment of the tap.
                if (isNewUpdate) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.tech.filemanager")));
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyApplication.sharedHelper.url)));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
