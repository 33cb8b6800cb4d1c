package app.ads2;

/** The cache that ComponentFactory2 and ManagerFactory pass on to what they build. */
public interface CacheHolder {
}
