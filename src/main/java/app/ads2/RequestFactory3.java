/*
 * Supplier that builds a new ConfigHolder2 from the Clock provider's value on each get call.
 */
package app.ads2;

import app.parse.Clock;

public final class RequestFactory3 implements Supplier {
  public final Provider3<Clock> valueProvider;

  public RequestFactory3(Provider3<Clock> valueProvider) {
    this.valueProvider = valueProvider;
  }

  @Override
  public Object get() {
    return new ConfigHolder2(valueProvider.get());
  }
}
