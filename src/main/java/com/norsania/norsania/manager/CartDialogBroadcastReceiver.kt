package com.norsania.norsania.manager

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.norsania.br.R

/**
 * Shows over [activity], the screen in front, that the basket is expiring: CartCountdownReceiver asks
 * for it (its [SHOW] broadcast) when the cart alarm goes off with the app in the foreground.
 */
class CartDialogBroadcastReceiver(private val activity: Activity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.cart_countdown_notification_title)
            .setMessage(R.string.cart_countdown_notification_message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    companion object {
        const val SHOW = "CartDialogBroadcastReceiver.Show"
    }
}
