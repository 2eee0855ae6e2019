// Stand-in for the Salesforce In-App Messaging SDK (not served here): one field of the pre-chat form,
// with the value the user (or the app) put in it; a hidden field is filled by the app, never shown.
package com.salesforce.android.smi.network.data.domain.prechat

open class PreChatField(val name: String) {
    private var input = ""
    val userInput: String get() = input

    var hidden: Boolean = false
    val isHidden: Boolean get() = hidden

    fun setUserInput(input: String) {
        this.input = input
    }
}
