/*
 * A ViewPager whose swiping can be switched off at any time. While pagingEnabled is false, both
 * touch handlers return false without calling super, so the pager neither takes over gestures nor
 * moves between pages.
 */
package com.tech.filemanager.Extera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public boolean pagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here means the pager does not handle the touch, even though touches
        // still reach it.
        if (pagingEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void setPagingEnabled(boolean newState) {
        pagingEnabled = newState;
    }
}
