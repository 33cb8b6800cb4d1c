/*
 * Builds the dialog, shows it and only then styles its buttons, since buttons exist after show.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;

public class StyledDialog extends DialogBuilder {

	public StyledDialog(Context context) {
		super(context);
	}

	@Override
	public Dialog createDialog() {
		return super.createDialog();
	}

	public void showDialog() {
		Dialog d = createDialog();
		d.show();
		AlertDialogFragment.styleButtons(d);
	}

}
