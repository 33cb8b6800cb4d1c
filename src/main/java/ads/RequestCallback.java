package ads;

/** What an ad request's parameters are handed to (AdRequestParams is one). */
public interface RequestCallback {
}
