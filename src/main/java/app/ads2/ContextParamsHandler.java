/*
 * Generic handler that takes a context object and a string-to-string parameter map.
 */
package app.ads2;

import java.util.Map;

public interface ContextParamsHandler<ContextT> {
    void handle(ContextT context, Map<String, String> map);
}
