/*
 * Shared ListenerOperation that casts its argument to an AppEventBridge and hands that bridge's
 * listener reference, together with an onCancel call, to AdUtils.applyToListener.
 */
package app.ads2;

import app.common.AdUtils;

public final class ItemDispatcher implements ListenerOperation {
    public static final ListenerOperation INSTANCE = new ItemDispatcher();

    @Override // app.ads2.ListenerOperation
    public final void accept(Object appEventBridge) {
        AdUtils.applyToListener(((AppEventBridge) appEventBridge).listenerRef, ResultCallback5::onCancel);
    }
}
