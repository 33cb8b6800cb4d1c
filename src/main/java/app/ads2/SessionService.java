package app.ads2;

import android.content.Context;

/** A session service as ServiceFactory14 builds it: its key and the parts it runs with, all fixed. */
public final class SessionService {
  public final String key;
  public final SessionFactory sessionFactory;
  public final Context context;
  public final EventDispatcher eventDispatcher;
  public final SessionQueue sessionQueue;

  public SessionService(String key, SessionFactory sessionFactory, Context context, EventDispatcher eventDispatcher, SessionQueue sessionQueue) {
    this.key = key;
    this.sessionFactory = sessionFactory;
    this.context = context;
    this.eventDispatcher = eventDispatcher;
    this.sessionQueue = sessionQueue;
  }
}
