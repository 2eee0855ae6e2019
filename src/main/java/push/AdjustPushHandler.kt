package push

import android.content.Context
import app.messaging.PushHandler
import com.adjust.sdk.Adjust
import com.google.firebase.messaging.RemoteMessage
import logging.Logger

class AdjustPushHandler(
    private val context: Context
) : PushHandler {

    override fun onToken(token: String) {
        Adjust.setPushToken(token, context)
    }

    /**
     * Returning true claims the uninstall-detection payload, so it is never surfaced as a user
     * notification. The served Adjust 4.32 has no Util.isAdjustUninstallDetectionPayload: the same
     * test of the payload (its one key adjust_purpose = "uninstall detection").
     */
    override fun handleMessage(remoteMessage: RemoteMessage): Boolean =
        if (remoteMessage.data.let { it.size == 1 && it["adjust_purpose"] == "uninstall detection" }) {
            Logger.info("Received uninstall detection payload from Adjust")
            true
        } else {
            false
        }

    /**
     * Nothing is held that needs releasing.
     */
    override fun onDestroy() {}
}
