/*
 * Binds to the AppMeasurementService with Robolectric and sends calls through a
 * MeasurementServiceProxy wrapped around the returned binder. The service instance records every
 * call in its own lists, and the test reads them back to check names, values and order. The shadow
 * application maps the START intent to that instance's binder, and idling the main looper delivers
 * the connection before the proxy is created.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.measurement.AppMeasurementService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The client's proxy and the service's stub of the first commit, across a bound binder: each call
 * reaches the service's method with the records the client gave, in the transaction the stub
 * reads.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceBinderTest {

    /**
     * Metadata that is the same for every call except the package name, which the service copies
     * into its call log.
     */
    static ConfigResult config(String packageName) {
        return new ConfigResult(packageName, "1:123:android:abc", "1.0", 1L, "manual_install", 42004L, 0L, null,
                true, false, null, 0L, 1000L, 0, true, false, null, null, 0L, null, null, "");
    }

    @Test
    public void recordsReachTheBoundServiceThroughTheProxy() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The service is built and created directly, so the test holds the same instance whose
        // binder is bound and whose recorded lists it reads.
        AppMeasurementService standIn = Robolectric.buildService(AppMeasurementService.class).create().get();
        ComponentName name = new ComponentName(context, AppMeasurementService.class);
        // The shadow answers only an intent equal to this one, so the bindService call below uses
        // the same action and component.
        shadowOf((Application) context).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.measurement.START").setComponent(name), name, standIn.onBind(null));
        // A one-element array lets the anonymous connection hand the binder back to the test
        // method.
        IBinder[] bound = new IBinder[1];
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder binder) {
                bound[0] = binder;
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        };
        assertTrue(context.bindService(new Intent("com.google.android.gms.measurement.START").setComponent(name), connection, Context.BIND_AUTO_CREATE));
        // onServiceConnected is posted to the main looper. Without this idle, bound[0] would still
        // be null when the proxy is made.
        shadowOf(Looper.getMainLooper()).idle();

        // Each proxy call is sent as a transaction on this binder, so it reaches the standIn's
        // stub instead of being handled in the test.
        ConsentService service = new MeasurementServiceProxy(bound[0]);
        Bundle params = new Bundle();
        params.putString("item", "photo.jpg");
        service.registerListener(new AppEvent2("file_opened", new BundleWrapper(params), "app", 1234L), config("com.tech.filemanager"));
        service.saveRecord(new UserProperty("theme", 1500L, "dark", "app"), config("com.tech.filemanager"));
        ConditionalEvent conditional = new ConditionalEvent("com.tech.filemanager", "app", new UserProperty("tier", 99L, "gold", "app"),
                100L, true, "purchase", null, 5000L, null, 60000L, null);
        service.writeState(conditional, config("com.tech.filemanager"));
        String instanceId = service.getToken(config("com.tech.filemanager"));
        // The one user property saved above is what the service returns here.
        List<UserProperty> properties = service.getRecords(config("com.tech.filemanager"), true);

        assertEquals(AppMeasurementService.APP_INSTANCE_ID, instanceId);
        assertEquals(1, standIn.events.size());
        assertEquals("file_opened", standIn.events.get(0).name);
        assertEquals(1234L, standIn.events.get(0).timestamp);
        assertEquals("photo.jpg", standIn.events.get(0).params.copyBundle().getString("item"));
        assertEquals("dark", standIn.userProperties.get(0).getValue());
        assertEquals("gold", standIn.conditionalProperties.get(0).property.getValue());
        assertEquals(60000L, standIn.conditionalProperties.get(0).timeToLive);
        assertEquals(1, properties.size());
        assertEquals("theme", properties.get(0).name);
        // The call log is in call order, one entry per call except registerListener, which logs as
        // event. Each entry carries the package name, apart from the last, which records the
        // boolean passed to getRecords.
        assertEquals(java.util.Arrays.asList("event com.tech.filemanager", "userProperty com.tech.filemanager",
                "conditionalUserProperty com.tech.filemanager", "appInstanceId com.tech.filemanager", "userProperties true"),
                standIn.calls);
    }
}
