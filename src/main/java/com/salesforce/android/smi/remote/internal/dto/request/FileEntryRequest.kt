package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonClass

/**
 * The request that sends an uploaded file as a conversation entry: the entry's id, the id the
 * upload was given, and the message fields that go with it (absent ones are written as nulls).
 */
@JsonClass(generateAdapter = true)
data class FileEntryRequest(
    val id: String,
    val fileId: String,
    val channelAddressIdentifier: String? = null,
    val message: String? = null,
    val inReplyToMessageId: String? = null,
    val routingAttributes: Map<String, Any>? = null,
    val language: String? = null,
    val isNewMessagingSession: Boolean? = null,
)
