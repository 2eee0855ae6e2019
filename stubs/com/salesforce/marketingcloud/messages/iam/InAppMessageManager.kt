// Stand-in for the Marketing Cloud SDK's in-app message manager (not served here): shows nothing.
package com.salesforce.marketingcloud.messages.iam

class InAppMessageManager internal constructor() {

    fun showMessage(messageId: String) {
    }
}
