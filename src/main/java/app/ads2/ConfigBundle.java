/*
 * Holds a Tracker, a ConfigSource and a JsSession together as one immutable value.
 */
package app.ads2;

public final class ConfigBundle {
  public final Tracker first;
  
  public final ConfigSource second;
  
  public final JsSession third;
  
  public ConfigBundle(Tracker first, ConfigSource second, JsSession third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
