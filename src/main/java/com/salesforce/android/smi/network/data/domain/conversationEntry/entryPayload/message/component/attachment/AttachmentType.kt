package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

import annotations.Modifier

enum class AttachmentType {
    Image,
    Video,
    Audio,
    Text,
    Other,
    Pdf,
    @Modifier Unknown;

    companion object {
        // Matches the lower-cased constant name; falls back to the given default when nothing matches.
        fun enumValueOfOrDefault(value: String?, default: AttachmentType = Other): AttachmentType {
            // Only the constant name is lower-cased, so "Image" or null gets the default, while
            // "unknown" returns Unknown.
            return AttachmentType.values().firstOrNull { type ->
                type.name.lowercase() == value
            } ?: default
        }
    }
}
