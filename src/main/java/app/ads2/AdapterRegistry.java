/*
 * Resolves an ad loader by type code and name from several sources and converts each result to a
 * loader of TaskGroup. An exact name match in registry wins for any type. Otherwise type 1 goes to
 * the factory from provider, and type 4 checks lazyLoaders and then loaders. Results from the
 * other sources are wrapped in MappingWrapper with TaskGroup::new so every caller gets the same
 * result type.
 */
package app.ads2;

import java.util.Map;

public final class AdapterRegistry implements AdLoaderFactory5<TaskGroup> {
  public final Map<String, AdLoader2<TaskGroup>> registry;
  
  public final Map<String, AdLoader2<InternalNativeAd>> loaders;
  
  public final Map<String, DeferredAdLoader<InternalNativeAd>> lazyLoaders;
  
  public final Provider2<AdLoaderFactory5<AdViewHolder>> provider;
  
  public final ClickHandlerRegistry clickRegistry;
  
  public AdapterRegistry(Map<String, AdLoader2<TaskGroup>> registry, Map<String, AdLoader2<InternalNativeAd>> loaders, Map<String, DeferredAdLoader<InternalNativeAd>> lazyLoaders, Provider2<AdLoaderFactory5<AdViewHolder>> provider, ClickHandlerRegistry clickRegistry) {
    this.registry = registry;
    this.loaders = loaders;
    this.lazyLoaders = lazyLoaders;
    this.provider = provider;
    this.clickRegistry = clickRegistry;
  }
  
  @Override
  public final AdLoader2<TaskGroup> createAdLoader(int type, String name) {
    // The name lookup comes before any type check, so a name in registry is returned even for type
    // codes that would otherwise yield null.
    AdLoader2<TaskGroup> adLoader21 = this.registry.get(name);
    if (adLoader21 != null)
      return adLoader21; 
    // Only types 1 and 4 can reach a second source; every other type ends with null here.
    if (type != 1) {
      if (type != 4)
        return null; 
      // A deferred loader takes priority over an eager one. If name "x" is in both lazyLoaders and
      // loaders, type 4 returns the wrapped deferred loader.
      DeferredAdLoader<InternalNativeAd> deferredLoader = this.lazyLoaders.get(name);
      if (deferredLoader != null)
        return (AdLoader2<TaskGroup>)new MappingWrapper<InternalNativeAd, TaskGroup>(deferredLoader, TaskGroup::new); 
      AdLoader2<InternalNativeAd> adLoader2 = this.loaders.get(name);
      if (adLoader2 != null)
        return (AdLoader2<TaskGroup>)new MappingWrapper<InternalNativeAd, TaskGroup>(adLoader2, TaskGroup::new); 
      return null;
    } 
    // Type 1 is served only while clickRegistry has a click handler, and provider.get() is not
    // called otherwise. A null handler or a null loader from the factory both give null.
    if (this.clickRegistry.clickHandler != null) {
      AdLoader2<AdViewHolder> adLoader2 = this.provider.get().createAdLoader(type, name);
      if (adLoader2 != null)
        return (AdLoader2<TaskGroup>)new MappingWrapper<AdViewHolder, TaskGroup>(adLoader2, TaskGroup::new); 
    } 
    return null;
  }
}
