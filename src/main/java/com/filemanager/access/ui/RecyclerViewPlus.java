package com.filemanager.access.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that lays its items out as a list (type 0) or as a grid (type 1).
 */
public class RecyclerViewPlus extends RecyclerView {

	public static final int TYPE_LIST = 0;
	public static final int TYPE_GRID = 1;

	/** Columns of the grid type. */
	public int columns = 2;
	public int type = -1;

	public RecyclerViewPlus(Context context) {
		super(context);
		setType(TYPE_LIST);
	}

	public RecyclerViewPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
		setType(TYPE_LIST);
	}

	/**
	 * Sets a new layout manager only when the type changes, so the scroll position is kept while
	 * the type stays the same.
	 */
	public void setType(int type) {
		if (this.type == type) {
			return;
		}
		this.type = type;
		if (type == TYPE_GRID) {
			setLayoutManager(new GridLayoutManager(getContext(), columns));
		} else {
			setLayoutManager(new LinearLayoutManager(getContext()));
		}
	}
}
