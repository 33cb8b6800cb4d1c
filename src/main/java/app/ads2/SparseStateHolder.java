package app.ads2;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;

public abstract class SparseStateHolder {

  public InvalidationListener listener;

  // For each type, maps state keys to their values.
  public final SparseArray<Map<TrackGroupSet,StateValue>> statesByType;

  /**
   * A type with no entry reads as false from SparseBooleanArray.get.
   */
  public final SparseBooleanArray enabledTypes;

  public SparseStateHolder() {
    statesByType = new SparseArray<>();
    enabledTypes = new SparseBooleanArray();
  }
}
