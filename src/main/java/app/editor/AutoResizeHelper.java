/*
 * Shrinks a TextView's text until it fits the view's inner width and line limit, staying at or
 * below a configured maximum and never applying less than a minimum size. The constructor records
 * the view's starting size, which is both the first maximum and the size restored on disable.
 * setEnabled attaches a text watcher and a layout-change listener that both call autofit, so
 * fitting reruns on every edit and every relayout. autofit measures with its own paint copied from
 * the view, binary-searches a smaller size with findOptimalTextSize only when the text overflows,
 * applies the result and then tells any registered size listeners.
 */
package app.editor;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class AutoResizeHelper {

  /**
   * Line limit used for fitting: 1 for views using SingleLineTransformationMethod, otherwise the
   * view's max lines at construction.
   */
  public int maxLines;
  public TextView textView;
  /**
   * Floor in pixels applied after fitting; it starts at 8 scaled pixels, e.g. 16 px at
   * scaledDensity 2.
   */
  public float minTextSize;
  /**
   * Holds the view's text size in pixels at construction; setEnabled(false) restores it.
   */
  public float minTextSizePx;
  /**
   * Upper bound in pixels for each fit, changed by setMaxTextSize; autofit only reads it, so every
   * fit starts from the same maximum.
   */
  public float currentTextSize;
  /**
   * The search stops once its bracket is narrower than this many pixels.
   */
  public float precision;

  /**
   * Scratch paint for measuring; autofit copies the view's paint into it each run, so sizes are
   * tried here and not on the view's own paint.
   */
  @SuppressWarnings("FieldCanBeLocal")
  public TextPaint textPaint;

  public boolean enabled;
  /**
   * True only while autofit runs; every exit path of autofit sets it back to false.
   */
  public boolean resizing;
  public TextWatcher textWatcher = new AutoResizeTextWatcher();
  public View.OnLayoutChangeListener layoutChangeListener = new LayoutChangeListener();

  /**
   * Notified after autofit changes the size; the field may stay null, which autofit checks for.
   */
  public ArrayList<OnTextSizeChangeListener> listeners;
  public AutoResizeHelper(TextView textView) {
    DisplayMetrics metrics = textView.getContext().getResources().getDisplayMetrics();
    this.textView = textView;
    textPaint = new TextPaint();
    // Original text size, restored when auto-resizing is disabled
    float minTextSizePxTemp = textView.getTextSize();
    if (minTextSizePx != minTextSizePxTemp) {
      minTextSizePx = minTextSizePxTemp;
    }
    TransformationMethod transformation = textView.getTransformationMethod();
    // A single-line transformation keeps the view on one line whatever getMaxLines reports, so it
    // forces 1.
    maxLines = transformation != null && transformation instanceof SingleLineTransformationMethod ?
      1 : textView.getMaxLines();

    minTextSize = metrics.scaledDensity * 8;
    currentTextSize = minTextSizePx;
    precision = 0.5f;
  }


  /**
   * A very simple algorithm to find the largest font size that fits in the view
   * @param chars chars
   * @param p paint to use
   * @param targetWidth target width
   * @param maxLines max lines
   * @param low low
   * @param high high
   * @param precision precision
   * @param dm display metrics
   * @return optimal text size
   */
  @SuppressWarnings("all")
  public static float findOptimalTextSize(CharSequence chars, TextPaint p, float targetWidth,
                                          int maxLines, float low, float high, float precision, DisplayMetrics dm) {
    // Midpoint of the bracket, e.g. low 0 and high 40 tries 20 first; applyDimension with
    // COMPLEX_UNIT_PX returns the value unchanged, so the paint gets the midpoint in pixels.
    float size = (high + low) / 2f;
    p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, dm));

    StaticLayout layout = null;
    int lineCount = 1;

    // Single-line mode builds no layout and keeps lineCount at 1, so it is decided only by
    // measured width below.
    if (maxLines != 1) {
      layout = new StaticLayout(chars, p, (int) targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
      lineCount = layout.getLineCount();
    }

    if (lineCount > maxLines) {
      // Too big, need to reduce the font size
      if ((high - low) < precision) {
        return low;
      }

      // reduce the font size
      return findOptimalTextSize(chars, p, targetWidth, maxLines, low, size, precision, dm);
    }

    // Fewer lines than allowed means there is room to grow, so search the upper half.
    if (lineCount < maxLines) {
      // try bigger size
      return findOptimalTextSize(chars, p, targetWidth, maxLines, size, high, precision, dm);
    }

    // The line count matches maxLines exactly, so the widest line decides the direction.
    float maxLineWidth = 0f;

    if (maxLines == 1) {
      maxLineWidth = p.measureText(chars, 0, chars.length());
    } else {
      for (int i = 0; i < lineCount; i++) {
        if (layout.getLineWidth(i) > maxLineWidth) {
          maxLineWidth = layout.getLineWidth(i);
        }
      }
    }

    // Each step halves the bracket: from 0..40 it is 20, 10, 5, 2.5, 1.25, 0.625, then 0.3125
    // wide, so with precision 0.5 the seventh halving returns low, the largest size that has fit
    // so far.
    if ((high - low) < precision) {
      return low;
    }

    // Too wide searches lower, too narrow searches higher, and an exact match returns the
    // midpoint.
    if (maxLineWidth > targetWidth) {
      return findOptimalTextSize(chars, p, targetWidth, maxLines, low, size, precision, dm);
    } else if (maxLineWidth < targetWidth) {
      return findOptimalTextSize(chars, p, targetWidth, maxLines, size, high, precision, dm);
    } else {
      return size;
    }
  }

  /**
   * Must run after layout: with zero inner width it returns without touching the size, and the
   * layout listener calls it again later.
   */
  public final void autofit() {
    // Captured before any change so listeners can receive the previous size.
    float oldTextSize = textView.getTextSize();
    resizing = true;

    TextView textView = this.textView;
    TextPaint paint = this.textPaint;
    // Local copy, so the configured maximum text size is kept
    float currentTextSize = this.currentTextSize;

    // Nothing to fit without a bounded line count
    if (maxLines <= 0 || maxLines == Integer.MAX_VALUE) {
      resizing = false;
      return;
    }

    Context context = textView.getContext();
    DisplayMetrics metrics = (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();

    CharSequence text = textView.getText();
    TransformationMethod transformation = textView.getTransformationMethod();

    if (transformation != null) {
      // Measure the text in its displayed form, since a transformation can replace characters such
      // as line breaks.
      text = transformation.getTransformation(text, textView);
    }

    // Inner width, e.g. a 300 px view with 16 px padding on each side leaves 268 px.
    int targetWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
    if (targetWidth <= 0) {
      resizing = false;
      return;
    }

    // Copies typeface and style from the view, then starts measuring at the maximum size.
    paint.set(textView.getPaint());
    paint.setTextSize(currentTextSize);

    // Step 1: Check with the desired text size
    if (maxLines == 1 && paint.measureText(text, 0, text.length()) > targetWidth) {
      // if its a single line
      currentTextSize = findOptimalTextSize(text, paint, targetWidth, maxLines, 0f, currentTextSize, precision, metrics);
    } else {

      // Single-line text that already fits also lands here; its layout has one line, so the
      // maximum is kept.
      paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, currentTextSize, metrics));
      StaticLayout lines = new StaticLayout(text, paint, targetWidth,
        Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
      int count = lines.getLineCount();

      // Step 2: If there are more lines than desired, reduce text size
      if (count > maxLines) {
        // The search runs between 0 and the maximum, so fitting only ever shrinks text and never
        // grows it past currentTextSize.
        currentTextSize = findOptimalTextSize(text, paint, targetWidth, maxLines, 0f, currentTextSize, precision, metrics);
      }
    }

    // Clamps to the floor: a search result of 6 px with minTextSize 16 px applies 16 px, even if
    // that size still overflows.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize < minTextSize ? minTextSize : currentTextSize);
    resizing = false;

    // Read back from the view so listeners get the size actually applied.
    float newTextSize = textView.getTextSize();
    // Listeners fire only on a real change, new size first and old size second.
    if (newTextSize != oldTextSize) {
      if (listeners != null) {
        for (OnTextSizeChangeListener listener : listeners) {
          listener.onTextSizeChanged(newTextSize, oldTextSize);
        }
      }
    }
  }

  /**
   * Both sizes are in pixels, as TextView.getTextSize reports them.
   */
  public interface OnTextSizeChangeListener {
    void onTextSizeChanged(float newSize, float oldSize);
  }

  /**
   * Acts only when the state changes, so repeated calls never register the listeners twice;
   * returns this for chaining.
   */
  public AutoResizeHelper setEnabled(boolean enabled) {
    if (this.enabled != enabled) {
      this.enabled = enabled;

      if (enabled) {
        textView.addTextChangedListener(textWatcher);
        textView.addOnLayoutChangeListener(layoutChangeListener);
        // Fits at once instead of waiting for the next edit or layout.
        autofit();
      } else {
        textView.removeTextChangedListener(textWatcher);
        textView.removeOnLayoutChangeListener(layoutChangeListener);
        // Restores the size recorded in the constructor, undoing any shrink.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSizePx);
      }
    }
    return this;
  }

  /**
   * Converts to pixels, e.g. 50 sp at scaledDensity 2 gives 100 px, and refits only when the value
   * changes; the refit runs even while the helper is disabled.
   */
  public AutoResizeHelper setMaxTextSize(int unit, float size) {
    Context context = textView.getContext();
    DisplayMetrics metrics = (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();

    float finalSize = TypedValue.applyDimension(unit, size, metrics);

    if (finalSize != currentTextSize) {
      currentTextSize = finalSize;
      autofit();
    }
    return this;
  }

  /**
   * Same conversion for the floor; a new floor refits at once.
   */
  public AutoResizeHelper setMinTextSize(int unit, float size) {
    Context context = textView.getContext();
    DisplayMetrics metrics = (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();

    float finalSize = TypedValue.applyDimension(unit, size, metrics);

    if (finalSize != minTextSize) {
      minTextSize = finalSize;
      autofit();
    }
    return this;
  }

  /**
   * Refits whenever onTextChanged reports an edit; the other two callbacks do nothing.
   */
  public class AutoResizeTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      autofit();
    }

    @Override
    public void afterTextChanged(Editable editable) { }
  }

  /**
   * Refits on every layout change, covering resizes and the first layout that gives the view a
   * width.
   */
  public class LayoutChangeListener implements View.OnLayoutChangeListener {
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
      autofit();
    }
  }
}
