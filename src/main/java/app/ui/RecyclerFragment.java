/*
 * Binds a RecyclerView from the fragment's view, switches between it and a progress container, and
 * turns touches on items into click and long-press callbacks. onViewCreated calls ensureList,
 * which binds the views once. It then attaches the layout manager, the touch handler and any
 * adapter stored earlier, and posts a focus request. onDestroyView drops the view references so
 * that a later view is bound afresh.
 */
package app.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.filemanager.access.ui.RecyclerViewPlus;

import ads.IdRes;

/**
 * A recyclerview fragment class.
 **/
@SuppressWarnings("unchecked")
public class RecyclerFragment extends Fragment {

	public final Handler handler = new Handler();
	public final ItemTouchHandler.ClickCallback touchListener = new ItemTouchHandler.ClickCallback() {

		@Override
		public void onItemSelected(View view, int position) {
			view.getId();
		}

		@Override
		public void onItemClick(View view, int position) {
			view.getId();
		}

		@Override
		public void onItemLongPress(View view, int position) {
			view.getId();
		}
	};

	public RecyclerView recyclerView;
	public RecyclerView.LayoutManager layoutManager;
	public View progressContainer;
	public View listContainer;
	public TextView loadingText;
	public TextView emptyView;
	public boolean listShown;
	public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

	public final Runnable requestFocusTask = new Runnable() {
		public void run() {
			recyclerView.focusableViewAvailable(recyclerView);
		}
	};

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ensureList();
	}

	@Override
	public void onDestroyView() {
		// The pending focus task reads recyclerView, which is nulled just below.
		handler.removeCallbacks(requestFocusTask);
		recyclerView = null;
		listShown = false;
		listContainer = progressContainer = null;
		emptyView = null;
		layoutManager = null;
		super.onDestroyView();
	}

	public void setAdapter(RecyclerView.Adapter adapter) {
		final boolean hadAdapter = this.adapter != null;
		this.adapter = adapter;
		// Without a bound list the adapter is only stored; ensureList attaches it later.
		if (recyclerView != null) {
			recyclerView.setAdapter(adapter);
			if (!listShown && !hadAdapter) {
				// The list was hidden and had no adapter before,
				// so it can be shown now.
				setListShown(true, getView().getWindowToken() != null);
			}
		}
	}

	public final void ensureList() {
		if (recyclerView != null) {
			return;
		}

		View root = getView();
		if (root == null) {
			return;
		}

		// With a bare RecyclerView root there is no progress container, so setListShown does
		// nothing. The root must be a RecyclerViewPlus, or the cast throws.
		if (root instanceof RecyclerView) {
			recyclerView = (RecyclerViewPlus) root;
		} else {
			// The layout must hold a TextView with android.R.id.empty, because its text is cleared
			// unguarded below.
			emptyView = (TextView) root.findViewById(android.R.id.empty);
			progressContainer = root.findViewById(IdRes.progressContainer);
			loadingText = (TextView) root.findViewById(IdRes.loading);
			listContainer = root.findViewById(IdRes.listContainer);

			View rawListView = root.findViewById(IdRes.recyclerview);
			if (rawListView == null) {
				throw new RuntimeException("Your content must have a ListView whose id attribute is " +
						"'R.id.recyclerview'");
			}
			try {
				RecyclerView ListView = (RecyclerView) rawListView;
			} catch (Exception e) {
				throw new RuntimeException("Content has view with id attribute 'android.R.id.list' " +
						"that is not a ListView class");
			}

			recyclerView = (RecyclerViewPlus) rawListView;
			emptyView.setText(null);
		}

		// Starting from true makes the setListShown(false, false) call below actually switch to
		// the progress view instead of returning early as unchanged.
		listShown = true;
		if (layoutManager != null) {
			recyclerView.setLayoutManager(layoutManager);
		}
		recyclerView.setItemAnimator(null);
		recyclerView.setHasFixedSize(true);
		recyclerView.addOnItemTouchListener(new ItemTouchHandler(getActivity(), touchListener));
		if (adapter != null) {
			// Make sure our list's adapter is up to date
			RecyclerView.Adapter adapter = this.adapter;
			// Clearing the field makes setAdapter treat this as the first adapter and attach it to
			// the newly bound list. The list stays shown because listShown is already true.
			this.adapter = null;
			setAdapter(adapter);
		} else {
			// We don't have an adapter yet, so show the progress
			// indicator instead of the list
			if (progressContainer != null) {
				setListShown(false, false);
			}
		}
		// The focus request is posted, so it runs on a later pass of the main loop, after binding
		// returns.
		handler.post(requestFocusTask);
	}

	/**
	 * Control whether the list is being displayed.  You can make it not
	 * displayed if you are waiting for the initial data to show in it.  During
	 * this time an indeterminant progress indicator will be shown instead.
	 */

	public final void setListShown(boolean shown, boolean animate) {
		ensureList();
		// Only layouts with a progress container can toggle. Such layouts must also have
		// listContainer, which is used unguarded below.
		if (progressContainer == null) {
			return;
		}
		if (listShown == shown) {
			return;
		}
		listShown = shown;
		if (shown) {
			if (animate) {
				progressContainer.startAnimation(AnimationUtils.loadAnimation(
						getActivity(), android.R.anim.fade_out));
				listContainer.startAnimation(AnimationUtils.loadAnimation(
						getActivity(), android.R.anim.fade_in));
			} else {
				progressContainer.clearAnimation();
				listContainer.clearAnimation();
			}
			progressContainer.setVisibility(View.GONE);
			listContainer.setVisibility(View.VISIBLE);
		} else {
			if (emptyView != null) {
				emptyView.setText("");
			}
			if (animate) {
				progressContainer.startAnimation(AnimationUtils.loadAnimation(
						getActivity(), android.R.anim.fade_in));
				listContainer.startAnimation(AnimationUtils.loadAnimation(
						getActivity(), android.R.anim.fade_out));
			} else {
				progressContainer.clearAnimation();
				listContainer.clearAnimation();
			}
			progressContainer.setVisibility(View.VISIBLE);
			listContainer.setVisibility(View.GONE);
		}
	}

	public void showListAnimated(boolean animate) {
		// The argument picks the view to show, true for the list and false for progress. The
		// switch is always animated, and the loading text is blanked first.
		ensureList();
		if (loadingText != null) {
			loadingText.setText(null);
		}
		setListShown(animate, true);
	}

	/**
	 * Watches touches without consuming them. Each touch on a child stores that child and its
	 * adapter position in GestureHelper, then feeds the event to the GestureDetector, which
	 * reports taps and long presses to the callback.
	 */
	public static class ItemTouchHandler implements RecyclerView.OnItemTouchListener {

		public final ClickCallback listener;
		public final GestureDetector gestureDetector;
		public final GestureHelper gestureListener;

		public ItemTouchHandler(Context context, ClickCallback listener) {
			this.listener = listener;
			gestureListener = new GestureHelper();
			gestureDetector = new GestureDetector(context, gestureListener);
		}

		@Override
		public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
			View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
			// Touches on empty space never reach the detector, so they yield no callback.
			if (child != null && listener != null) {
				final int pos = recyclerView.getChildAdapterPosition(child);
				gestureListener.pressedView = child;
				gestureListener.pressedPosition = pos;
				gestureDetector.onTouchEvent(event);
			}
			// Returning false leaves scrolling and child handling to RecyclerView, so this
			// handler's onTouchEvent is not invoked.
			return false;
		}

		@Override
		public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

		}

		@Override
		public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

		}

		// Subclassing to get access to the view and position being pressed down
		public class GestureHelper extends GestureDetector.SimpleOnGestureListener {

			public int pressedPosition;
			public View pressedView;

			private GestureHelper() {
				super();
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				listener.onItemClick(pressedView, pressedPosition);
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				listener.onItemLongPress(pressedView, pressedPosition);
			}
		}

		public interface ClickCallback {
			void onItemClick(View v, int position);

			void onItemSelected(View v, int position);

			void onItemLongPress(View v, int position);
		}
	}
}
