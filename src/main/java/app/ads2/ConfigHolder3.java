/*
 * Request key holding a media config and its id; both constructors leave these fields null.
 */
package app.ads2;

public final class ConfigHolder3
implements RequestKey {
    public MediaConfig config;
    public String configId;

    public ConfigHolder3() {
    }

    public ConfigHolder3(ConfigParams params) {
    }
}
