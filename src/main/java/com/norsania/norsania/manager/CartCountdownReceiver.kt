/*
 * Decides on each broadcast whether to alert the user through a system notification or through
 * another in-app broadcast, based on NorsaniaApplication.isInBackground. When the app is in the
 * background, it builds a notification whose tap opens MainActivity. When the app is in the
 * foreground, it sends the "CartDialogBroadcastReceiver.Show" action to receivers in this package.
 * No state is kept between calls, and the notification channel is set up again on every background
 * alert.
 */
package com.norsania.norsania.manager

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.norsania.br.R
import com.norsania.norsania.app.NorsaniaApplication
import com.norsania.norsania.ui.main.MainActivity

class CartCountdownReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Requires the application context to be a NorsaniaApplication; a null context makes this
        // cast throw.
        val application = context?.applicationContext as NorsaniaApplication
        if (application.isInBackground) {
            showCartCountdownNotification(context)
        } else {
            sendShowDialogBroadcast(context)
        }
    }

    private fun sendShowDialogBroadcast(context: Context) {
        Intent().apply {
            action = "CartDialogBroadcastReceiver.Show"
            // Limiting the broadcast to this app's package keeps other apps from receiving the
            // show action.
            setPackage(context.packageName)
        }.also {
            context.sendBroadcast(it)
        }
    }

    private fun showCartCountdownNotification(context: Context) {
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
                .setSmallIcon(R.drawable.ic_logo_icon)
                .setContentTitle(context.getString(R.string.cart_countdown_notification_title))
                .setContentText(context.getString(R.string.cart_countdown_notification_message))
                .setContentIntent(PendingIntent.getActivity(
                        context,
                        0,
                        MainActivity.getStartIntent(context),
                        PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.cart_countdown_notification_message)))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        NotificationManagerCompat.from(context).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels are required from API 26 on. Creating a channel that already exists
                // with the same id keeps the user's settings, so repeating this call on every
                // alert is harmless.
                createNotificationChannel(NotificationChannel(NOTIFICATION_CHANNEL, NOTIFICATION_CHANNEL, NotificationManager.IMPORTANCE_DEFAULT))
            }

            // A fresh id from the truncated nanosecond clock keeps each alert from replacing the
            // previous one, unless two truncated values happen to collide.
            val notificationId = System.nanoTime().toInt()
            // If POST_NOTIFICATIONS has not been granted, the notification is built but nothing is
            // posted and no error is raised.
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED) {
                notify(
                    notificationId,
                    builder.build()
                )
            }
        }
    }

    companion object {
        private const val NOTIFICATION_CHANNEL = "Cart countdown"
    }
}
