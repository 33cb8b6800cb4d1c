/*
 * A ViewFlipper that turns every item of a ListAdapter into a child view and cycles through them
 * with slide animations. The constructor reads duration and interval attributes, sets up the
 * animations and posts a FlipRunnable after a delay. setAdapter registers dataSetObserver, so each
 * adapter change rebuilds all children through refreshViews, which then starts flipping.
 */
package com.tech.filemanager.Extera;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListAdapter;
import android.widget.ViewFlipper;

import com.tech.filemanager.R;

import app.ui.widget.FlipRunnable;


public class VerticalScrollLayout extends ViewFlipper {
    
    public ListAdapter adapter;
    /**
     * Both callbacks lead to the same full rebuild, so an invalidated adapter is treated like a
     * changed one.
     */
    public DataSetObserver dataSetObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            onDataChanged(VerticalScrollLayout.this);
        }

        @Override
        public void onInvalidated() {
            onDataChanged(VerticalScrollLayout.this);
        }

    };
    public boolean customDuration = false;
    /**
     * Defaults used when the layout leaves the attributes out: 4000 ms between flips and 500 ms
     * per animation.
     */
    public int flipInterval = 4000, animationDuration = 500, currentIndex = 0;

    public VerticalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.VerticalScrollLayout);
        // Styleable indices: 0 = animation duration, 1 = custom duration flag, 2 = flip interval
        animationDuration = ta.getInt(0, animationDuration);
        customDuration = ta.getBoolean(1, false);
        flipInterval = ta.getInt(2, flipInterval);
        ta.recycle();

        setFlipInterval(flipInterval);
        Animation show = AnimationUtils.loadAnimation(getContext(), R.anim.group_left_show);
        Animation hide = AnimationUtils.loadAnimation(getContext(), R.anim.group_right_hide);

        // The duration attribute replaces the animations' own duration only when the custom
        // duration flag is set.
        if (customDuration) {
            show.setDuration(animationDuration);
            hide.setDuration(animationDuration);
        }

        setInAnimation(show);
        setOutAnimation(hide);

        // The delay is fixed at 4000 ms whatever flipInterval is, and Handler() runs the runnable
        // on the looper of the thread building the view.
        new Handler().postDelayed(new FlipRunnable(VerticalScrollLayout.this), 4000);
    }

    public static void onDataChanged(VerticalScrollLayout instance) {
        instance.refreshViews();
    }

    /**
     * Does nothing for a null or empty adapter, so children built earlier stay on screen.
     * Otherwise every view is created anew with no convertView, and a null view aborts with
     * NullPointerException.
     */
    public final void refreshViews() {
        if (adapter == null || adapter.getCount() == 0)
            return;
        removeAllViews();
        for (int position = 0; position < adapter.getCount(); position++) {
            View view = adapter.getView(position, null, this);
            if (view == null)
                throw new NullPointerException("View can't be null");
            addView(view);
        }
        startFlipping();
    }

    /**
     * Unregisters from the previous adapter first so it no longer triggers rebuilds. A null
     * adapter only detaches; it does not clear existing children.
     */
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null)
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        this.adapter = adapter;
        if (this.adapter != null)
            adapter.registerDataSetObserver(dataSetObserver);
        refreshViews();
    }

}
