/*
 * Turns each incoming Firebase push into a notification that opens MainActivity. For each message
 * it injects its fields, stops any speech in progress, and makes sure the notification channel
 * exists on Android O and later. It then builds an intent that carries the push's "action" data
 * value and posts it under a random id. Title and body fall back to fixed strings when the push
 * has no notification payload.
 */
package net.zenvevik.observator.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Random

import javax.inject.Inject

import net.zenvevik.observator.R
import net.zenvevik.observator.injector
import net.zenvevik.observator.service.TextToSpeechService
import net.zenvevik.observator.ui.MainActivity

class PushMessagingService : FirebaseMessagingService() {

	/**
	 * Filled by injectFields in onMessageReceived, so it must not be read before that call.
	 */
	@Inject
	private lateinit var textToSpeechService: TextToSpeechService

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		super.onMessageReceived(remoteMessage)

		applicationContext.injector.injectFields(this)

		// A new push cuts off any text being spoken and stops its ongoing player service.
		if (textToSpeechService.isSpeaking()) {
			textToSpeechService.stop()
			textToSpeechService.stopOngoingPlayerService()
		}

		val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Runs on every message; creating a channel whose id already exists does not add a
			// second channel.
			val channel = NotificationChannel(resources.getString(R.string.channel_id),
					resources.getString(R.string.channel_name),
					NotificationManager.IMPORTANCE_DEFAULT).apply {
				description = resources.getString(R.string.channel_description)
			}
			notificationManager.createNotificationChannel(channel)
		}

		//If the notification contains an action specify where to navigate
		val pushActionName = remoteMessage.data["action"]
		// SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity instead of stacking a new one,
		// and "action" may be null when the data has no such key.
		val intent = Intent(this, MainActivity::class.java)
				.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
				.putExtra("action", pushActionName)

		// A random id keeps each push as a separate notification instead of replacing the last
		// one; as the request code it also gives each its own PendingIntent, so each opens its own
		// action.
		val notificationId = Random().nextInt()

		// FLAG_IMMUTABLE exists only from API 23, so older versions use UPDATE_CURRENT alone.
		val contentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
		else
			PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)

		val notificationBuilder = NotificationCompat.Builder(this, resources.getString(R.string.channel_id))
				.setSmallIcon(R.drawable.icon_notif)
				.setContentTitle(remoteMessage.notification?.title ?: "Observator")
				.setContentText(remoteMessage.notification?.body ?: "Descoperă cele mai noi știri")
				.setContentIntent(contentIntent)
				.setAutoCancel(true)

		notificationManager.notify(notificationId, notificationBuilder.build())
	}
}
