package app.ads2;

/** A signal source that RequestProducer and ContextBundle hold; nothing calls it yet. */
public interface QjSupplier {
}
