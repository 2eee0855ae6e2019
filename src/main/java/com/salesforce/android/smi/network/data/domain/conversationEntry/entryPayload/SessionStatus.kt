package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonClass

/**
 * Public facing status of  the session.
 */
@JsonClass(generateAdapter = false)
enum class SessionStatus {
    /**
     * No adapter is generated, so Moshi's built-in enum handling maps these names.
     */
    Active,
    Ended,
    Waiting,
    New,
    Consent,
    Inactive,
    Error,
    Paused
}
