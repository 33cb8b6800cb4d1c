package app.config;

/** The extension values of an {@link ExtendableMessage}, by field. */
public final class ExtensionFields {
    public final ImmutableFieldMap fields = new ImmutableFieldMap(16);
}
