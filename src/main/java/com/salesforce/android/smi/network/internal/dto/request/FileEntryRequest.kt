package com.salesforce.android.smi.network.internal.dto.request

import com.squareup.moshi.JsonClass

/**
 * The request that sends an uploaded file into the conversation: the entry's id and the file's, with
 * the optional text, reply target and routing of the message it carries.
 */
@JsonClass(generateAdapter = true)
internal data class FileEntryRequest(
    val id: String,
    val fileId: String,
    val channelAddressIdentifier: String? = null,
    val message: String? = null,
    val inReplyToMessageId: String? = null,
    val routingAttributes: MutableMap<String, Any?>? = null,
    val isNewMessagingSession: Boolean? = null,
)
