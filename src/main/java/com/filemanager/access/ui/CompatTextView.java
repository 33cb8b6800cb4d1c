package com.filemanager.access.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of the folder screens (the empty message of a folder list).
 */
public class CompatTextView extends AppCompatTextView {

	public CompatTextView(Context context) {
		super(context);
	}

	public CompatTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
