package net.zenvevik.observator.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import javax.inject.Inject

import net.zenvevik.observator.R
import net.zenvevik.observator.injector
import net.zenvevik.observator.ui.MainActivity

class AudioService : Service() {

    @Inject
    private lateinit var textToSpeechService: TextToSpeechService

    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var notificationManagerCompat: NotificationManagerCompat

    override fun onCreate() {
        super.onCreate()
        injector.injectFields(this)

        notificationManagerCompat = NotificationManagerCompat.from(this)

        mediaSession = createMediaSession()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            NOTIFICATION_PLAY_PAUSE_BUTTON_TAP -> {
                if (textToSpeechService.isSpeaking()) {
                    textToSpeechService.stop()
                    textToSpeechService.mediaActionsDelegate?.mediaAction(TtsMediaActions.PAUSE)
                } else {
                    textToSpeechService.mediaActionsDelegate?.mediaAction(TtsMediaActions.PLAY)
                }
            }
            NOTIFICATION_PLAY_NEXT_BUTTON_TAP -> {
                textToSpeechService.mediaActionsDelegate?.mediaAction(TtsMediaActions.NEXT)
            }
            NOTIFICATION_PLAY_PREVIOUS_BUTTON_TAP -> {
                textToSpeechService.mediaActionsDelegate?.mediaAction(TtsMediaActions.PREVIOUS)
            }
        }
        createNotificationChannel()
        buildNotification()

        return START_STICKY
    }

    private fun createMediaSession(): MediaSessionCompat {
        val mediaSession = MediaSessionCompat(applicationContext, "ObservatorTV")

        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_PAUSE
                            or PlaybackStateCompat.ACTION_PLAY
                            or PlaybackStateCompat.ACTION_PLAY_PAUSE
                )
                .build()
        )

        @Suppress("DEPRECATION")
        mediaSession.setFlags(
            MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                    or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
        )

        mediaSession.setCallback(object : MediaSessionCompat.Callback() {
            override fun onMediaButtonEvent(mediaButtonIntent: Intent?): Boolean {
                val event = mediaButtonIntent?.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return false
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (event.keyCode) {
                        KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                            if (textToSpeechService.isSpeaking()) {
                                textToSpeechService.stop()
                                textToSpeechService.mediaActionsDelegate?.mediaAction(TtsMediaActions.PAUSE)
                            } else {
                                textToSpeechService.mediaActionsDelegate?.mediaAction(TtsMediaActions.PLAY)
                            }
                        }
                        KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                            textToSpeechService.stop()
                            textToSpeechService.mediaActionsDelegate?.mediaAction(TtsMediaActions.PAUSE)
                        }
                        KeyEvent.KEYCODE_MEDIA_NEXT -> {
                            textToSpeechService.mediaActionsDelegate?.mediaAction(TtsMediaActions.NEXT)
                        }
                        KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                            textToSpeechService.mediaActionsDelegate?.mediaAction(TtsMediaActions.PREVIOUS)
                        }
                    }
                }
                return true
            }
        })

        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        mediaSession.isActive = true

        return mediaSession
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            channel.importance = NotificationManager.IMPORTANCE_LOW
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    private fun buildNotification() {
        val activityIntent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val btnPlayPause = buildAudioServicePendingIntent(NOTIFICATION_PLAY_PAUSE_BUTTON_TAP)
        val btnNext = buildAudioServicePendingIntent(NOTIFICATION_PLAY_NEXT_BUTTON_TAP)
        val btnPrevious = buildAudioServicePendingIntent(NOTIFICATION_PLAY_PREVIOUS_BUTTON_TAP)

        val remoteViews = RemoteViews(packageName, R.layout.notification_player)
        remoteViews.setOnClickPendingIntent(R.id.iv_play, btnPlayPause)
        val drawableResource = if (textToSpeechService.isSpeaking()) R.drawable.ic_notif_pause else R.drawable.ic_notif_play
        remoteViews.setImageViewResource(R.id.iv_play, drawableResource)
        remoteViews.setOnClickPendingIntent(R.id.iv_next, btnNext)
        remoteViews.setOnClickPendingIntent(R.id.iv_previous, btnPrevious)
        remoteViews.setTextViewText(R.id.tv_title, textToSpeechService.title)

        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setSmallIcon(R.drawable.icon_notif)
            .setContentIntent(intent)
            .setCustomBigContentView(remoteViews)
            .setCustomContentView(remoteViews)


        startForeground(1, builder.build())
    }

    override fun onBind(intent: Intent?): IBinder? = null
    override fun onDestroy() {
        mediaSession.release()
        super.onDestroy()
    }

    private fun buildAudioServicePendingIntent(value: String): PendingIntent {
        val intent = Intent(this, AudioService::class.java).apply {
            action = value
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }


}

private const val CHANNEL_NAME = "observator_player"
private const val CHANNEL_ID = "observator_tv"

const val NOTIFICATION_PLAY_PAUSE_BUTTON_TAP = "app.observator.action.play_pause"
const val NOTIFICATION_PLAY_NEXT_BUTTON_TAP = "app.observator.action.play_next"
const val NOTIFICATION_PLAY_PREVIOUS_BUTTON_TAP = "app.observator.action.play_previous"
