package ads.mediation;

import app.ads.AdError;

/**
 * Told by a mediation adapter how its ad load went; AdT is the loaded ad's type and CallbackT the
 * callback the adapter gets back for the loaded ad.
 */
public interface MediationAdLoader<AdT, CallbackT> {
    /** The load failed with error. */
    void setCallback(AdError error);
}
