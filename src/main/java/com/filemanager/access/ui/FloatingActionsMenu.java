package com.filemanager.access.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The floating actions of a folder screen: one button per visible item of its menu resource. It
 * slides away while a list scrolls down and comes back when it scrolls up.
 */
public class FloatingActionsMenu extends LinearLayout {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    public int menuRes;
    public Menu menu;
    public OnMenuItemClickListener listener;

    public FloatingActionsMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setMenu(int menuRes) {
        if (this.menuRes == menuRes) return;
        this.menuRes = menuRes;
        // A popup menu only lends its Menu to inflate into; it is never shown.
        final PopupMenu holder = new PopupMenu(getContext(), this);
        holder.getMenuInflater().inflate(menuRes, holder.getMenu());
        menu = holder.getMenu();
    }

    /**
     * Makes the buttons again from the menu's visible items.
     */
    public void refresh() {
        removeAllViews();
        if (menu == null) return;
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            final TextView button = new TextView(getContext());
            button.setId(item.getItemId());
            button.setText(item.getTitle());
            button.setPadding(32, 24, 32, 24);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onMenuItemClick(item);
                }
            });
            addView(button);
        }
    }

    public class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                animate().translationY(getHeight()).start();
            } else if (dy < 0) {
                animate().translationY(0).start();
            }
        }
    }
}
