/*
 * ErrorInfo subtype whose int code and message go straight to the parent.
 */
package app.ads2;

public class CustomAdError extends ErrorInfo {

    public CustomAdError(int i, String str) {
        super(i, str);
    }
}
