/*
 * Callback that receives a request's metadata together with its result value.
 */
package app.ads2;

public interface AdResponseHandler {
    public void onResult(RequestMeta meta, Object value);
}
