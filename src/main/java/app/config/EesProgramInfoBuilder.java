/*
 * Builds EesProgramInfo messages, starting from its shared default instance;
 * EesProgramInfo.dynamicMethod creates one for method number 5.
 */
package app.config;

/** Builder for {@link EesProgramInfo}. */
public final class EesProgramInfoBuilder extends GeneratedBuilder<EesProgramInfo, EesProgramInfoBuilder> implements InstanceFactory {
    public EesProgramInfoBuilder() {
        super(EesProgramInfo.DEFAULT_INSTANCE);
    }
}
