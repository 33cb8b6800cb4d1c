/*
 * Holds eight collaborators for one service in public final fields: request context, client
 * version, state broadcaster, loaded-event dispatcher, request handler, ad context, event router
 * and listener set. All are set once in the constructor and never reassigned.
 */
package app.ads2;

public final class ServiceComponents {
  public final ConfigPair reqContext;

  public final AdResponse clientVersion;

  public final AdStateBroadcaster state;

  public final OnLoadedDispatcher sender;

  public final RequestHandler settingsReader;

  public final AdContext cacheService;

  public final AdEventRouter logManager;

  public final EventListenerSet deviceInfo;

  /**
   * The context argument is stored in reqContext; each other argument goes to the field of the
   * same name.
   */
  public ServiceComponents(ConfigPair context,
                           AdResponse clientVersion,
                           AdStateBroadcaster state,
                           OnLoadedDispatcher sender,
                           RequestHandler settingsReader,
                           AdContext cacheService,
                           AdEventRouter logManager,
                           EventListenerSet deviceInfo) {
    this.reqContext = context;
    this.clientVersion = clientVersion;
    this.state = state;
    this.sender = sender;
    this.settingsReader = settingsReader;
    this.cacheService = cacheService;
    this.logManager = logManager;
    this.deviceInfo = deviceInfo;
  }
}
