/*
 * Holds one flag, allowEndChat, which is true unless given false.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

internal data class ConversationOptionsConfiguration(
    val allowEndChat: Boolean = true
)
