/*
 * Lists two message reasons, each paired with a string value identical to its name.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

public enum class MessageReason(public val value: String) {
    AutomatedResponse("AutomatedResponse"),

    Consent("Consent");
}
