/*
 * Supplies an AdEventSink by fetching the runtime from its provider on each call and returning
 * that runtime's init state, ignoring the holder argument.
 */
package app.ads2;

import ads.display.AdEventSink;

public final class ValueProvider7 implements Supplier<AdEventSink> {
    public final Provider3<AdsRuntime> contextProvider;

    public ValueProvider7(EmptyHolder5 emptyHolder, Provider3<AdsRuntime> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final AdEventSink get() {
        return this.contextProvider.get().getInitState();
    }
}
