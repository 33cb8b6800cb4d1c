package app.ads2;

import app.parse.FunctionArgs;

public final class ComponentBuilder implements RequestComponentBuilder {
   public final ComponentFactory componentFactory;
   public ScreenMetrics screenMetrics;
   public ConfigPair pingData;
   public TransactionConfig configProvider;
   public AdHolder adHolder;
   public Wrapper wrapper;
   public AdEventListener eventListener;
   public ViewGroupHolder viewGroupHolder;
   public ListenerRegistry listenerRegistry;
   public SourceHolder sourceHolder;

   public ComponentBuilder(ComponentFactory componentFactory) {
      this.componentFactory = componentFactory;
   }

   @Override
   public final RequestComponentBuilder setRenderingInfo(ConfigPair pingData) {
      this.pingData = pingData;
      return this;
   }

   @Override
   public final RequestComponentBuilder setTransactionConfig(TransactionConfig configProvider) {
      this.configProvider = configProvider;
      return this;
   }

   @Override
   public final RequestComponentBuilder setEventListener(AdEventListener eventListener) {
      this.eventListener = eventListener;
      return this;
   }

   @Override
   public final RenderComponent build() {
      FunctionArgs.checkBuilderRequirement(this.listenerRegistry, ListenerRegistry.class);
      FunctionArgs.checkBuilderRequirement(this.sourceHolder, SourceHolder.class);
      FunctionArgs.checkBuilderRequirement(this.adHolder, AdHolder.class);
      FunctionArgs.checkBuilderRequirement(this.wrapper, Wrapper.class);
      FunctionArgs.checkBuilderRequirement(this.viewGroupHolder, ViewGroupHolder.class);
      FunctionArgs.checkBuilderRequirement(this.screenMetrics, ScreenMetrics.class);
      ComponentFactory factory = this.componentFactory;
      ViewGroupHolder overlayView = this.viewGroupHolder;
      ScreenMetrics metrics = this.screenMetrics;
      OptionsFactory optionsFactory = new OptionsFactory();
      ArrayFactory arrayFactory = new ArrayFactory();
      CacheFactory cacheFactory = new CacheFactory();
      SingletonSets singletonSets = new SingletonSets();
      ListenerRegistry registry = this.listenerRegistry;
      SourceHolder source = this.sourceHolder;
      EmptyHolder5 emptyHolder = new EmptyHolder5();
      AdHolder holder = this.adHolder;
      Wrapper webViewWrapper = this.wrapper;
      ConfigPair pair = this.pingData;
      TransactionConfig provider = this.configProvider;
      AdEventListener listener = this.eventListener;
      return new ComponentHolder(factory, overlayView, metrics, optionsFactory, arrayFactory, cacheFactory, singletonSets, registry, source, emptyHolder, holder, webViewWrapper, pair, provider, listener);
   }
}
