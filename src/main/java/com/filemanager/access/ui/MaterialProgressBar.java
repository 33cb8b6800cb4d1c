/*
 * Progress bar drawn in one colour: setColor turns the colour into a single ColorStateList and
 * applies it as both the indeterminate tint and the progress tint.
 */
package com.filemanager.access.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A progress bar drawn in one colour, set with setColor.
 */
public class MaterialProgressBar extends ProgressBar {

	/**
	 * Last colour given to setColor; 0 until it is first called.
	 */
	public int color;

	public MaterialProgressBar(Context context) {
		super(context);
	}

	public MaterialProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColor(int color) {
		this.color = color;
		final ColorStateList tint = ColorStateList.valueOf(color);
		setIndeterminateTintList(tint);
		setProgressTintList(tint);
	}
}
