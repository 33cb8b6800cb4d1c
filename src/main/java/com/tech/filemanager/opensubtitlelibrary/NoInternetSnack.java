/*
 * Wraps an indefinite snackbar reporting a missing internet connection, whose Retry action
 * forwards to the given listener; it is built once in the constructor and shown on each call to
 * show.
 */
package com.tech.filemanager.opensubtitlelibrary;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class NoInternetSnack {

    public interface OnRetryEvent {
        void retryClicked();
    }

    public final OnRetryEvent mOnRetryEventListener;
    public final Snackbar mSnackBar;

    public NoInternetSnack(View view, OnRetryEvent eventListener) {
        mOnRetryEventListener = eventListener;

        // The listener is checked before the snackbar is built, because the Retry action calls it
        // without a null check.
        if (mOnRetryEventListener == null)
            throw new IllegalArgumentException("listener can't be null");

        mSnackBar = Snackbar.make(view, "No internet connection", Snackbar.LENGTH_INDEFINITE);
        mSnackBar.setAction("Retry", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnRetryEventListener.retryClicked();
            }
        });
    }

    public void show() {
        mSnackBar.show();
    }
}
