package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import ads.StyleRes;

import common.Preconditions;

import compat.AlertDialogBase;

import widget.TintedProgressDialog;

/**
 * Callers set the fields directly, then call createDialog.
 */
public abstract class DialogBuilder {
	
	public Context context;
	public View customView;
	
	public String title;
	public String message;
	public boolean indeterminate;
	public boolean cancelable = true;
	
	public String positiveText;
	public String negativeText;
	public DialogInterface.OnClickListener positiveListener;
	public DialogInterface.OnClickListener negativeListener;
	
	public DialogBuilder(Context context) {
		this.context = context;
	}
	
	public Dialog createDialog() {
		// The spinner dialog uses only message and cancelable. Title, buttons and customView are
		// ignored.
		if (indeterminate) {
			TintedProgressDialog dialog = new TintedProgressDialog(context);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setIndeterminate(true);
			dialog.accentColor = Preconditions.getAccentColor();
			dialog.setCancelable(cancelable);
			dialog.setMessage(message);
			return dialog;
		}
		
		// Empty texts fall back to OK and Cancel, so both buttons always appear. The defaults are
		// written back to the fields.
		positiveText = TextUtils.isEmpty(positiveText) ? context.getString(android.R.string.ok) : positiveText;
		negativeText = TextUtils.isEmpty(negativeText) ? context.getString(android.R.string.cancel) : negativeText;
		
		AlertDialogBase.Builder ab = new AlertDialogBase.Builder(context, StyleRes.MyDialogTheme);
		ab.params.mMessage = message;
		ab.params.mCancelable = cancelable;
		ab.params.mPositiveButtonText = positiveText;
		// Dismisses before calling the caller's listener; with no listener the button only
		// dismisses.
		ab.params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (positiveListener != null) {
					positiveListener.onClick(dialog, which);
				}
			}
		};
		
		ab.params.mNegativeButtonText = negativeText;
		ab.params.mNegativeButtonListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (negativeListener != null) {
					negativeListener.onClick(dialog, which);
				}
			}
		};
		
		// An empty title leaves the dialog untitled.
		if (!TextUtils.isEmpty(title)) {
			ab.params.mTitle = title;
		}
		
		if (customView != null) {
			ab.params.mView = customView;
			// A custom view replaces any layout resource and uses no explicit spacing.
			ab.params.mViewLayoutResId = 0;
			ab.params.mViewSpacingSpecified = false;
		}
		
		return ab.create();
	}
	
	public DialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
		// Resolved at once, so context must be valid at this call.
		positiveText = context.getString(resId);
		positiveListener = listener;
		return this;
	}
	
	public DialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
		negativeText = context.getString(resId);
		negativeListener = listener;
		return this;
	}
	
}
