/*
 * Supplier that returns a newly constructed ModuleService on each get call.
 */
package app.ads2;

public final class ModuleServiceProvider implements Supplier {
   public ModuleServiceProvider(ProviderModule module) {
   }

   @Override
   public final Object get() {
      ModuleService service = new ModuleService();
      return service;
   }
}
