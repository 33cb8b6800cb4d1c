/*
 * An image view that always measures itself as a square, choosing the side length from the
 * parent's measure specs.
 */
package com.tech.filemanager.Extera;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);

        final boolean isBigWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
        final boolean isBigHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;

        int size;
        // If exactly one dimension is EXACTLY, its size wins, e.g. width EXACTLY 300 with height
        // AT_MOST 800 gives 300x300. If both or neither are exact, the smaller size is used, e.g.
        // 300 and 800 give 300.
        if (isBigWidth ^ isBigHeight) {
            size = isBigWidth ? width : height;
        } else {
            size = Math.min(width, height);
        }

        setMeasuredDimension(size, size);
    }

}
