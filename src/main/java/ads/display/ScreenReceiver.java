/*
 * Sets the owning ConfigManager's screenOn to true on USER_PRESENT and false on SCREEN_OFF; other
 * actions leave it unchanged. screenOn becomes true only when the user unlocks, so a lit but
 * locked screen stays false.
 */
package ads.display;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Tracks the screen state from user-present and screen-off broadcasts.
public final class ScreenReceiver extends BroadcastReceiver {
    public final ConfigManager owner;

    public ScreenReceiver(ConfigManager configManager) {
        this.owner = configManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            owner.screenOn = true;
        } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            owner.screenOn = false;
        }
    }
}
