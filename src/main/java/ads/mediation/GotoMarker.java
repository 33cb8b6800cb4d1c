package ads.mediation;

/** The listener a mediation adapter reports its banner's events to (MediationListenerProxy is one). */
public interface GotoMarker {
}
