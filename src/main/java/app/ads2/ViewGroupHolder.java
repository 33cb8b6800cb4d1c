/*
 * Carries one ViewGroup, fixed at construction and publicly readable.
 */
package app.ads2;

import android.view.ViewGroup;

/**
 * Holds a {@link ViewGroup}.
 */
public final class ViewGroupHolder {
  public final ViewGroup viewGroup;

  public ViewGroupHolder(ViewGroup viewGroup) {
    this.viewGroup = viewGroup;
  }
}
