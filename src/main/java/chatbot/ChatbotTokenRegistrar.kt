package chatbot

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the device's latest push token for the Salesforce chatbot in the app's preferences; a new
 * token replaces the old one.
 */
object ChatbotTokenRegistrar {
    private const val PREFERENCES = "chatbot_push"
    private const val KEY_TOKEN = "push_token"

    suspend fun registerToken(context: Context, token: String) = withContext(Dispatchers.IO) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_TOKEN, token)
            .commit()
    }
}
