package com.editor.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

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
    }
}
