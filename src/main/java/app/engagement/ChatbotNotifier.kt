/*
 * Posts high-priority chatbot notifications that open MainActivity for a given conversation, after
 * checking both the permission and app-level enablement. On API 26 and later, createChatbotChannel
 * must run before posting, because the builder targets that channel id. Each notification gets a
 * random id, which its PendingIntent also uses.
 */
package app.engagement

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.norsania.br.R
import com.norsania.norsania.ui.main.MainActivity
import resources.ResourcesProvider
import kotlin.random.Random
import logging.Logger2

class ChatbotNotifier(
    private val context: Context,
    private val notificationManager: NotificationManagerCompat,
    private val resourcesProvider: ResourcesProvider
) {
    /**
     * Only API 33 and later need the runtime POST_NOTIFICATIONS grant; earlier versions return
     * true.
     */
    fun canPostNotifications(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    } else true

    fun createChatbotChannel() {
        // Channels exist from API 26 on; calling again with the same id updates the name and
        // description instead of adding a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chatbotChannel = NotificationChannel(
                resourcesProvider.getString(R.string.chatbot_notification_channel_id),
                resourcesProvider.getString(R.string.chatbot_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                setShowBadge(true)
                enableLights(true)
                enableVibration(true)
                description = resourcesProvider.getString(R.string.chatbot_notification_channel_description)
            }
            notificationManager.createNotificationChannel(chatbotChannel)
        }
    }

    // Muestra una notificación del chatbot con un deep link al MainActivity.
    fun showChatbotNotification(conversationId: String, contentText: String) {
        if (!canPostNotifications()) {
            Logger2.warning("Notification permission not granted")
            return
        }

        // A fresh random id keeps notifications from replacing each other. Used as the request
        // code, it also keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT cannot overwrite
        // an earlier notification's conversation intent.
        val notificationId = Random.nextInt()
        // Builds the back stack from the parents MainActivity declares in the manifest, so Back
        // from the opened screen follows that stack.
        val pendingIntent = TaskStackBuilder.create(context)
            .addNextIntentWithParentStack(MainActivity.FACTORY.createIntent(context, conversationId))
            .getPendingIntent(
                notificationId,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        // On API 26 and later the channel's importance governs; setPriority only affects older
        // versions.
        val notification = NotificationCompat.Builder(
            context,
            resourcesProvider.getString(R.string.chatbot_notification_channel_id)
        )
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentTitle(resourcesProvider.getString(R.string.chatbot_notification_title))
            .setContentText(contentText)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        // Catches notifications the user turned off for the app, which the permission check above
        // does not cover.
        if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(notificationId, notification)
        } else {
            Logger2.warning("Notification permission not granted")
        }
    }
}
