/*
 * Exercises MyFirebaseService through the paths a device uses: a c2dm RECEIVE broadcast reaches
 * the Firebase messaging library, which hands a MESSAGING_EVENT to the service bound for it. The
 * service then posts a notification on the com.tech.filemanagerFCM_ID channel. In each broadcast
 * test, bindMessagingEvents runs before the broadcast so that the bind reaches a real service
 * instance. waitFor then polls the main looper until the notification or log appears, and posted()
 * reads notification 0 from the shadow NotificationManager. The picture test calls
 * onMessageReceived directly against a local HttpServer that serves a small PNG.
 */
package com.tech.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** A push message posts the notification that the service builds, with its picture when it has one. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseServiceTest {

    /**
     * The gcm.n.title and gcm.n.body entries become the notification part's title and body. A null
     * picture leaves the "picture" key out, so the message carries no image address.
     */
    private static RemoteMessage message(String picture) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "New files");
        bundle.putString("gcm.n.body", "3 videos were added");
        if (picture != null) {
            bundle.putString("picture", picture);
        }
        // The RemoteMessage wraps the bundle as it stands, so the tests can rebuild broadcast
        // extras from it with toIntent().
        return new RemoteMessage(bundle);
    }

    private static Notification posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must already exist, which shows the service created it before posting.
        assertNotNull(manager.getNotificationChannel("com.tech.filemanagerFCM_ID"));
        // Returns the notification posted with id 0, or null if none was.
        return shadowOf(manager).getNotification(0);
    }

    /**
     * As the system does for the app: MESSAGING_EVENT binds to the service that the manifest
     * resolves it to.
     */
    private static void bindMessagingEvents(Application app) {
        // setPackage limits resolution to this app's own manifest. A manifest with no matching
        // service makes resolveService return null, and the next line fails.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ServiceInfo info = app.getPackageManager().resolveService(event, 0).serviceInfo;
        assertEquals(MyFirebaseService.class.getName(), info.name);
        // A created service instance whose onBind binder is registered below, so any bindService
        // for this intent connects to it.
        Service service = Robolectric.buildService(MyFirebaseService.class, event).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(event,
                new ComponentName(info.packageName, info.name), service.onBind(event));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 600 polls of 50 ms, 30 s in all; the final assertion fails the test if the
        // condition never held.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void pushBroadcastPostsTheNotificationThatOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_NETWORK_STATE);
        bindMessagingEvents(app);
        // toIntent() copies the message's fields into the extras the library reads from a RECEIVE
        // broadcast.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(message(null).toIntent().getExtras());
        app.sendBroadcast(push);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The broadcast is handled by the library, not by this thread, so the test polls until
        // notification 0 appears.
        waitFor(() -> shadowOf(manager).getNotification(0) != null);

        Notification notification = posted();
        assertEquals("com.tech.filemanagerFCM_ID", notification.getChannelId());
        assertEquals("New files", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("3 videos were added", notification.extras.getString(Notification.EXTRA_TEXT));
        // No picture key, so no big picture style.
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
        // Firing the content PendingIntent records the activity it starts on the application's
        // shadow.
        notification.contentIntent.send();
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDataOnlyPushPostsAnUntitledNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_NETWORK_STATE);
        bindMessagingEvents(app);
        // No gcm.n.* keys: the message has data but no notification part.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "sender").putExtra("folder", "Movies"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(manager).getNotification(0) != null);

        Notification notification = posted();
        // Without a notification part, the service sets neither title nor text.
        assertNull(notification.extras.get(Notification.EXTRA_TITLE));
        assertNull(notification.extras.get(Notification.EXTRA_TEXT));
        notification.contentIntent.send();
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTokenThatPlayServicesIssuesOnItsSyncCommandReachesOnNewToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_NETWORK_STATE);
        bindMessagingEvents(app);
        // Play services (not on this device) stands in as a package that answers token requests.
        PackageInfo gms = new PackageInfo();
        // Installed with the c2dm SEND permission granted, so the library accepts this package as
        // the source of tokens.
        gms.packageName = "com.google.android.gms";
        gms.versionCode = 1;
        gms.requestedPermissions = new String[]{"com.google.android.c2dm.permission.SEND"};
        gms.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(gms);
        ComponentName tokens = new ComponentName(gms.packageName, "TokenRequests");
        // A manifest receiver for TOKEN_REQUEST makes the package resolvable as the library's
        // token provider; the runtime receiver below does the answering.
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(tokens);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(tokens, new IntentFilter("com.google.iid.TOKEN_REQUEST"));
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent request) {
                // Answers through the Messenger carried in the request with a REGISTRATION intent,
                // whose registration_id joins the request's "kid" and "sender" extras around
                // "token-".
                Message answer = Message.obtain();
                answer.obj = new Intent("com.google.android.c2dm.intent.REGISTRATION")
                        .putExtra("registration_id", request.getStringExtra("kid") + "token-" + request.getStringExtra("sender"));
                try {
                    ((Messenger) request.getParcelableExtra("google.messenger")).send(answer);
                } catch (RemoteException e) {
                    // onReceive cannot throw a checked exception, so a failed send is rethrown
                    // unchecked.
                    throw new IllegalStateException(e);
                }
            }
        }, new IntentFilter("com.google.iid.TOKEN_REQUEST"));

        // A SYNC command from the iid sender makes the library fetch a token, which goes through
        // the receiver above and on to the service's onNewToken.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "google.com/iid").putExtra("CMD", "SYNC"));
        waitFor(() -> !ShadowLog.getLogsForTag("My Token").isEmpty());
        // The first log under "My Token" is the token that onNewToken received.
        assertEquals("token-000000000000", ShadowLog.getLogsForTag("My Token").get(0).msg);
    }

    @Test
    public void pictureEntryIsFetchedAndShownBig() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 3 bitmap encoded as PNG once; the handler serves the same bytes on every request.
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/p.png", exchange -> {
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            // setupService builds the service directly, without the broadcast path.
            MyFirebaseService service = Robolectric.setupService(MyFirebaseService.class);
            service.onMessageReceived(message("http://127.0.0.1:" + server.getAddress().getPort() + "/p.png"));
        } finally {
            // The server stops as soon as onMessageReceived returns, so the picture must be
            // fetched within that call.
            server.stop(0);
        }
        Notification notification = posted();
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        // With the big picture shown, the body text moves into the summary.
        assertEquals("3 videos were added", notification.extras.getString(Notification.EXTRA_SUMMARY_TEXT));
    }
}
