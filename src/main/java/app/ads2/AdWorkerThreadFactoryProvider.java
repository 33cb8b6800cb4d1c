/*
 * Supplies a new AdWorkerThreadFactory on each get call, sharing no state between calls.
 */
package app.ads2;

public final class AdWorkerThreadFactoryProvider implements Supplier
{

  @Override
  public final Object get()
  {
    return new AdWorkerThreadFactory();
  }
}
