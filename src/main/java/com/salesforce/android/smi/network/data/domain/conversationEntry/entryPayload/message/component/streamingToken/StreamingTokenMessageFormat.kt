/*
 * Sealed family of formats for streamed message tokens. Its StreamingTextFormat variant carries
 * text through the TextFormat base and is read and written by its own Moshi adapter.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.squareup.moshi.JsonClass

public sealed interface StreamingTokenMessageFormat {
    @JsonClass(generateAdapter = true)
    public class StreamingTextFormat(
        text: String
    ) : StaticContentFormat.TextFormat(text), StreamingTokenMessageFormat

    /**
     * Every implementer must expose a format type; StreamingTextFormat takes it from its
     * TextFormat base.
     */
    public val formatType: MessageFormat.FormatType
}
