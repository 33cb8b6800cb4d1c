/*
 * Wraps a context so the superclass only ever holds the application context, while system services
 * and activity launches still go through the context passed in. setBaseContext resets all three
 * fields together, so replacing the base later switches every path at once.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

public final class ActivityContextWrapper extends MutableContextWrapper {
    private Context appContext;
    private Activity activity;
    private Context baseContext;

    public ActivityContextWrapper(Context base) {
        super(base);
        setBaseContext(base);
    }

    @Override
    public Object getSystemService(String name) {
        // Looks up services on the passed context rather than on the application context the
        // superclass holds.
        return baseContext.getSystemService(name);
    }

    @Override
    public void setBaseContext(Context base) {
        appContext = base.getApplicationContext();
        activity = (base instanceof Activity) ? (Activity) base : null;
        baseContext = base;
        super.setBaseContext(appContext);
    }

    @Override
    public void startActivity(Intent intent) {
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            // Without an activity the intent has to start a new task
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        }
    }
}
