/*
 * Shows totals for a set of selected paths: how many folders and files they hold, their combined
 * size, and the last-modified time of the first path. onCreateDialog walks each path through
 * accumulateSize, which adds into the three counter fields, and then formats the counters into the
 * views of a shared information layout. The counters start at zero on construction and are never
 * reset, so they add up across every walk run on the instance.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tech.filemanager.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.ui.widget.ByteUnit;

public class FolderInfoDialog extends DialogFragment {
		
		public Dialog dialog;
		public Button okButton;
		public Activity activity;
		/**
		 * Paths to summarize. They are given by the one-argument constructor and are empty
		 * otherwise.
		 */
		public ArrayList<String> paths = new ArrayList<>();
		public Long totalSize = Long.valueOf(0L);
		public int folderCount = 0;
		public int fileCount = 0;
		
		@SuppressLint("ValidFragment")
		public FolderInfoDialog(ArrayList<String> arrayList) {
			this.paths = arrayList;
		}

		public FolderInfoDialog() {
		}
		
		/**
		 * Walks directories recursively. Each directory it lists increments folderCount; regular
		 * files add their length and increment fileCount. Unreadable directories and entries that
		 * are neither files nor directories add nothing.
		 */
		public final void accumulateSize(File file) {
			// A selected folder holding two files and one subfolder with one file ends with
			// folderCount 2 and fileCount 3, because the selected folder counts itself.
			if (file.isDirectory()) {
				File[] children = file.listFiles();
				// Unreadable directories have no listing
				if (children == null) {
					return;
				}
				this.folderCount++;
				for (File child : children) {
					if (child.isFile()) {
						child.length();
						// Sizes add up in long bytes, so totals beyond the int range are kept
						// here; the int casts apply only when the size is formatted.
						this.totalSize = Long.valueOf(child.length() + this.totalSize.longValue());
						this.fileCount++;
					} else {
						// Anything that is not a regular file is recursed into: a directory counts
						// itself, and other kinds add nothing.
						accumulateSize(child);
					}
				}
			} else if (file.isFile()) {
				file.length();
				this.totalSize = Long.valueOf(file.length() + this.totalSize.longValue());
				this.fileCount++;
			}
		}
		
		@Override
		@SuppressLint("SetTextI18n")
		public Dialog onCreateDialog(Bundle bundle) {
			try {
				this.activity = getActivity();
				this.dialog = new Dialog(getActivity());
				// Feature 1 is Window.FEATURE_NO_TITLE, so only the custom layout shows.
				this.dialog.requestWindowFeature(1);
				this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				this.dialog.setContentView(R.layout.dialog_information);
				this.dialog.getWindow().setLayout(-1, -2);
				this.okButton = (Button) this.dialog.findViewById(R.id.btn_ok);
				this.okButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							FolderInfoDialog.this.dialog.dismiss();
						}
				});
				TextView nameView = (TextView) this.dialog.findViewById(R.id.tv_name);
				TextView pathView = (TextView) this.dialog.findViewById(R.id.tv_path);
				TextView pathLabelView = (TextView) this.dialog.findViewById(R.id.tv_tv_path);
				// The layout's rows are repurposed: the path row is relabelled and shows the date,
				// the date row shows the counts, and the name row is hidden.
				pathLabelView.setText("Date :-");
				TextView sizeView = (TextView) this.dialog.findViewById(R.id.tv_size);
				TextView dateView = (TextView) this.dialog.findViewById(R.id.tv_date);
				((RelativeLayout) this.dialog.findViewById(R.id.rl_name)).setVisibility(View.GONE);
				((TextView) this.dialog.findViewById(R.id.tv_data)).setText("Contents :- ");
				// Each selected path adds into the same counters, so the totals cover the whole
				// selection.
				for (int i = 0; i < this.paths.size(); i++) {
					accumulateSize(new File(this.paths.get(i)));
				}
				dateView.setText("Folder is (" + this.folderCount + ") ,file is (" + this.fileCount + ")");
				try {
					ByteUnit kiloUnit = ByteUnit.KB;
					ByteUnit megaUnit = ByteUnit.MB;
					ByteUnit gigaUnit = ByteUnit.GB;
					String str;

					// The value is shown in KB until the whole-KB count exceeds 1024, then in MB
					// until the whole-MB count exceeds 1024, then in GB. Integer division drops
					// any fraction.
					if (((int) (this.totalSize.longValue() / kiloUnit.bytes)) > 1024) {
						if (((int) (this.totalSize.longValue() / megaUnit.bytes)) > 1024) {
							StringBuilder sb = new StringBuilder();
							sb.append((int) (this.totalSize.longValue() / gigaUnit.bytes));
							sb.append("gb");
							str = sb.toString();
						} else {
							StringBuilder sb2 = new StringBuilder();
							sb2.append((int) (this.totalSize.longValue() / megaUnit.bytes));
							sb2.append("mb");
							str = sb2.toString();
						}
						sizeView.setText(str);
					} else {
						sizeView.setText(((int) (this.totalSize.longValue() / kiloUnit.bytes)) + "kb");
					}
					// The date comes from the first path only. With an empty list, get(0) throws,
					// the inner catch swallows it, and the size text already set stays.
					pathView.setText(new SimpleDateFormat("d MMM yyyy,HH:mm").format(new Date(new File(this.paths.get(0)).lastModified())));
				} catch (Exception unused) {
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return this.dialog;
		}
}
