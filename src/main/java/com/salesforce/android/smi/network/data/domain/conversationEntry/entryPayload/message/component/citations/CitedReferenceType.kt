package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

/**
 * Indicate the possible types of a cited reference.
 */
enum class CitedReferenceType {
    /**
     * Link is currently the only constant; when adding one, check every exhaustive when over this
     * type.
     */
    Link;
}
