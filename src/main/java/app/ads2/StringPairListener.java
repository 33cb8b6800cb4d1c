/*
 * Receives a custom event as two strings, which the annotation treats as non-null.
 */
package app.ads2;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface StringPairListener {
    void onCustomEvent(String str, String str2);
}
