/*
 * Reads the theme's listDivider drawable once, at construction, and on each draw pass paints it
 * under every laid-out child except the last one. It runs from the list's left padding plus
 * insetLeft to its right padding edge, at the divider's intrinsic height. With no divider in the
 * theme, onDraw does nothing.
 */
package adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider under each row, inset from the left by insetLeft pixels.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public final Drawable divider;
    public final int insetLeft;

    public DividerDecoration(Context context, int insetLeft) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The TypedArray must be recycled after use; the drawable has already been taken from it.
        a.recycle();
        this.insetLeft = insetLeft;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        final int left = parent.getPaddingLeft() + insetLeft;
        final int right = parent.getWidth() - parent.getPaddingRight();
        // Stopping one short leaves no line under the last laid-out child, which need not be the
        // last item; with zero or one child nothing is drawn.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            final View child = parent.getChildAt(i);
            final int top = child.getBottom();
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
