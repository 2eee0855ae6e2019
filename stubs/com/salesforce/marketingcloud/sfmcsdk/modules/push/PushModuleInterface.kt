// Stand-in for the Marketing Cloud push module (not served here): the managers the app calls,
// shared by the one in-process SDK instance.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.components.identity.ModuleIdentity

interface PushModuleInterface {
    val pushMessageManager: PushMessageManager
    val inAppMessageManager: InAppMessageManager
    val moduleIdentity: ModuleIdentity

    companion object {
        internal val module = object : PushModuleInterface {
            override val pushMessageManager = PushMessageManager()
            override val inAppMessageManager = InAppMessageManager()
            override val moduleIdentity: ModuleIdentity
                get() = ModuleIdentity(SFMCSdk.instance.identity.profileId)
        }
    }
}
