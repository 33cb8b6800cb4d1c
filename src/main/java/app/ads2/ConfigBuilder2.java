/*
 * Builder for RequestConfig2 messages, starting from its shared default instance.
 */
package app.ads2;

public final class ConfigBuilder2 extends MessageBuilderBase<RequestConfig2, ConfigBuilder2> implements ResponseSource {
   public ConfigBuilder2() {
      super(RequestConfig2.DEFAULT_INSTANCE);
   }
}
