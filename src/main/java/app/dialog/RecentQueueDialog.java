/*
 * Lists the player's recent-play queue, read from a database table newest first, and switches the
 * player to a row when it is tapped. onCreateDialog loads the rows into items, dropping entries
 * whose file no longer exists. It then wires a QueueAdapter with a swipe helper, so a swipe
 * deletes the row from both the list and the table. The row click reaches the player activity
 * through the callback, which must be a PlaylistDialogListener. It reloads the movie, picks a
 * subtitle, rebuilds the static playlist from the queue and schedules subtitle display.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;
import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2;
import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2.PlaylistDialogListener;

import java.io.File;
import java.util.ArrayList;

import app.recent.RecentQueueDatabase;
import videoplayer.listeners.ShowSubtitleRunnable;
import model.QueueItem;
import swipe.SwipeCallback;
import swipe.SwipeConfig;
import swipe.SwipeMarker;
import app.ui.widget.FileUtils;

@SuppressLint("ValidFragment")
public class RecentQueueDialog extends DialogFragment implements SwipeMarker {
		
		public Dialog dialog;
		/**
		 * Set only by the one-argument constructor; onStart closes the dialog when it is null.
		 */
		public QueueCallback callback;
		public RecyclerView recyclerView;
		public QueueAdapter adapter;
		public RelativeLayout rootLayout;
		public ImageView closeButton;
		public RecentQueueDatabase dbHelper;
		/**
		 * Null until onCreateDialog runs. Holds one path and duration per row, in the order shown.
		 */
		public ArrayList<QueueItem> items;
		
		public interface QueueCallback {
		}
		
		/**
		 * The adapter is handed to SwipeCallback at setup, and onItemDismiss is its hook for
		 * swiped rows.
		 */
		public class QueueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeConfig {
				public SwipeMarker callback;
				public Boolean selected = Boolean.valueOf(false);
				
				public QueueAdapter(SwipeMarker swipeMarker) {
					this.callback = swipeMarker;
				}
				
				@Override
				public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
					return new QueueViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adepter_recentque_list, viewGroup, false));
				}
				
				@Override
				public int getItemCount() {
					// If asked before items is loaded, the null list throws and is reported as
					// zero rows.
					try {
						return RecentQueueDialog.this.items.size();
					} catch (Exception e) {
						e.printStackTrace();
						return 0;
					}
				}
				
				@Override
				public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
					QueueViewHolder queueViewHolder = (QueueViewHolder) holder;
					TextView textView = queueViewHolder.folderName;
					// The row text is the file's name without its folders, and the duration goes
					// through FileUtils.formatDuration.
					File file = new File(RecentQueueDialog.this.items.get(position).path);
					textView.setText(file.getName());
					queueViewHolder.videoCount.setText(FileUtils.formatDuration(String.valueOf(RecentQueueDialog.this.items.get(position).duration)));
					// Glide loads the thumbnail straight from the file path.
					Glide.with(RecentQueueDialog.this.getActivity()).load(RecentQueueDialog.this.items.get(position).path).into(queueViewHolder.thumbnail);
					queueViewHolder.dragLayout.setOnTouchListener(new View.OnTouchListener() {
							@Override
							public boolean onTouch(View view, MotionEvent motionEvent) {
								// Always fails with a NullPointerException, which is logged
								try {
									throw null;
								} catch (Exception e) {
									e.printStackTrace();
									// Returning true marks the touch as handled, so touches on the
									// drag handle do not fall through to the row.
									return true;
								}
							}
					});
					queueViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								QueueCallback queueCallback = RecentQueueDialog.this.callback;
								Dialog dialog = RecentQueueDialog.this.dialog;
								ArrayList<QueueItem> arrayList = RecentQueueDialog.this.items;
								// position is the value captured at bind time. After a swipe the
								// rows below are bound again, so it still matches the row's
								// current index.
								int index = position;
								// Any other QueueCallback fails this cast.
								PlaylistDialogListener listener = (PlaylistDialogListener) queueCallback;
								listener.host.activity.moviePath = arrayList.get(index).path;
								listener.host.activity.currentPath = listener.host.activity.moviePath;
								// An empty path skips the reload. Otherwise restartLoader drops
								// any loader with id 15 and starts a new one for the new path,
								// with the activity as its callbacks.
								if (listener.host.activity.currentPath != null && !listener.host.activity.currentPath.equalsIgnoreCase("")) {
									System.out.println("onResume >>>>>>>>>>>= " + listener.host.activity.currentPath);
									listener.host.activity.movieInfo = null;
									Bundle bundle = new Bundle();
									bundle.putString("MoviePath", listener.host.activity.currentPath);
									ZoomablePlayerScreenActivity2 zoomablePlayerScreenActivity2 = listener.host.activity;
									LoaderManager.getInstance(zoomablePlayerScreenActivity2).restartLoader(15, bundle, listener.host.activity);
								}
								// When getSubTitle gives a non-empty name, each file in the app's
								// files directory whose name ends in "[base].srt" is collected
								// (for a base name clip, en[clip].srt matches). subtitleIndex then
								// becomes the position of the collected file whose name equals
								// that subtitle name.
								String subTitle = new File(listener.host.activity.currentPath).getName();
								subTitle = MyApplication.getSubTitle(listener.host.activity, subTitle);
								if (!subTitle.equalsIgnoreCase("")) {
									ArrayList<String> subtitleFiles = new ArrayList<>();
									String baseName = FileUtils.stripExtension(new File(listener.host.activity.currentPath).getName());
									for (File file2 : listener.host.activity.getFilesDir().listFiles()) {
										if (file2.getName().endsWith("[" + baseName + "].srt")) {
											subtitleFiles.add(file2.getAbsolutePath());
											if (subTitle.equalsIgnoreCase(file2.getName())) {
												listener.host.activity.subtitleIndex = subtitleFiles.size() - 1;
											}
										}
									}
								}
								listener.host.activity.videoPlayer.reset();
								listener.host.activity.videoPlayer.setSource(Uri.fromFile(new File(listener.host.activity.moviePath)));
								// The title is the path after its last slash, so /a/b/movie.mp4
								// gives movie.mp4.
								listener.host.activity.videoPlayer.getToolbar().setTitle(arrayList.get(index).path.substring(arrayList.get(index).path.toString().lastIndexOf("/") + 1));
								// The static playlist is replaced with every queue path in
								// displayed order, so currentIndex below indexes the same list the
								// dialog showed.
								ZoomablePlayerScreenActivity2.playlist = new ArrayList<>();
								for (int i2 = 0; i2 < arrayList.size(); i2++) {
									ZoomablePlayerScreenActivity2.playlist.add(arrayList.get(i2).path);
								}
								listener.host.activity.currentIndex = index;
								// Handler() is tied to the current thread's looper, which is the
								// main thread in a click handler. The subtitle runnable runs one
								// second after the source change.
								new Handler().postDelayed(new ShowSubtitleRunnable(listener, arrayList, index), 1000L);
								try {
									// A failed dismissal is only logged; the playback switch above
									// has already happened.
									dialog.dismiss();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
					});
					queueViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								try {
									// The popup uses the PopupMenu1 theme. Its click handler
									// returns false, so no menu item is handled here.
									ContextThemeWrapper wrapper = new ContextThemeWrapper(RecentQueueDialog.this.getActivity(), R.style.PopupMenu1);
									PopupMenu popupMenu = new PopupMenu(wrapper, view);
									popupMenu.getMenuInflater().inflate(R.menu.menu_recentqueue, popupMenu.getMenu());
									popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
											@Override
											public boolean onMenuItemClick(MenuItem menuItem) {
												return false;
											}
									});
									// Without an anchor, show throws IllegalStateException.
									popupMenu.show();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
					});
				}
				
				/**
				 * A row swiped away leaves the list and the database.
				 */
				@Override
				public void onItemDismiss(int position) {
					// The path is read before the list removal, which shifts later rows up. If the
					// database call throws, the list stays unchanged.
					RecentQueueDialog.this.dbHelper.removeByPath(RecentQueueDialog.this.items.get(position).path);
					RecentQueueDialog.this.items.remove(position);
					notifyItemRemoved(position);
					// The rows below are bound again, so each keeps the position it now has.
					notifyItemRangeChanged(position, RecentQueueDialog.this.items.size() - position);
				}
				
				public class QueueViewHolder extends RecyclerView.ViewHolder {
						public TextView folderName;
						public TextView videoCount;
						public ImageView thumbnail;
						public ImageView moreButton;
						public RelativeLayout rootLayout;
						public RelativeLayout dragLayout;
						
						public QueueViewHolder(View view) {
							super(view);
							this.folderName = (TextView) view.findViewById(R.id.tv_foldername);
							this.videoCount = (TextView) view.findViewById(R.id.tv_videocount);
							this.thumbnail = (ImageView) view.findViewById(R.id.iv_videothumb);
							this.moreButton = (ImageView) view.findViewById(R.id.iv_more);
							this.rootLayout = (RelativeLayout) view.findViewById(R.id.rl_root);
							this.dragLayout = (RelativeLayout) view.findViewById(R.id.rl_drag);
						}
				}
		}
		
		public RecentQueueDialog(QueueCallback queueCallback) {
			this.callback = queueCallback;
		}

		/**
		 * The framework uses this form when it re-creates the dialog, which leaves callback null.
		 */
		public RecentQueueDialog() {
		}
		
		@Override
		public void onStart() {
			super.onStart();
			// Re-made by the framework (e.g. after a rotation) it has lost the player it plays in,
			// so it closes instead of offering rows that cannot play.
			if (callback == null) dismiss();
		}
		
		
		@Override
		public Dialog onCreateDialog(Bundle bundle) {
			super.onCreateDialog(bundle);
			this.dialog = new Dialog(getActivity());
			this.dialog.requestWindowFeature(1);
			this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			this.dialog.setContentView(R.layout.dialog_recentqueue);
			this.dialog.getWindow().setLayout(-1, -2);
			this.rootLayout = (RelativeLayout) this.dialog.findViewById(R.id.lv_root);
			this.closeButton = (ImageView) this.dialog.findViewById(R.id.iv_close);
			this.recyclerView = (RecyclerView) this.dialog.findViewById(R.id.rv_recentque);
			// The same helper later removes swiped rows from the table.
			this.dbHelper = new RecentQueueDatabase(getActivity());
			getActivity();
			ArrayList<QueueItem> list = new ArrayList<>();
			// Load the saved queue; entries whose file is gone are removed
			try {
				// The highest _id comes first, which puts the most recently added entries at the
				// top.
				Cursor cursor = this.dbHelper.getWritableDatabase().rawQuery("Select * from RecentQueue ORDER BY _id DESC", null);
				try {
				if (cursor != null && cursor.getCount() >= 1) {
					try {
						while (cursor.moveToNext()) {
							try {
								String path = cursor.getString(cursor.getColumnIndex("path"));
								// A stale entry is deleted from the table while the cursor is
								// still open, and no row is added for it.
								if (new File(path).exists()) {
									String duration = cursor.getString(cursor.getColumnIndex("duration"));
									// A duration that does not parse throws NumberFormatException,
									// which the catch just below handles, so only that row is
									// skipped.
									list.add(new QueueItem(path, Long.parseLong(duration)));
								} else {
									this.dbHelper.removeByPath(path);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
				} finally {
					// The cursor is closed even when reading fails.
					if (cursor != null) {
						cursor.close();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// After a failed load, items is the empty or partly filled list, so the adapter still
			// gets a non-null list.
			this.items = list;
			System.out.println("  RecentQueueTableHelper  ==== >>> " + this.items.size());
			// A span count of one makes the grid a single column.
			this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
			this.adapter = new QueueAdapter(this);
			this.recyclerView.setAdapter(this.adapter);
			SwipeCallback swipeCallback = new SwipeCallback(this.adapter);
			ItemTouchHelper touchHelper = new ItemTouchHelper(swipeCallback);
			// Attach the swipe helper to the list
			touchHelper.attachToRecyclerView(this.recyclerView);
			// Tapping the root layout itself dismisses the dialog as well.
			this.rootLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						RecentQueueDialog.this.dialog.dismiss();
					}
			});
			this.closeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						RecentQueueDialog.this.dialog.dismiss();
					}
			});
			return this.dialog;
		}
}
