/*
 * Records an event of fixed type _err with the given name and parameters, built by the network
 * manager and then stored under that name.
 */
package app.measurement;

import android.os.Bundle;

import app.common.Preconditions;

public final class ErrorEventRunnable implements Runnable {
    public final MeasurementService owner;
    public final String eventName;
    public final String eventType;
    public final Bundle params;

    @Override
    public final void run() {
    	// The event gets origin auto, the current wall-clock time, and false for both trailing
    	// flags.
    	AppEvent2 event = owner.batchConfig.runtime.getNetworkManager().createEvent(eventName, eventType, params, "auto", owner.batchConfig.getClock().wallTimeMillis(), false, false);
        owner.batchConfig.storeEvent((AppEvent2) Preconditions.checkNotNull(event), eventName);
    }

    public ErrorEventRunnable(MeasurementService reporter, String str, Bundle bundle) {
        this.owner = reporter;
        this.eventName = str;
        this.eventType = "_err";
        this.params = bundle;
    }
}
