/*
 * Error type that carries the AdLayoutParams given at construction.
 */
package app.ads2;

public final class WrappedError extends ErrorBase {
    public final AdLayoutParams source;

    public WrappedError(AdLayoutParams adLayoutParams) {
        this.source = adLayoutParams;
    }
}
