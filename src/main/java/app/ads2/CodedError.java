package app.ads2;

public class CodedError extends ErrorBase {
    public final int code;
    /** The error code of the ad error this one carries, when made from one. */
    public int errorCode;

    public CodedError(int code) {
        super();
        this.code = code;
    }

    public CodedError(int code, int errorCode) {
        this(code);
        this.errorCode = errorCode;
    }
}
