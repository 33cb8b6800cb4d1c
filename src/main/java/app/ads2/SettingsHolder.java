/*
 * Supplies one fixed class declaration, built in the static initializer and returned unchanged by
 * getDeclaration.
 */
package app.ads2;

import java.util.concurrent.atomic.AtomicReference;

public final class SettingsHolder implements DeclarationProvider {
    public static final ClassDeclaration DECLARATION;
    /** The settings reader that every Flag2 reads from; set once the flags are loaded. */
    public static final AtomicReference<SettingsReader> reader = new AtomicReference<>();

    static {
        // If the builder is already built, it is made mutable and marked unbuilt before its
        // instance is edited.
        MessageBuilderBase builder = ClassDeclaration.newInstance();
        if (builder.isBuilt) {
            builder.ensureMutable();
            builder.isBuilt = false;
        }
        ClassDeclaration declaration = (ClassDeclaration) builder.instance;
        declaration.bitField0 |= 0x400000;
        declaration.sourceId = "E";
        // Built once when the class is initialized and shared by every caller.
        DECLARATION = (ClassDeclaration) builder.build();
    }

    @Override
    public final ClassDeclaration getDeclaration() {
        return DECLARATION;
    }
}
