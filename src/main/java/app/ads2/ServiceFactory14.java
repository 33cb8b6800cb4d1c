/*
 * Builds a SessionService from five provided dependencies. Each call to get pulls every dependency
 * fresh from its provider and creates a new service, and no instance is cached here.
 */
package app.ads2;

import android.content.Context;

public final class ServiceFactory14 implements Supplier {
  public final Provider3<String> stringProvider;
  public final Provider3<SessionFactory> sessionFactoryProvider;
  public final Provider3<Context> contextProvider;
  public final Provider3<EventDispatcher> eventDispatcherProvider;
  public final Provider3<SessionQueue> sessionQueueProvider;

  public ServiceFactory14(Provider3<String> stringProvider, Provider3<SessionFactory> sessionFactoryProvider, Provider3<Context> contextProvider, Provider3<EventDispatcher> eventDispatcherProvider, Provider3<SessionQueue> sessionQueueProvider) {
    this.stringProvider = stringProvider;
    this.sessionFactoryProvider = sessionFactoryProvider;
    this.contextProvider = contextProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
    this.sessionQueueProvider = sessionQueueProvider;
  }

  @Override
  public final Object get() {
    // Dependencies are requested in a fixed order. That order matters only if providers have side
    // effects, and it matches the constructor's argument order.
    String key = stringProvider.get();
    SessionFactory sessionFactory = sessionFactoryProvider.get();
    Context context = contextProvider.get();
    EventDispatcher eventDispatcher = eventDispatcherProvider.get();
    SessionQueue sessionQueue = sessionQueueProvider.get();
    SessionService service = new SessionService(key, sessionFactory, context, eventDispatcher, sessionQueue);
    return service;
  }
}
