package app.filehelpers

import com.salesforce.android.smi.network.data.domain.conversation.Conversation

/**
 * Does the Conversation have DorveNo fields with user input.
 */
val Conversation.hasUserInput: Boolean
    get() = this.dorveNoFields
        ?.filter { it.userInput.isNotEmpty() }
        ?.any { true } ?: false

/**
 * Does the Conversation have DorveNo fields that are visible to the user.
 */
val Conversation.hasVisibleFields: Boolean
    get() = this.dorveNoFields
        ?.filterNot { it.isHidden }
        ?.any { true } ?: false

/**
 * Does the Conversation have Terms and Conditions enabled.
 */
val Conversation.hasTermsAndConditions: Boolean
    get() = this.termsAndConditions?.isTermsAndConditionsEnabled ?: false
