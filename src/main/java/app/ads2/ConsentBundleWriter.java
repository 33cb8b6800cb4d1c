/*
 * Copies a fixed consent string, fc consent value and IAB consent bundle into each Bundle it
 * receives, under the keys consent_string, fc_consent and iab_consent_info.
 */
package app.ads2;

import android.os.Bundle;

public final class ConsentBundleWriter implements Listener {
    public final Bundle iabConsentInfo;
    public final String fcConsent;
    public final String consentString;

    @Override
    public final void onValue(Object obj) {
        // The value must be a Bundle, or the cast fails.
        Bundle bundle = (Bundle) obj;
        bundle.putString("consent_string", this.consentString);
        bundle.putString("fc_consent", this.fcConsent);
        bundle.putBundle("iab_consent_info", this.iabConsentInfo);
    }

    public ConsentBundleWriter(String consentString, String fcConsent, Bundle iabConsentInfo) {
        this.consentString = consentString;
        this.fcConsent = fcConsent;
        this.iabConsentInfo = iabConsentInfo;
    }
}
