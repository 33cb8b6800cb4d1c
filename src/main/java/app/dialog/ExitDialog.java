/*
 * Shows a confirmation dialog for leaving the app, with a title, yes and no buttons and a slot
 * filled with a native ad. The yes button closes the hosting activity's task through the listener
 * given at construction, while the no button only dismisses the dialog. A copy re-created by the
 * framework has no listener and closes itself in onStart.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tech.filemanager.MainActivityExitListener;
import com.tech.filemanager.R;

import java.util.Objects;

import ads.AdHelper;

@SuppressLint("ValidFragment")
public class ExitDialog extends DialogFragment {
		
		public Dialog dialog;
		/**
		 * Set only by the one-argument constructor. The yes button requires it to be a
		 * MainActivityExitListener; any other ExitListener fails the cast.
		 */
		public ExitListener listener;
		public Button noButton;
		public Button yesButton;
		public TextView titleView;
		
		public interface ExitListener {
		}
		
		public ExitDialog(ExitListener exitListener) {
			this.listener = exitListener;
		}

		public ExitDialog() {
		}

		@Override
		public void onStart() {
			super.onStart();
			// Re-made by the framework (e.g. after a rotation) it has lost what its constructor
			// was given, so it closes instead of offering buttons that cannot work.
			if (listener == null) dismiss();
		}
		
		
		@Override
		public Dialog onCreateDialog(Bundle bundle) {
			Dialog onCreateDialog = super.onCreateDialog(bundle);
			this.dialog = onCreateDialog;
			// A transparent window background (ARGB 0) leaves only the layout's own drawing
			// visible.
			Objects.requireNonNull(onCreateDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
			this.dialog.setContentView(R.layout.dialog_exit);
			// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog is full width and as tall
			// as its content.
			this.dialog.getWindow().setLayout(-1, -2);
			this.titleView = (TextView) this.dialog.findViewById(R.id.tv_title);
			this.yesButton = (Button) this.dialog.findViewById(R.id.btn_yes);
			this.noButton = (Button) this.dialog.findViewById(R.id.btn_no);
			AdHelper.loadNativeAd(getActivity(), (LinearLayout) this.dialog.findViewById(R.id.lv_nativeads));
			this.yesButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						ExitDialog exitDialog = ExitDialog.this;
						MainActivityExitListener mainActivityExitListener = (MainActivityExitListener) exitDialog.listener;
						// finishAffinity closes this activity and those below it in the task that
						// share its affinity, and finish then follows on the same activity.
						mainActivityExitListener.activity.finishAffinity();
						mainActivityExitListener.activity.finish();
					}
					
				});
			this.noButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						ExitDialog.this.dialog.dismiss();
					}
				});
			return this.dialog;
		}
}
