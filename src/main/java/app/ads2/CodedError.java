/*
 * Carries a fixed integer error code on top of ErrorBase.
 */
package app.ads2;

public final class CodedError extends ErrorBase {
    public final int code;

    public CodedError(int code) {
        super();
        this.code = code;
    }
}
