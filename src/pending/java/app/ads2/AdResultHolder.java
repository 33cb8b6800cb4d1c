package app.ads2;

/** A listener type of AppComponent's search-result set (searchResultProvider); nothing calls it yet. */
public interface AdResultHolder {
}
