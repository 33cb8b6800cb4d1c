/*
 * Sets the Drawable built by a BitmapDrawTask as the window background of that task's overlay
 * activity. The task posts it to ConfigManager.handler, so the window change runs on that
 * handler's thread.
 */
package ads.overlay;

import android.graphics.drawable.Drawable;

public final class BackgroundRunnable implements Runnable {

  public final BitmapDrawTask owner;
  public final Drawable drawable;

  public BackgroundRunnable(BitmapDrawTask owner, Drawable drawable) {
    this.owner = owner;
    this.drawable = drawable;
  }

  @Override
  public final void run() {
    BitmapDrawTask owner = this.owner;
    Drawable drawable = this.drawable;
    owner.overlay.activity.getWindow().setBackgroundDrawable(drawable);
  }

} // end of BackgroundRunnable class
