/*
 * Forwards the outcome for one render result to the owner's controller factory. On success it
 * calls onCompleted and ignores the value; on failure it calls onFailed with the throwable.
 */
package app.ads2;

public final class ResultHandler2 implements ResultCallback7 {
    public final ControllerHolder owner;
    public final RenderResult request;

    @Override
    public final void onSuccess(Object obj) {
        this.owner.controller.factory.onCompleted(this.request);
    }

    @Override
    public final void onFailure(Throwable th) {
        this.owner.controller.factory.onFailed(this.request, th);
    }

    public ResultHandler2(ControllerHolder controllerHolder, RenderResult renderResult) {
        this.owner = controllerHolder;
        this.request = renderResult;
    }
}
