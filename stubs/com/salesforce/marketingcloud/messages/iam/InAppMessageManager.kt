// Stand-in for the Marketing Cloud SDK's in-app message manager (not served here): records the
// messages asked for; shows nothing.
package com.salesforce.marketingcloud.messages.iam

class InAppMessageManager internal constructor() {
    val shownMessages = mutableListOf<String>()

    fun showMessage(messageId: String) {
        shownMessages += messageId
    }
}
