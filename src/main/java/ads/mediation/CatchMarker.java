package ads.mediation;

/** The listener a mediation adapter reports its interstitial's events to (MediationListenerProxy is one). */
public interface CatchMarker {
}
