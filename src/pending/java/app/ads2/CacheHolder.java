package app.ads2;

/** The cache holder type of the ads graph; its users only hold and pass it. */
public interface CacheHolder {
}
