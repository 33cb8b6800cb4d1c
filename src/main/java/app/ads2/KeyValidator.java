package app.ads2;

import java.util.Map;

/** Puts the parameters every report carries into a reporter's parameter map. */
public interface KeyValidator {
    void register(Map<String, String> params);
}
