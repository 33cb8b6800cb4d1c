package app.ads2;

/** Holds either a primitive or a stream transformer; the other is null. */
public final class AdResult {
  public final Transformer2 error;
  public final StreamTransformer success;

  public AdResult(Transformer2 error) {
    this.error = error;
    this.success = null;
  }

  public AdResult(StreamTransformer success) {
    this.error = null;
    this.success = success;
  }
}
