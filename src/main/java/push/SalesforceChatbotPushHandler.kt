/*
 * Handles chatbot push traffic: any message whose data has a conversation_id is claimed and shown
 * as a notification through ChatbotNotifier. New tokens are registered asynchronously on a
 * main-thread scope. The SupervisorJob ties that scope to the handler, so onDestroy cancels any
 * registration still running, and one failing launch does not cancel the job.
 */
package push

import android.content.Context
import app.engagement.ChatbotNotifier
import app.messaging.PushHandler
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger
import chatbot.ChatbotTokenRegistrar

internal class SalesforceChatbotPushHandler(
    private val context: Context,
    private val pushNotificationManager: ChatbotNotifier
) : PushHandler {
    private val job = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    private fun showChatbotNotification(message: RemoteMessage) {
        val conversationID = message.data["conversation_id"] ?: ""
        // Joins the title and body as "title: body" and stays empty only when both are null or
        // empty; for example, title "Hi" with no body gives "Hi: ".
        val messageBody = if (message.notification?.title.isNullOrEmpty() && message.notification?.body.isNullOrEmpty()) "" else "${message.notification?.title ?: ""}: ${message.notification?.body ?: ""}"
        Logger.info("createChatbotNotification: conversationID=$conversationID, messageBody=$messageBody")
        // Data with an empty conversation_id or no text is only logged here, yet handleMessage
        // still returns true for it.
        if (conversationID.isNotEmpty() && messageBody.isNotEmpty()) {
            pushNotificationManager.createChatbotChannel()
            pushNotificationManager.showChatbotNotification(conversationID, messageBody)
        } else {
            Logger.warn("Invalid notification data: conversationID=$conversationID, messageBody=$messageBody")
        }
    }

    private fun isChatbotMessage(message: RemoteMessage): Boolean = message.data.containsKey("conversation_id")

    override fun onToken(token: String) {
        coroutineScope.launch {
            ChatbotTokenRegistrar.registerToken(context, token)
        }
    }

    override fun handleMessage(remoteMessage: RemoteMessage): Boolean =
        if (isChatbotMessage(remoteMessage)) {
            Logger.info("Received push message from Salesforce Chatbot")
            showChatbotNotification(remoteMessage)
            true
        } else {
            false
        }


    override fun onDestroy() {
        job.cancel("FirebaseMessagingService destroyed")
    }

    companion object
}
