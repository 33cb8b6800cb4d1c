/*
 * Collects the parts of a RenderComponent and builds a ComponentHolder from them. Each setter
 * stores one value and returns this so calls can be chained. build checks that six required parts
 * are present, creates fresh module objects, and passes everything together with the parent
 * component to the ComponentHolder constructor.
 */
package app.ads2;

import app.parse.FunctionArgs;

public final class ComponentBuilder implements RequestComponentBuilder {
   public final ParentComponent componentFactory;
   public ScreenMetrics screenMetrics;
   public ConfigPair pingData;
   public TransactionConfig configProvider;
   public AdHolder adHolder;
   public Wrapper wrapper;
   public AdListenerSet eventListener;
   public ViewGroupHolder viewGroupHolder;
   public ListenerRegistry listenerRegistry;
   public AppInfoModule sourceHolder;

   public ComponentBuilder(ParentComponent componentFactory) {
      this.componentFactory = componentFactory;
   }

   @Override
   public final RequestComponentBuilder setRenderingInfo(ConfigPair pingData) {
      // A setter overwrites any earlier value, so calling it twice keeps only the last one.
      this.pingData = pingData;
      return this;
   }

   @Override
   public final RequestComponentBuilder setTransactionConfig(TransactionConfig configProvider) {
      this.configProvider = configProvider;
      return this;
   }

   @Override
   public final RequestComponentBuilder setEventListener(AdListenerSet eventListener) {
      this.eventListener = eventListener;
      return this;
   }

   @Override
   public final RenderComponent build() {
      // These six fields are required. pingData, configProvider and eventListener are not checked
      // and reach ComponentHolder as null if they were never set.
      FunctionArgs.checkBuilderRequirement(this.listenerRegistry, ListenerRegistry.class);
      FunctionArgs.checkBuilderRequirement(this.sourceHolder, AppInfoModule.class);
      FunctionArgs.checkBuilderRequirement(this.adHolder, AdHolder.class);
      FunctionArgs.checkBuilderRequirement(this.wrapper, Wrapper.class);
      FunctionArgs.checkBuilderRequirement(this.viewGroupHolder, ViewGroupHolder.class);
      FunctionArgs.checkBuilderRequirement(this.screenMetrics, ScreenMetrics.class);
      ParentComponent factory = this.componentFactory;
      ViewGroupHolder overlayView = this.viewGroupHolder;
      ScreenMetrics metrics = this.screenMetrics;
      // Every build makes new option, module and holder objects, so separately built components do
      // not share them.
      OptionsFactory optionsFactory = new OptionsFactory();
      ResponseInfoModule arrayFactory = new ResponseInfoModule();
      EventListenerModule cacheFactory = new EventListenerModule();
      SingletonSets singletonSets = new SingletonSets();
      ListenerRegistry registry = this.listenerRegistry;
      AppInfoModule source = this.sourceHolder;
      EmptyHolder5 emptyHolder = new EmptyHolder5();
      AdHolder holder = this.adHolder;
      Wrapper webViewWrapper = this.wrapper;
      ConfigPair pair = this.pingData;
      TransactionConfig provider = this.configProvider;
      AdListenerSet listener = this.eventListener;
      // build reads the fields as they are at this moment, so later setter calls do not affect
      // components already built.
      return new ComponentHolder(factory, overlayView, metrics, optionsFactory, arrayFactory, cacheFactory, singletonSets, registry, source, emptyHolder, holder, webViewWrapper, pair, provider, listener);
   }
}
