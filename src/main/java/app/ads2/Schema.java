package app.ads2;

/** The field type a Rankable (an extension field's descriptor) declares. */
public interface Schema {
}
