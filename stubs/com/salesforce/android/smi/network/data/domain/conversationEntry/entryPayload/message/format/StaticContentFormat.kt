// Stand-in for the Salesforce In-App Messaging SDK (not served here): the static formats of a message; plain
// text, the cancel action that withdraws an earlier message, a custom experience (its message and values),
// attachments, an error message, a rich link and a web view (a survey page).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.error.ErrorDetails
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameter

/**
 * Each of the seven cases reports one fixed StaticContentFormatType whose scoped name equals its
 * enum name. TextFormat is open rather than a data class, so it can be subclassed and compares by
 * identity. CancelActionFormat's sequence id and timestamp are zero unless given.
 */
sealed interface StaticContentFormat : MessageFormat {
    override val formatType: StaticContentFormatType

    enum class StaticContentFormatType(override val scopedName: String) : MessageFormat.FormatType {
        Text("Text"),
        CancelAction("CancelAction"),
        ExperienceType("ExperienceType"),
        Attachments("Attachments"),
        ErrorMessage("ErrorMessage"),
        RichLink("RichLink"),
        WebView("WebView")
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

    data class AttachmentsFormat(
        val text: String? = null,
        val attachments: List<FileAsset>
    ) : StaticContentFormat {
        override val formatType: StaticContentFormatType get() = StaticContentFormatType.Attachments
    }

    data class ErrorMessageFormat(
        val title: String,
        val errorDetails: ErrorDetails
    ) : StaticContentFormat {
        override val formatType: StaticContentFormatType get() = StaticContentFormatType.ErrorMessage
    }

    data class RichLinkFormat(
        val image: FileAsset.ImageAsset.RichLinkImage? = null,
        val linkItem: LinkItem,
        val text: String? = null
    ) : StaticContentFormat {
        override val formatType: StaticContentFormatType get() = StaticContentFormatType.RichLink
    }

    /** A web page (a survey) whose address is a template that the survey parameters fill in. */
    data class WebViewFormat(
        val templatedUrl: String,
        val title: TitleItem.DefaultTitleItem,
        val parameters: List<SurveyParameter>? = null,
        val baseUrl: String? = null
    ) : StaticContentFormat {
        override val formatType: StaticContentFormatType get() = StaticContentFormatType.WebView
    }
}
