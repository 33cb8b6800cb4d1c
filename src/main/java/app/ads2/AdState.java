/*
 * Three ad states: one request, then a successful load or a failed load.
 */
package app.ads2;

public enum AdState {
    AD_REQUESTED,
    AD_LOADED,
    AD_LOAD_FAILED
}
