/*
 * Forwards the visibility flag of each video state to the exposure tracker, marking the ad unit
 * exposed or not.
 */
package app.ads2;

public final class EventForwarder2 implements AdEventListener3 {

    public final AdUnitExposureTracker exposureTracker;

    @Override
    public final void onAdEvent(final VideoState videoState) {
        this.exposureTracker.setExposed(videoState.visible);
    }

    public EventForwarder2(final AdUnitExposureTracker exposureTracker) {
        this.exposureTracker = exposureTracker;
    }
}
