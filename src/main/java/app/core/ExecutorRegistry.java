/*
 * Builds one fixed set of collaborators in its constructor: an auth provider, a route table, a
 * session manager, a dispatcher, a responder, a type lookup, pool settings and a "default" request
 * handler. It creates one shared thread pool lazily the first time getSharedExecutor is called,
 * sizing it from the pool settings.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExecutorRegistry implements ServiceModule {
  public final Logger log = LoggerFactory.getLogger(ExecutorRegistry.class);
  public routing.RouteTable principal;
  public he.SessionManager sessionManager;
  public ftp.handler.FtpletChain tokenStore;
  public qe.AuthProvider authProvider;
  public translate.TypeLookup resolver;
  public Responder responder;
  public Map<String, oe.RequestHandler> handlers;
  public ThreadPoolExecutor executor;
  public PoolSettings poolSettings;

  /**
   * Static and mutable, so every ExecutorRegistry instance shares this list, and so does any code
   * that adds to it.
   */
  public static final List<api.Filter> bootstrapTasks = new ArrayList<>();
  static {
    bootstrapTasks.add(new routing.PrefixFilter());
  }

  /**
   * Also static, so both filters are shared by all instances rather than built per registry.
   */
  public static final List<api.Filter> configEntries = new ArrayList<>();
  static {
    configEntries.add(new routing.ScoreFilter(20, 2));
    configEntries.add(new routing.SnapshotUpdater(4800, 4800));
  }

  public ExecutorRegistry() {
    this.authProvider = new re.AuthProviderImpl(null, null);
    final te.Handler2 delegate = new te.Handler2();
    this.principal = new routing.DefaultRouteTable(delegate, null, "admin");
    this.sessionManager = new he.SessionManager();
    this.tokenStore = new ftp.ftplet.FtpletDispatcher();
    this.responder = new DefaultResponder();

    ee.TypeSource typeSource = new ee.TypeSource();
    final Map<String, ee.Type2> typeMap = new HashMap<>();
    // Builtin types are copied first, so an entry in the type source's own map replaces a builtin
    // that has the same key.
    if (typeSource.includeBuiltins)
      typeMap.putAll(ee.TypeSource.builtinTypes);
    typeMap.putAll(typeSource.types);
    this.resolver = new translate.TypeLookup(typeMap);

    // threadCount is 0 here, so getSharedExecutor falls back to maxThreads and sizes the pool at
    // 10 threads.
    this.poolSettings = new PoolSettings(true, 500, 10, 10, 3, 0);

    this.handlers = new HashMap<String, oe.RequestHandler>();
    // Stays null until getSharedExecutor builds the pool on its first call.
    this.executor = null;

    handlers.put("default", (new oe.RequestHandlerFactory()).create());
  }

  /**
   * Synchronized so that callers racing on the first call create only one pool; every later call
   * returns that same instance.
   */
  public synchronized ThreadPoolExecutor getSharedExecutor() {
    if (this.executor == null) {
      int nThreads = this.poolSettings.threadCount;
      if (nThreads < 1) {
        // Fall back to the max thread setting, then to a fixed default
        nThreads = this.poolSettings.maxThreads > 0 ? this.poolSettings.maxThreads : 16;
      }
      this.log.debug("Intializing shared thread pool executor with max threads of {}", nThreads);
      this.executor =
          new hf.SharedThreadPoolExecutor(0, nThreads, 30, TimeUnit.SECONDS, Executors.defaultThreadFactory(), null);
    }
    return this.executor;
  }
}
