/*
 * Shows a splash screen, then moves on after five seconds. onCreate picks light or dark night mode
 * and a transparent full-layout status bar from stored theme preferences, shows a version label,
 * and schedules a runnable on a Handler. That runnable passes control to the application's ad
 * manager with a callback that opens MainActivity and finishes the splash. If the Application is
 * not a MyApplication, it opens MainActivity directly. onDestroy clears the Handler so the delayed
 * step cannot fire after the activity is gone.
 */
package com.tech.filemanager.Activitys;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tech.filemanager.MainActivity;
import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import ui.StatusBarHelper;

import app.callbacks.ThemedLaunchActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class SplashActivity extends ThemedLaunchActivity {

    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper. onCreate schedules the delayed runnable on it and onDestroy clears it.
     */
    private final Handler handler = new Handler();

    /**
     * Opens the main activity and closes the splash screen.
     */
    public static void launchMainActivity(SplashActivity activity) {
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        activity.finish();
    }

    /**
     * Sets the bits of i in the window flags when z is true and clears them otherwise; i ^ -1
     * equals ~i. Example: flags 0b1010 with i 0b0010 stay 0b1010 when set and become 0b1000 when
     * cleared. The changed attributes are written back with setAttributes.
     */
    public void setWindowFlag(Activity activity, int i, boolean z) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (z) {
            attributes.flags = i | attributes.flags;
        } else {
            attributes.flags = (i ^ -1) & attributes.flags;
        }
        window.setAttributes(attributes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Night mode follows the stored choice only when the "theme" flag in ThemePrefrance is
        // true. In that case "isDarkModeOn" (default true) selects MODE_NIGHT_YES (2) or
        // MODE_NIGHT_NO (1). With the flag absent or false, the light settings apply.
        if (getSharedPreferences("ThemePrefrance", 0).getBoolean("theme", false)) {
            SharedPreferences sharedPrefs = getSharedPreferences("sharedPrefs", 0);
            if (sharedPrefs.getBoolean("isDarkModeOn", true)) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                AppCompatDelegate.setDefaultNightMode(2);
            } else {
                // The light branches add SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so status bar icons are
                // drawn dark over the transparent bar.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                AppCompatDelegate.setDefaultNightMode(1);
            }

        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            AppCompatDelegate.setDefaultNightMode(1);
        }

        StatusBarHelper.applyStatusBarStyle(this);

        setContentView(R.layout.activity_splash);
        TextView textView = findViewById(R.id.tvDate);
        StringBuilder versionLabel = new StringBuilder();
        versionLabel.append("V(");
        versionLabel.append("1.4.21");
        versionLabel.append(")");
        textView.setText(versionLabel.toString());

        // Runs once, 5000 ms after onCreate, on the main thread, unless onDestroy has removed it
        // first.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Application application = getApplication();
                // If the application is not an instance of MyApplication, log an error message and
                // start the main activity
                if (!(application instanceof MyApplication)) {
                    Log.e("LOG_TAG", "Failed to cast application to MyApplication.");
                    launchMainActivity(SplashActivity.this);
                    return;
                }
                MyApplication myApplication = (MyApplication) application;

                SplashActivity activity = SplashActivity.this;
                // This callback is what finally leaves the splash when an application instance is
                // available, because launchMainActivity starts MainActivity and finishes this
                // activity.
                MyApplication.AdFlowCallback callback = () -> launchMainActivity(SplashActivity.this);
                myApplication.appOpenAdManager.showAdIfAvailable(activity, callback);
                // skipAd is reset as soon as showAdIfAvailable returns, whether or not the ad flow
                // has reached its callback yet.
                myApplication.skipAd = false;

            }
        }, 5000);

    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including the delayed runnable,
        // so a splash closed early never starts MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
