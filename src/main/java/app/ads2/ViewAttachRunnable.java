/*
 * Runnable that makes sure the owner's container holds a placeholder view, creating the view only
 * on the first run that finds none.
 */
package app.ads2;

import android.view.View;
import android.widget.FrameLayout;

public final class ViewAttachRunnable implements Runnable {
    public final ViewOwner owner;
    
    public ViewAttachRunnable(ViewOwner viewOwner) {
        this.owner = viewOwner;
    }
    
    @Override
    public final void run() {
        final ViewOwner owner = this.owner;
        if (owner.placeholder == null) {
            owner.placeholder = new View(owner.container.getContext());
            // -1 is MATCH_PARENT width and 0 a zero height, so the placeholder spans the width but
            // takes no vertical space.
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, 0);
            owner.placeholder.setLayoutParams(layoutParams);
        }
        // The parent check keeps repeated runs from adding the same view twice, which addView
        // would reject.
        if (owner.container != owner.placeholder.getParent()) {
            owner.container.addView(owner.placeholder);
        }
    }
}
