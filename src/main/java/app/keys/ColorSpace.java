/*
 * Two colour space choices: standard sRGB or the wider Display P3.
 */
package app.keys;

public enum ColorSpace {
    SRGB,
    DISPLAY_P3;

    ColorSpace() {
    }
}
