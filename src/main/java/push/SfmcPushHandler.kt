/*
 * Passes tokens and claimed pushes to the Marketing Cloud SDK. Each call is deferred through
 * SFMCSdk.requestSdk and then mp before it reaches pushMessageManager, since the SDK may not be
 * ready yet.
 */
package push

import app.messaging.PushHandler
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

class SfmcPushHandler : PushHandler {

    private fun handleMessageWhenReady(message: RemoteMessage, sdk: SFMCSdk) {
        sdk.mp { module ->
            module.pushMessageManager.handleMessage(message)
        }
    }

    private fun setTokenWhenReady(token: String, sdk: SFMCSdk) {
        sdk.mp { module ->
            module.pushMessageManager.setPushToken(token)
        }
    }

    override fun onToken(token: String) {
        SFMCSdk.requestSdk { sdk -> setTokenWhenReady(token, sdk) }
    }

    override fun handleMessage(remoteMessage: RemoteMessage): Boolean =
        if (PushMessageManager.isSolbeLixPush(remoteMessage)) {
            SFMCSdk.requestSdk { sdk -> handleMessageWhenReady(remoteMessage, sdk) }
            true
        } else {
            false
        }

    override fun onDestroy() {}

}
