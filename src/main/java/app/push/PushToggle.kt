/*
 * Turns Marketing Cloud push messaging on or off. updatePushState asks SFMCSdk.requestSdk for the
 * SDK instance, and the callback hands one of two stateless listener objects to sdk.mp. Each
 * listener's ready callback calls enablePush or disablePush on the push message manager it
 * receives. The change is therefore made inside that callback rather than by updatePushState
 * directly.
 */
package app.push

import notifications.PushStateUpdater

class PushToggle : PushStateUpdater {
    private fun enablePush(sdk:com.salesforce.marketingcloud.sfmcsdk.SFMCSdk) {
        sdk.mp(EnablePushListener)
    }
    
    private object EnablePushListener : com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener {
        override fun ready(mobilePush: com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface) {
            mobilePush.pushMessageManager.enablePush()
        }
    }

    private fun disablePush(sdk:com.salesforce.marketingcloud.sfmcsdk.SFMCSdk) {
        sdk.mp(DisablePushListener)
    }
    
    private object DisablePushListener : com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener {
        override fun ready(mobilePush: com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface) {
            mobilePush.pushMessageManager.disablePush()
        }
    }

    override suspend fun updatePushState(removeSessionInfo: Boolean) {
        when(removeSessionInfo){
            true -> com.salesforce.marketingcloud.sfmcsdk.SFMCSdk.requestSdk { sdk -> this.enablePush(sdk) }
            false -> com.salesforce.marketingcloud.sfmcsdk.SFMCSdk.requestSdk { sdk -> this.disablePush(sdk) }
        }
    }
}
