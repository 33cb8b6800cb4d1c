/*
 * Shared stateless operation: it takes an AppEventBridge and passes its listenerRef to
 * FunctionArgs.subscribe, with ResultCallback5::onStart as the action.
 */
package app.ads2;

import app.parse.FunctionArgs;

public final class ConfigListener implements ListenerOperation
{
    public static final ListenerOperation INSTANCE = new ConfigListener();

    @Override
    public void accept(Object o)
    {
        FunctionArgs.subscribe(((AppEventBridge)o).listenerRef, ResultCallback5::onStart);
    }
}
