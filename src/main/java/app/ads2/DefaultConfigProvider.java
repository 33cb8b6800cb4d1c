package app.ads2;

/** A {@link DeclarationProvider} holding only a {@link ClassDeclaration#DEFAULT_INSTANCE} value. */
public final class DefaultConfigProvider implements DeclarationProvider {
    public static final ClassDeclaration defaultConfig = ClassDeclaration.DEFAULT_INSTANCE;

    @Override
    public ClassDeclaration getDeclaration() {
        return defaultConfig;
    }
}
