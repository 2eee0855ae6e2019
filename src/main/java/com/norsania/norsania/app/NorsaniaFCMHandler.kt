/*
 * Passes Firebase messaging events to the pushDelegates handlers in set order: a message stops at
 * the first handler returning true and is logged as a warning if none does. A new token becomes
 * the session label before every handler gets it, and on destroy every handler's onDestroy runs
 * before the service's own.
 */
package com.norsania.norsania.app

import app.cardform.FieldState
import app.di.BaseMessagingService
import logging.Logger
import app.messaging.PushHandler
import com.google.firebase.messaging.RemoteMessage

class NorsaniaFCMHandler : BaseMessagingService() {
    lateinit var appSession: FieldState

    lateinit var pushDelegates: Set<@JvmSuppressWildcards PushHandler>

    override fun onDestroy() {
        Logger.info("Destroying FirebaseMessagingService (${this::class.java.simpleName})")
        pushDelegates.forEach(PushHandler::onDestroy)
        super.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        for (handler in pushDelegates) {
            if (handler.handleMessage(remoteMessage)) return
        }
        Logger.warn("Received unknown push message. ID:${remoteMessage.messageId} from:${remoteMessage.from} data:${remoteMessage.data} notification:${remoteMessage.notification}")
    }

    override fun onNewToken(token: String) {
        Logger.info("Received new firebase push token")
        appSession.label = token
        pushDelegates.forEach {
            it.onToken(token)
        }
    }
}
