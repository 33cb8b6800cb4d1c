package com.tech.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message posts the notification that the service builds, with its picture when it has one. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseServiceTest {

    private static RemoteMessage message(String picture) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "New files");
        bundle.putString("gcm.n.body", "3 videos were added");
        if (picture != null) {
            bundle.putString("picture", picture);
        }
        return new RemoteMessage(bundle);
    }

    private static Notification posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("com.tech.filemanagerFCM_ID"));
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void messagePostsTitleBodyAndTheIntentThatOpensTheMainScreen() {
        MyFirebaseService service = Robolectric.setupService(MyFirebaseService.class);
        service.onMessageReceived(message(null));

        Notification notification = posted();
        assertEquals("com.tech.filemanagerFCM_ID", notification.getChannelId());
        assertEquals("New files", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("3 videos were added", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void pictureEntryIsFetchedAndShownBig() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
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
            MyFirebaseService service = Robolectric.setupService(MyFirebaseService.class);
            service.onMessageReceived(message("http://127.0.0.1:" + server.getAddress().getPort() + "/p.png"));
        } finally {
            server.stop(0);
        }
        Notification notification = posted();
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertEquals("3 videos were added", notification.extras.getString(Notification.EXTRA_SUMMARY_TEXT));
    }
}
