/*
 * Handles a dialog button click. It records the stored action name in an ActionStore. When a
 * config is present, it writes a debug log line. When an overlay is present, it closes that
 * overlay with an animation.
 */
package app.ads2;

import android.app.Activity;
import android.content.DialogInterface;

import ads.overlay.AdOverlay;

import java.util.HashMap;

public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final ActionStore handler;
    public final String actionName;
    public final RequestConfig listener;
    public final Activity activity;
    public final ResponseProvider adUnit;
    public final AdOverlay callback;
    
    @Override
    public final void onClick(DialogInterface d, int i) {
        ActionStore handler = this.handler;
        String s = this.actionName;
        RequestConfig listener = this.listener;
        Activity activity = this.activity;
        ResponseProvider adUnit = this.adUnit;
        AdOverlay ao = this.callback;
        // The action is recorded first, for every button index i, before any logging or closing.
        handler.recordAction(s);
        // The config only decides whether the log line is written; none of its contents are read.
        if(listener != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("dialog_action", "dismiss");
            // For action "ok" this logs "dialog_click ok {dialog_action=dismiss}", since the map
            // holds that single entry.
            app.parse.AppLogs.debug("dialog_click " + s + " " + map);
        }
        // With a null overlay the click still records and logs, but no overlay is finished.
        if (ao != null) 
            ao.finishWithAnimation();
    }
    
    public DialogClickListener(ActionStore handler, String action, RequestConfig cfg, Activity activity, ResponseProvider adUnit,
                               AdOverlay callback) {
        this.handler = handler;
        this.actionName = action;
        this.listener = cfg;
        this.activity = activity;
        this.adUnit = adUnit;
        this.callback = callback;
    }
}
