/*
 * Holds one ContextParamsHandler, set at construction and never reassigned.
 */
package app.ads2;

public final class ConfigHolder4 {
    public final ContextParamsHandler config;

    public ConfigHolder4(ContextParamsHandler contextParamsHandler) {
        this.config = contextParamsHandler;
    }
}
