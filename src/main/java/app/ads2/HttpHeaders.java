/*
 * Deprecated message type with a boolean, three strings and an int, all false, empty or zero by
 * default. Its static block registers one shared default instance with ProtoMessage6.
 */
package app.ads2;

@Deprecated
public final class HttpHeaders extends ProtoMessage6<HttpHeaders, HttpHeadersBuilder> implements ResponseSource {

  public boolean enabled;
  public String name = "";
  public String value = "";
  public String label = "";
  public int flags;

  public static final HttpHeaders defaultInstance;

  static {
    defaultInstance = new HttpHeaders();
    ProtoMessage6.defaultInstances.put(HttpHeaders.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(
      int methodToInvoke, Object arg0, Object arg1) {
    // methodToInvoke 1 gives byte 1, 3 message info over five field entries, 4 a new message, 5 a
    // new builder and 6 the default; all other values give null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;

      case 1:
      default:
        return null;
      case 2:
        Object[] arr = new Object[5];
        arr[0] = "";
        arr[1] = "";
        arr[2] = "";
        arr[3] = "";
        arr[4] = "";
        return new MessageInfo(
            defaultInstance, "", arr);
      case 3:
        return new HttpHeaders();

      case 4:
        return new HttpHeadersBuilder();
      case 5:
        return defaultInstance;
    }
  }
}
