/*
 * Logs the "string" entry of a received parameter map as an info message. A missing entry is
 * logged as the text null.
 */
package app.ads2;

import app.parse.FunctionArgs;

import java.util.Map;

public final class LogMessageListener implements ContextParamsHandler<Object> {



    @Override
    public final void handle(Object object, Map<String, String> map) {
        String valueOf = String.valueOf((String) map.get("string"));
        FunctionArgs.logInfo(valueOf.length() != 0 ? "Received log message: ".concat(valueOf)
                : new String("Received log message: "));
    }
}
