/*
 * A rounded, colored RelativeLayout showing an optional text label and an icon taken from
 * AttributionInfoImpl. With several images the icon becomes a frame animation, which starts when
 * the view is attached to a window. With one image it shows a static drawable, and with none it
 * stays empty. The text view's id is used to place the icon to its right, so the label must be
 * added and given an id before the icon's layout rule refers to it.
 */
package app.ads2;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.parse.FunctionArgs;
import app.common.CommonUtils;
import ads.signals.AdsComponents;
import ads.display.WebViewAdapter;
import app.dynamic.ObjectWrapper;

import java.util.Iterator;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class NativeAdView2 extends RelativeLayout {
  /**
   * RoundRectShape takes eight values, an x and y radius for each of the four corners, so every
   * corner is rounded by 5 pixels.
   */
  public static final float[] cornerRadii = {5, 5, 5, 5, 5, 5, 5, 5};
  /**
   * Stays null unless there is more than one image. onAttachedToWindow relies on that null check.
   */
  public AnimationDrawable frameAnimation;

  public NativeAdView2(Context context, AttributionInfoImpl nativeAdComponents, LayoutParams layoutParams) {
    super(context);

    // A null components object fails here, before any view is built.
    CommonUtils.checkNotNull(nativeAdComponents);

    ShapeDrawable backgroundDrawable =
        new ShapeDrawable(new RoundRectShape(cornerRadii, null, null));
    backgroundDrawable.getPaint().setColor(nativeAdComponents.backgroundColor);

    setLayoutParams(layoutParams);

    WebViewAdapter instance = AdsComponents.instance.platformInfo;
    setBackground(backgroundDrawable);

    LayoutParams adChoiceIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    // The label is built only for non-empty text. Without it the icon keeps no RIGHT_OF rule and
    // sits at the layout's default position.
    if (!TextUtils.isEmpty(nativeAdComponents.text)) {
      LayoutParams adChoiceBgParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT);
      TextView adChoiceBgTextView = new TextView(context);
      adChoiceBgTextView.setLayoutParams(adChoiceBgParams);
      adChoiceBgTextView.setId(1195835393);
      adChoiceBgTextView.setTypeface(Typeface.DEFAULT);
      adChoiceBgTextView.setText(nativeAdComponents.text);
      adChoiceBgTextView.setTextColor(nativeAdComponents.textColor);
      adChoiceBgTextView.setTextSize(nativeAdComponents.textSize);
      Utils utils = AppComponents.components.utils;
      // 4 dip is converted to pixels for the current display density, giving equal left and right
      // padding with none above or below.
      int paddingPx = Utils.dipToPx(context.getResources().getDisplayMetrics(), 4);
      Utils utils2 = AppComponents.components.utils;
      adChoiceBgTextView.setPadding(paddingPx,
          0, Utils.dipToPx(context.getResources().getDisplayMetrics(), 4), 0);
      addView(adChoiceBgTextView);
      // The rule uses the id set above, so the icon is laid out to the right of the label.
      adChoiceIconParams.addRule(RelativeLayout.RIGHT_OF, adChoiceBgTextView.getId());
    }

    ImageView adChoiceIcon = new ImageView(context);
    adChoiceIcon.setLayoutParams(adChoiceIconParams);
    adChoiceIcon.setId(1195835394);
    List images = nativeAdComponents.images;
    // More than one image builds an animation with one frame per image, each shown for
    // frameDurationMs.
    if (images != null && images.size() > 1) {
      frameAnimation = new AnimationDrawable();
      Iterator iterator = images.iterator();
      while (iterator.hasNext()) {
        IconDrawable image = (IconDrawable) iterator.next();
        try {
          Drawable drawable = (Drawable) ObjectWrapper.unwrap(image.getDrawable());
          frameAnimation.addFrame(drawable, nativeAdComponents.frameDurationMs);
        } catch (Exception e) {
          FunctionArgs.logError("Error while getting drawable.", e);
        }
      }
      WebViewAdapter instance2 = AdsComponents.instance.platformInfo;
      adChoiceIcon.setBackground(frameAnimation);
    } else if (images != null && images.size() == 1) {
      try {
        Drawable drawable = (Drawable) ObjectWrapper.unwrap(((IconDrawable) images.get(0)).getDrawable());
        adChoiceIcon.setImageDrawable(drawable);
      } catch (Exception e) {
        FunctionArgs.logError("Error while getting drawable.", e);
      }
    }

    addView(adChoiceIcon);
  }

  @Override
  public final void onAttachedToWindow() {
    // Starts the frame animation only if one was built, then lets the parent finish attaching.
    AnimationDrawable animation = frameAnimation;
    if (animation != null) {
      animation.start();
    }
    super.onAttachedToWindow();
  }
}
