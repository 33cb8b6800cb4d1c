/*
 * Styles the positive, negative and neutral buttons of an AlertDialog through ThemeUtils, either
 * directly via styleButtons or, in this fragment, when its dialog appears.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import util.ThemeUtils;

public class AlertDialogFragment extends DialogFragment {

	/**
	 * The dialog must be an AlertDialog, or the cast throws. The returned button may be null
	 * when absent or not yet created.
	 */
	public static Button getButton(Dialog dialog, int button) {
		return ((AlertDialog) dialog).getButton(button);
	}

	public static void styleButtons(Dialog customDialog) {
		ThemeUtils.styleButton(getButton(customDialog, DialogInterface.BUTTON_POSITIVE));
		ThemeUtils.styleButton(getButton(customDialog, DialogInterface.BUTTON_NEGATIVE));
		ThemeUtils.styleButton(getButton(customDialog, DialogInterface.BUTTON_NEUTRAL));
	}

	@Override
	public void onActivityCreated(Bundle arg0) {
		super.onActivityCreated(arg0);
		// When the fragment is embedded instead of shown as a dialog, there is no dialog to style.
		if (!getShowsDialog()) return;

		// Buttons are only created when the dialog is shown, so styling waits for the show event.
		// Any exception from styling is dropped so the dialog still appears; one example is the
		// cast in getButton failing for a dialog that is not an AlertDialog.
		getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				try {
					styleButtons(getDialog());
				} catch (Exception ignored) {
				}
			}
		});
	}
}
