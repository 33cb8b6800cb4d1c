package app.mediation;

/**
 * The app-facing rewarded ad. Utils keeps its class name so that AdRequestFactory2 can find the
 * app's own loadAd call on the stack, as it does for the other ad formats.
 */
public abstract class RewardedComponent {
}
