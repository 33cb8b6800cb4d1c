/*
 * Passes the given RequestMeta unchanged to the RequestBase constructor, adding nothing else.
 */
package app.ads2;

public final class AdRequestWrapper extends RequestBase {
  public AdRequestWrapper(RequestMeta source) {
    super(source);
  }
}
