package com.tech.filemanager;

import android.app.Activity;

import app.dialog.ExitDialog;

/**
 * The exit dialog's listener on the main screen: its yes button closes this activity's task.
 */
public class MainActivityExitListener implements ExitDialog.ExitListener {
    public final Activity activity;

    public MainActivityExitListener(Activity activity) {
        this.activity = activity;
    }
}
