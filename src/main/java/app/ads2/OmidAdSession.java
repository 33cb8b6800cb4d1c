/*
 * Abstract ad session. createSession throws IllegalStateException until the shared holder reports
 * activation, and after that returns a WebRequest.
 */
package app.ads2;

import android.view.View;

public abstract class OmidAdSession {
    public abstract void registerAdView(View view, AdDismissReason adDismissReason, String str);

    public static OmidAdSession createSession(OmidPartner omidPartner, WebResponse webResponse) {
        if (!SharedHolder2.INSTANCE.activated) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        return new WebRequest(omidPartner, webResponse);
    }
}
