/*
 * Holds one shared DefaultFactory, created when the class is first initialized.
 */
package app.ads2;

public final class EmptyHolder4 {
  public static final DefaultFactory INSTANCE = new DefaultFactory();
}
