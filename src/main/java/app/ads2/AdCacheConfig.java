package app.ads2;

/** The cache settings handed to NetworkStateTracker and GmsgParser (also named CacheSettings2 at its users). */
public final class AdCacheConfig {
}
