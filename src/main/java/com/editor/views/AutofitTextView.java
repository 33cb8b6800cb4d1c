package com.editor.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import app.editor.AutoResizeHelper;

/**
 * A text placed on the editor; its size shrinks to fit its width and line limit.
 */
public class AutofitTextView extends AppCompatTextView {
    public final AutoResizeHelper autoResizeHelper;

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        autoResizeHelper = new AutoResizeHelper(this).setEnabled(true);
        // A size set while the view is laid out (from the helper's layout listener) would keep the
        // old bounds: the layout is asked for again after the pass.
        autoResizeHelper.listeners = new ArrayList<>();
        autoResizeHelper.listeners.add((newSize, oldSize) -> post(this::requestLayout));
    }
}
