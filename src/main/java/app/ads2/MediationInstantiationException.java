package app.ads2;

/**
 * Error for when a mediation adapter class cannot be instantiated.
 */
public final class MediationInstantiationException extends CustomAdError {
    public MediationInstantiationException() {
        super(3, "Unable to instantiate mediation adapter class.");
    }
}
