/*
 * Listener that writes the owner's request schema into the received Bundle under "key_schema",
 * replacing any earlier value for that key.
 */
package app.ads2;

import android.os.Bundle;

public final class SchemaWriter implements Listener {
  public final BundleSupplier owner;

  @Override
  public void onValue(Object object) {
    ((Bundle) object).putString("key_schema", owner.request.schema);
  }

  public SchemaWriter(BundleSupplier adapterBundleSupplier) {
    this.owner = adapterBundleSupplier;
  }
}
