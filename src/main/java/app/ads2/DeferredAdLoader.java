package app.ads2;

/**
 * A native ad loader that AdapterRegistry keeps apart from the direct ones and tries first for a
 * native adapter name.
 */
public interface DeferredAdLoader<AdT> extends AdLoader2<AdT> {
}
