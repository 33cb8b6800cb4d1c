/*
 * Supplies an empty immutable set, checked for non-null, for a set-valued binding.
 */
package app.ads2;

import java.util.Collections;
import java.util.Set;

import app.parse.AppLogs;

public final class EmptySetSupplier2 implements Supplier {
  @Override
  public final Object get() {
    Set<Object> result = Collections.emptySet();
    AppLogs.FunctionArgs.checkNotNull(result);
    return result;
  }

  public EmptySetSupplier2(AdModule module) {
  }
}
