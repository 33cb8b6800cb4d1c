/*
 * Result callback that does nothing on success and, on failure, reports the throwable to the
 * shared network client together with a fixed callback name.
 */
package app.ads2;

import ads.signals.AdsComponents;

public final class ActiveViewCallback implements ResultCallback7<Object>
{
    public final String callbackName;

    @Override
    public final void onSuccess(Object result)
    {
    }

    @Override
    public final void onFailure(Throwable t)
    {
        AdsComponents.instance.networkClient.reportError(t, callbackName);
    }

    public ActiveViewCallback()
    {
        this.callbackName = "ActiveViewListener.callActiveViewJs";
    }
}
