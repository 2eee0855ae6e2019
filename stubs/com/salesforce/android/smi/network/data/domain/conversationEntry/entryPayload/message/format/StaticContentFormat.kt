// Stand-in for the Salesforce In-App Messaging SDK (not served here): the static formats of a message; plain
// text, the cancel action that withdraws an earlier message, and a custom experience (its message and values).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent

sealed interface StaticContentFormat : MessageFormat {
    override val formatType: StaticContentFormatType

    enum class StaticContentFormatType(override val scopedName: String) : MessageFormat.FormatType {
        Text("Text"),
        CancelAction("CancelAction"),
        ExperienceType("ExperienceType")
    }

    open class TextFormat(val text: String, val citationContent: CitationContent? = null) : StaticContentFormat {
        override val formatType: StaticContentFormatType get() = StaticContentFormatType.Text
    }

    data class CancelActionFormat(
        val inReplyToMessageId: String,
        val sequenceId: Int = 0,
        val timestamp: Long = 0L
    ) : StaticContentFormat {
        override val formatType: StaticContentFormatType get() = StaticContentFormatType.CancelAction
    }

    data class ExperienceTypeFormat(
        val message: String,
        val values: List<Map<String, Any>>
    ) : StaticContentFormat {
        override val formatType: StaticContentFormatType get() = StaticContentFormatType.ExperienceType
    }
}
