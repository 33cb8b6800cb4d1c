package app.ads2;

/** The cache that ComponentFactory2 and ManagerFactory pass on to what they build; its users only hold and pass it. */
public interface CacheHolder {
}
