/*
 * Handler run when a JS engine finishes loading: it registers the session's log and result
 * handlers and publishes the engine state to the tracker. All of this runs under the tracker's
 * lock, so it cannot interleave with other code synchronizing on that lock.
 */
package app.ads2;

import java.util.Map;

public final class JsEngineLoadListener implements ContextParamsHandler {
   public final Tracker loader;
   public final JsEngineState state;
   public final JsSession webView;

   @Override
   public final void handle(Object target, Map params) {
      JsEngine engine = (JsEngine)target;
      synchronized(this.loader.lock) {
         // When the state is -1 or 1, the handler returns and changes nothing, not even the
         // failure count.
         if (this.state.getState() == -1 || this.state.getState() == 1) {
            return;
         }

         // A successful load clears the tracker's failure count.
         this.loader.failureCount = 0;
         JsEngine sessionEngine = this.webView;
         sessionEngine.addHandler("/log", IntentBridgeHandlers.LOG_HANDLER);
         sessionEngine.addHandler("/result", IntentBridgeHandlers.handlerRegistry);
         EngineStateBase engineState = this.state;
         JsSession session = this.webView;
         // The session is registered with the state's result before the state becomes the
         // tracker's current session state.
         engineState.result.register(session);
         this.loader.sessionState = this.state;
         Preconditions.warn("Successfully loaded JS Engine.");
      }
   }

   public JsEngineLoadListener(Tracker loader, JsEngineState state, JsSession webView) {
      this.loader = loader;
      this.state = state;
      this.webView = webView;
   }
}
