package ads;

/** The request an AdRequestParams was made for. */
public final class RequestInfo {
}
