package app.ads2;

/** A {@link ConfigProvider} holding only a {@link ClassDeclaration#DEFAULT_CONFIG} value. */
public final class DefaultConfigProvider implements ConfigProvider {
    public static final ClassDeclaration defaultConfig = ClassDeclaration.DEFAULT_CONFIG;

    @Override
    public ClassDeclaration getConfig() {
        return defaultConfig;
    }
}
