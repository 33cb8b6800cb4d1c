/*
 * Abstract callback where subclasses must implement onSuccess, while onFailure and onShown default
 * to doing nothing.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

public abstract class AdCallback {
 public abstract void onSuccess();

 public void onFailure(@RecentlyNonNull AdError error) {}

 public void onShown() {}
}
