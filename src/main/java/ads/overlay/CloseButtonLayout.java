/*
 * A frame layout that holds a centred, transparent image button used as a close control. Clicks on
 * the button and clicks on the surrounding frame both go to the same CloseButtonListener.
 */
package ads.overlay;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import app.ads2.Utils;

public final class CloseButtonLayout extends FrameLayout implements View.OnClickListener {

  public final CloseButtonListener listener;
  public final ImageButton closeButton;

  public CloseButtonLayout(Context context, OverlayPadding padding, CloseButtonListener listener) {
    super(context);
    this.listener = listener;
    // The frame is a click target too, so a tap beside the button also counts as a close.
    setOnClickListener(this);
    closeButton = new ImageButton(context);
    closeButton.setImageResource(android.R.drawable.btn_dialog);
    closeButton.setBackgroundColor(Color.TRANSPARENT);
    closeButton.setOnClickListener(this);
    // The OverlayPadding values are in dp and are converted to pixels here; the top padding is
    // always zero.
    int left = Utils.dipToPx(context.getResources().getDisplayMetrics(),
        padding.paddingLeft);
    int top = Utils.dipToPx(context.getResources().getDisplayMetrics(), 0);
    int right = Utils.dipToPx(context.getResources().getDisplayMetrics(),
        padding.paddingRight);
    int bottom = Utils.dipToPx(context.getResources().getDisplayMetrics(),
        padding.paddingBottom);
    closeButton.setPadding(left, top, right, bottom);
    closeButton.setContentDescription("Interstitial close button");
    // The button's box is the icon size plus its padding. With the defaults it is 0+32+0 dp wide
    // and 32+0 dp high, a 32 dp square.
    int buttonWidth = Utils.dipToPx(context.getResources().getDisplayMetrics(),
        padding.paddingLeft + padding.buttonSize + padding.paddingRight);
    int buttonHeight = Utils.dipToPx(context.getResources().getDisplayMetrics(),
        padding.buttonSize + padding.paddingBottom);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(buttonWidth, buttonHeight, Gravity.CENTER);
    addView(closeButton, params);
  }

  @Override
  public final void onClick(View view) {
    // With a null listener, clicks do nothing.
    if (listener != null) {
      listener.onCloseClicked();
    }
  }

} // end of CloseButtonLayout class
