package app.ads2;

import android.os.IInterface;

import java.util.HashMap;
import java.util.Map;

/** The click handlers of a native ad, handed to its screen metrics and to the ad itself. */
public final class ClickHandlerRegistry {
    /** The listener for banners that the native loader may also load (type 1); null when unset. */
    public IInterface clickHandler;
    /** Told when the native ad's delegate is ready; null when unset. */
    public IDelegateCallback delegate;
    public SessionCallbackInterface sessionCallback;
    /** The custom click handlers, by template id. */
    public final Map<String, IInterface> handlers = new HashMap<>();

    /** The custom click handler of the template, or null when it has none. */
    public final IInterface getHandler(String templateId) {
        return this.handlers.get(templateId);
    }
}
