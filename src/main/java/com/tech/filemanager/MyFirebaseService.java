/*
 * Turns each incoming Firebase Cloud Messaging message into a local notification that opens
 * MainActivity. The title and body come from the message's notification payload when one is
 * present. An optional "picture" data entry is downloaded and shown in big-picture style. On
 * Android O and later a notification channel is created before posting. New registration tokens
 * are only logged.
 */
package com.tech.filemanager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

public class MyFirebaseService extends FirebaseMessagingService {


	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		// Get information about the Notification.
		RemoteMessage.Notification notification = remoteMessage.getNotification();
		Map<String, String> data = remoteMessage.getData();
		Log.d("FROM", remoteMessage.getFrom());
		Intent intent = new Intent(this, MainActivity.class);
		// Request code 0 with FLAG_UPDATE_CURRENT means that every message reuses and updates the
		// same pending intent.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 , intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// This id must match the channel created below, or O and later devices will not show the
		// notification.
		String CHANNEL_ID = "com.tech.filemanagerFCM_ID";// The id of the channel.
		int LIGHT_COLOR = R.color.colorPrimary;// Notification Light
		int LIGTH_ON = 1000;
		int LIGHT_OFF = 300;
		int icon = R.drawable.ic_logo;
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
				.setContentTitle(notification != null ? notification.getTitle() : null)
				.setContentText(notification != null ? notification.getBody() : null)
				.setAutoCancel(true)
				.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
				.setContentIntent(pendingIntent)
				.setLargeIcon(BitmapFactory.decodeResource(getResources(), icon))
				.setColor(getResources().getColor(R.color.colorPrimary))
				.setLights(getResources().getColor(R.color.colorPrimary), LIGTH_ON, LIGHT_OFF);
		// Replaces the builder's defaults with vibration only, and sets the small icon.
		notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
		notificationBuilder.setSmallIcon(R.drawable.ic_folder_audio);
		try {
			String picture;
			// A missing or empty picture skips the big-picture style; the download runs
			// synchronously on this handler's thread, and try-with-resources closes the stream.
			if (null != (picture = data.get("picture")) && !"".equals(picture)) {
				URL url = new URL(picture);
				URLConnection conn = url.openConnection();
				Bitmap bigPicture;
				try (InputStream in = conn.getInputStream()) {
					bigPicture = BitmapFactory.decodeStream(in);
				}
				NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle()
						.bigPicture(bigPicture)
						.setSummaryText(notification != null ? notification.getBody() : null);
				notificationBuilder.setStyle(bigPictureStyle);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
					"com.tech.filemanagerFCM", NotificationManager.IMPORTANCE_DEFAULT);
			channel.setDescription("com.tech.filemanagerFirebase Cloud Messaging");
			channel.setShowBadge(true);
			channel.canShowBadge();
			channel.enableLights(true);
			channel.setLightColor(getResources().getColor(LIGHT_COLOR));
			channel.enableVibration(true);
			channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L});
			notificationManager.createNotificationChannel(channel);
		}
		// The fixed id 0 means each new message replaces the previous notification instead of
		// stacking.
		notificationManager.notify(0, notificationBuilder.build());
	}

	@Override
	public void onNewToken(String token) {
		// The token is only logged here, at error level; it is not stored or sent anywhere.
		Log.e("My Token", token);
	}
}
