/*
 * Dialog button handler that reports a user refusal to its owner as a fixed message, whichever
 * button was pressed.
 */
package app.ads2;

import android.content.DialogInterface;

public final class DenialClickListener implements DialogInterface.OnClickListener {

    public final DenialReporter owner;

    public DenialClickListener(DenialReporter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.showMessage("Operation denied by user.");
    }
}
