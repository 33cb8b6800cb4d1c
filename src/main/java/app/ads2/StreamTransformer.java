package app.ads2;

/**
 * The streaming counterpart of Transformer2, as an AdResult may hold it instead.
 */
public interface StreamTransformer {
}
