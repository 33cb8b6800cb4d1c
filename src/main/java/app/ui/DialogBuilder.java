/*
 * Collects dialog settings in public fields and builds the dialog in createDialog. When
 * indeterminate is set, the result is a spinner progress dialog. Otherwise it is an AlertDialog
 * with both buttons, an optional title and an optional custom view. The two setters return the
 * builder so calls can be chained before createDialog, and subclasses such as StyledDialog show
 * the result.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tech.filemanager.R;

import documents.DocumentUtils;

import widget.TintedProgressDialog;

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
		// The progress branch uses only the message and cancelable settings; the title, buttons
		// and custom view are ignored.
		if (indeterminate) {
			TintedProgressDialog dialog = new TintedProgressDialog(context);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setIndeterminate(true);
			dialog.accentColor = DocumentUtils.getAccentColor();
			dialog.setCancelable(cancelable);
			dialog.setMessage(message);
			return dialog;
		}
		
		// Empty or null button text falls back to the platform OK and Cancel strings. The fields
		// are overwritten, so a second call reuses the filled-in text.
		positiveText = TextUtils.isEmpty(positiveText) ? context.getString(android.R.string.ok) : positiveText;
		negativeText = TextUtils.isEmpty(negativeText) ? context.getString(android.R.string.cancel) : negativeText;
		
		AlertDialog.Builder ab = new AlertDialog.Builder(context, R.style.MyDialogTheme);
		ab.setMessage(message);
		ab.setCancelable(cancelable);
		// Each wrapper dismisses the dialog before calling the caller's listener. With a null
		// listener, the button only closes the dialog.
		ab.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (positiveListener != null) {
					positiveListener.onClick(dialog, which);
				}
			}
		});
		
		ab.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (negativeListener != null) {
					negativeListener.onClick(dialog, which);
				}
			}
		});
		
		if (!TextUtils.isEmpty(title)) {
			ab.setTitle(title);
		}
		
		if (customView != null) {
			ab.setView(customView);
		}
		
		return ab.create();
	}
	
	/**
	 * The resource id is resolved at once with the stored context, so the context must be set
	 * first.
	 */
	public DialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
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
