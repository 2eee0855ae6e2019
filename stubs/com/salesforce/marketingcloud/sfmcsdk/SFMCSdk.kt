// Stand-in for the Salesforce Marketing Cloud SDK entry point (com.salesforce.marketingcloud:sfmcsdk,
// not served here): only the members the app calls. One in-process instance that is always ready;
// it keeps the member's profile id and sends nothing anywhere.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.UrlHandler
import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class SFMCSdk private constructor() {

    val identity = Identity()

    /** Hands the push module to [listener] at once. */
    fun mp(listener: PushModuleReadyListener) = listener.ready(PushModuleInterface.module)

    companion object {
        internal val instance = SFMCSdk()

        @JvmStatic
        fun configure(context: Context, urlHandler: UrlHandler) {
        }

        @JvmStatic
        fun requestSdk(listener: SFMCSdkReadyListener) = listener.ready(instance)
    }
}

fun interface SFMCSdkReadyListener {
    fun ready(sdk: SFMCSdk)
}
