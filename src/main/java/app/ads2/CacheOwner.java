package app.ads2;

/**
 * One network request as a request executor or handler chain runs it: its method code and URL.
 */
public abstract class CacheOwner<T> {
    public final int code;
    public final String url;

    public CacheOwner(int code, String url) {
        this.code = code;
        this.url = url;
    }
}
