/*
 * Builds EesProgram messages, starting from its shared default instance; EesProgram.dynamicMethod
 * creates one for method number 5.
 */
package app.config;

/** Builder for {@link EesProgram}. */
public final class EesProgramBuilder extends GeneratedBuilder<EesProgram, EesProgramBuilder> implements InstanceFactory {
    public EesProgramBuilder() {
        super(EesProgram.DEFAULT_INSTANCE);
    }
}
