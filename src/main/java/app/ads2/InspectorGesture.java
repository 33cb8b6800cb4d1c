package app.ads2;

/**
 * The gesture that opens the ad inspector; saved by name in the inspector settings. The order is
 * fixed: AdInspectorController switches on ordinal 1 (shake) and 2 (flick).
 */
public enum InspectorGesture {
    NONE,
    SHAKE,
    FLICK
}
