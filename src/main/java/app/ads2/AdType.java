/*
 * Names three ad formats: rewarded, interstitial and app open.
 */
package app.ads2;

public enum AdType {
    Rewarded,
    Interstitial,
    AppOpen
}
