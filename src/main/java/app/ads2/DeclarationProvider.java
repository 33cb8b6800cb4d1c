package app.ads2;

/** Gives a fixed class declaration message (SettingsHolder's is built once, at class load). */
public interface DeclarationProvider {
    ClassDeclaration getDeclaration();
}
