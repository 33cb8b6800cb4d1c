/*
 * Logs an error that names the adapter whenever a failure is passed in, then returns null so the
 * transformed result carries no value.
 */
package app.ads2;

import app.parse.FunctionArgs;

public final class AdapterErrorHandler implements Transformer {
    public final String adapterName;

    @Override
    public final Object apply(Object error) {
        Throwable throwable = (Throwable) error;
        String valueOf = String.valueOf(this.adapterName);
        // String.valueOf turns a null adapterName into the text "null", so the length check only
        // skips concatenation for an empty name.
        FunctionArgs.logError(valueOf.length() != 0 ? "Error calling adapter: "
                .concat(valueOf) : new String("Error calling adapter: "));
        return null;
    }

    public AdapterErrorHandler(String adapterName) {
        this.adapterName = adapterName;
    }
}
