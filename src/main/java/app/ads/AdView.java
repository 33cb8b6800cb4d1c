/*
 * Passes every banner setting and each load request to its AdOwner, and lays out at most one child
 * itself. Measuring and layout both read only child 0 and treat a GONE child as absent, so an ad
 * that is hidden gives way to the size reserved for the ad size.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RecentlyNonNull;

import app.ads2.AdOwner;

import util.Preconditions;

/**
 * Base of the views that show a banner. The view holds one child (the ad that the ads client puts
 * in it), centred; while it has none it takes the size of its ad size.
 */
public abstract class AdView extends ViewGroup {
    public final AdOwner owner;

    protected AdView(@RecentlyNonNull Context context, int adViewType) {
        super(context);
        this.owner = new AdOwner(this, adViewType);
    }

    public void loadAd(@RecentlyNonNull AdRequest adRequest) {
        // The thread check runs before the owner sees the request, and only the request's inner
        // request object is handed on.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        owner.loadAd(adRequest.request);
    }

    public void setAdListener(@RecentlyNonNull AdEventListener adListener) {
        owner.setAdListener(adListener);
    }

    public void setAdSize(@RecentlyNonNull AdSize adSize) {
        owner.setAdSize(adSize);
    }

    public void setAdUnitId(@RecentlyNonNull String adUnitId) {
        owner.setAdUnitId(adUnitId);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = getChildAt(0);
        // With no visible child there is nothing to place; the size reserved in onMeasure stays
        // empty.
        if (child == null || child.getVisibility() == View.GONE) {
            return;
        }
        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();
        // Coordinates are relative to this view, so only its own width and height count. Example:
        // a 320-pixel view with a 300-pixel child gives (320 - 300) / 2 = 10; an odd gap of 21
        // also gives 10, leaving the extra pixel on the right.
        int childLeft = ((right - left) - width) / 2;
        int childTop = ((bottom - top) - height) / 2;
        child.layout(childLeft, childTop, childLeft + width, childTop + height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View child = getChildAt(0);
        if (child != null && child.getVisibility() != View.GONE) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        } else {
            // Reserves the ad size's space before an ad arrives; with no ad size the view measures
            // 0 by 0 before the minimums below.
            AdSize adSize = owner.getAdSize();
            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            }
        }
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        // resolveSize gives the exact size under an EXACTLY spec and the smaller of the wanted
        // size and the limit under AT_MOST.
        setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height, heightMeasureSpec));
    }
}
