/*
 * Routes every message through the overridable handleMessage2, whose default falls back to the
 * normal Handler dispatch.
 */
package app.ads2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler extends Handler {
    public MessageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void dispatchMessage(Message message) {
        handleMessage2(message);
    }

    public void handleMessage2(Message message) {
        super.dispatchMessage(message);
    }
}
