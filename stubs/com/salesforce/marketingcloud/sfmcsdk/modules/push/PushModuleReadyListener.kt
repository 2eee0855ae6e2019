// Stand-in for the Marketing Cloud SDK's push-module callback (not served here).
package com.salesforce.marketingcloud.sfmcsdk.modules.push

fun interface PushModuleReadyListener {
    fun ready(module: PushModuleInterface)
}
