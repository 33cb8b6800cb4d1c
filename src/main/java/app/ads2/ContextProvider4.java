/*
 * Supplies the shared networkClient from the AdsComponents singleton. The module argument is not
 * kept.
 */
package app.ads2;

import ads.signals.AdsComponents;

public final class ContextProvider4 implements Supplier {
    @Override
    public final Object get() {
        return AdsComponents.instance.networkClient;
    }

    public ContextProvider4(AdsModule module) {}
}
