package app.ads2;

/** The extension values of an {@link ExtendableMessage}, by field. */
public final class FieldSet {
    public final LazyMapFieldSet fields = new LazyMapFieldSet(16);
}
