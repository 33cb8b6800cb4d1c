/*
 * Shows a full-screen, non-cancellable progress overlay for bulk file operations. onCreateDialog
 * builds the layout, picks which animation shows from the "type" argument, and stores the title,
 * subtitle, count and bar views in fields. updateProgress then rewrites those views for each
 * progress step. The caller must set arguments before showing the dialog and must dismiss it,
 * since the user cannot.
 */
package app.dialog;

import android.view.View;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.tech.filemanager.R;

@SuppressLint("ValidFragment")
public class ProgressDialog2 extends DialogFragment {
		
		public Dialog dialog;
		public LottieAnimationView deleteAnimation;
		public LottieAnimationView lockAnimation;
		public LottieAnimationView copyMoveAnimation;
		public ProgressBar progressBar;
		public TextView subtitleView;
		public TextView countView;
		public TextView titleView;
		
		/**
		 * count is the number of items done, total the number of items overall, and progress a 0
		 * to 100 percentage. type picks the wording: 0 delete, 1 copy, 2 move, 4 hide, 5 rename, 6
		 * recover; any other type, 3 included, changes nothing. Before onCreateDialog has run the
		 * view fields are null, and the resulting exception is only logged.
		 */
		public void updateProgress(int count, int progress, int total, int type) {
			if (type == 0) {
				try {
					this.titleView.setText("Deleting " + total + " items");
					this.progressBar.setProgress(progress);
					this.subtitleView.setText(progress + "%");
					this.countView.setText(count + "/" + total);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// This is an if separate from the type 0 check above, but the types are distinct, so
			// at most one branch runs.
			if (type == 1) {
				try {
					this.titleView.setText("Copy " + total + " items");
					this.progressBar.setProgress(progress);
					this.subtitleView.setText(progress + "%");
					this.countView.setText(count + "/" + total);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (type == 2) {
				try {
					this.titleView.setText("Move " + total + " items");
					this.progressBar.setProgress(progress);
					this.subtitleView.setText(progress + "%");
					this.countView.setText(count + "/" + total);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (type == 4) {
				try {
					this.titleView.setText("Hide " + total + " items");
					this.progressBar.setProgress(progress);
					this.subtitleView.setText(progress + "%");
					this.countView.setText(count + "/" + total);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (type == 5) {
				try {
					// Rename ignores progress and derives the percentage itself: a count of 1 and
					// a total of 4 give 100/4 = 25%. A total of 0 throws ArithmeticException,
					// which is logged.
					this.titleView.setText("Rename 1 items");
					ProgressBar progressBar2 = this.progressBar;
					progressBar2.setProgress((count * 100) / total);
					StringBuilder stringBuilder = new StringBuilder();
					stringBuilder.append((count * 100) / total);
					stringBuilder.append("%");
					this.subtitleView.setText(stringBuilder.toString());
					// The count text stays at 0/1 whatever count is passed.
					this.countView.setText("0/1");
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (type == 6) {
				try {
					this.titleView.setText("Recover " + total + " items");
					this.progressBar.setProgress(progress);
					this.subtitleView.setText(progress + "%");
					this.countView.setText(count + "/" + total);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		@Override
		public Dialog onCreateDialog(Bundle bundle) {
			this.dialog = new Dialog(getActivity());
			this.dialog.requestWindowFeature(1);
			this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			// 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, which hides the status bar while
			// the dialog shows.
			this.dialog.getWindow().setFlags(1024, 1024);
			this.dialog.setContentView(R.layout.dialog_progress);
			// Copying the window's current attributes means only the width and height change, both
			// to MATCH_PARENT.
			WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
			layoutParams.copyFrom(this.dialog.getWindow().getAttributes());
			layoutParams.width = -1;
			layoutParams.height = -1;
			this.dialog.getWindow().setAttributes(layoutParams);
			this.deleteAnimation = (LottieAnimationView) this.dialog.findViewById(R.id.lottie_delete);
			this.lockAnimation = (LottieAnimationView) this.dialog.findViewById(R.id.lottie_lock);
			this.copyMoveAnimation = (LottieAnimationView) this.dialog.findViewById(R.id.lottie_copymove);
			// getArguments() must be non-null or this throws, and a missing key falls back to 0.
			// These numbers differ from updateProgress's: 1 shows the delete animation, 2 and 3
			// copy/move, 4 lock and 0 none. Other values keep the visibility set in the layout.
			int i = getArguments().getInt("type", 0);
			if (i == 0) {
				this.deleteAnimation.setVisibility(View.GONE);
				this.lockAnimation.setVisibility(View.GONE);
				this.copyMoveAnimation.setVisibility(View.GONE);
			} else if (i == 1) {
				this.copyMoveAnimation.setVisibility(View.GONE);
				this.lockAnimation.setVisibility(View.GONE);
				this.deleteAnimation.setVisibility(View.VISIBLE);
			} else if (i == 2) {
				this.deleteAnimation.setVisibility(View.GONE);
				this.lockAnimation.setVisibility(View.GONE);
				this.copyMoveAnimation.setVisibility(View.VISIBLE);
			} else if (i == 3) {
				this.lockAnimation.setVisibility(View.GONE);
				this.deleteAnimation.setVisibility(View.GONE);
				this.copyMoveAnimation.setVisibility(View.VISIBLE);
			} else if (i == 4) {
				this.deleteAnimation.setVisibility(View.GONE);
				this.copyMoveAnimation.setVisibility(View.GONE);
				this.lockAnimation.setVisibility(View.VISIBLE);
			}
			this.titleView = (TextView) this.dialog.findViewById(R.id.tv_title);
			this.subtitleView = (TextView) this.dialog.findViewById(R.id.tv_subtitle);
			this.countView = (TextView) this.dialog.findViewById(R.id.tv_count);
			this.progressBar = (ProgressBar) this.dialog.findViewById(R.id.progressbar);
			this.titleView.findViewById(R.id.tv_title);
			this.subtitleView.findViewById(R.id.tv_subtitle);
			this.countView.findViewById(R.id.tv_count);
			this.progressBar.findViewById(R.id.progressbar);
			// Back presses and outside taps no longer close the dialog.
			this.dialog.setCancelable(false);
			return this.dialog;
		}
}
