package telletix.entry

@androidx.compose.runtime.Composable
public fun formResponseEntry(entryId: kotlin.String, entry: com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry): kotlin.Unit {
    // When the entry has no text, nothing is drawn at all, not even the status icon.
    var text = app.filehelpers.getText3(entry)?.text
    if (text != null) {
        formResponseContent(entryId, text) {
            resultIcon(entry)
        }
    }
}
@androidx.compose.runtime.Composable
private fun formResponseContent(entryId: kotlin.String, text: kotlin.String, content: @androidx.compose.runtime.Composable () -> kotlin.Unit) {
    app.chat.bubble.MessageBubble(null, true, entryId, null, {
formResponseBox(content)
},
null, 0.0f, false, null) {
formResponseText(text)
}
}
@androidx.compose.runtime.Composable
private fun formResponseBox(content: @androidx.compose.runtime.Composable () -> kotlin.Unit) {
    androidx.compose.foundation.layout.Box(
        androidx.compose.foundation.layout.PaddingKt.r(androidx.compose.foundation.layout.SizeKt.d(androidx.compose.ui.Modifier), smi.ui.theme.SmiDimensSmall.Companion.getInstance().getSmallMedium()), b2.e_2.a.e()) {
content()
}
}
@androidx.compose.runtime.Composable
private fun formResponseText(text: kotlin.String) {
    var titleMedium = k1.u8_2.e().c()
    k1.qh_2.j(text, color = smi.ui.theme.DorveNoTheme.colors(k1.u8_2).content().primary(), style = titleMedium)
}
@androidx.compose.runtime.Composable
private fun formLoading() {
    // Same size as formResponseIcon, so the spinner and the result icon take the same space.
    k1.yb_2.j(androidx.compose.foundation.layout.SizeKt.r(androidx.compose.ui.Modifier, smi.ui.theme.SmiDimensMedium.Companion.getInstance().getLarge()), smi.ui.theme.DorveNoTheme.colors(k1.u8_2).content().primary(), trackColor = smi.ui.theme.DorveNoTheme.colors(k1.u8_2).progress().track())
}
@androidx.compose.runtime.Composable
private fun formSuccess() {
    formResponseIcon(smi.ui.theme.DorveNoTheme.icons(k1.u8_2).success())
}
@androidx.compose.runtime.Composable
private fun formError() {
    formResponseIcon(smi.ui.theme.DorveNoTheme.icons(k1.u8_2).error(), smi.ui.theme.DorveNoTheme.colors(k1.u8_2).icon().error())
}
@androidx.compose.runtime.Composable
private fun formResponseIcon(painter: m2.c_2, tint: kotlin.Long = smi.ui.theme.DorveNoTheme.colors(k1.u8_2).icon().tint()) {
    k1.j8_2.d(painter, null, androidx.compose.foundation.layout.SizeKt.r(androidx.compose.ui.Modifier, smi.ui.theme.SmiDimensMedium.Companion.getInstance().getLarge()), app.filehelpers.tintColorOf(tint, painter))
}
@androidx.compose.runtime.Composable
private fun resultIcon(entry: com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry) {
    var formResponseFormat = app.filehelpers.getMessageContent(entry)
    // An inputs-only response has no result yet, so it shows a spinner until the entry's status
    // becomes Error.
    if (formResponseFormat is com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat.InputsFormResponseFormat) {
        if (entry.status == com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus.Error) {
            formError()
        } else {
            formLoading()
        }
    } else {
        if (formResponseFormat is com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat.ResultFormResponseFormat) {
            if (formResponseFormat.result is com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult.FormErrorResult) {
                formError()
            } else {
                if (formResponseFormat.result is com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult.FormRecordsResult) {
                    formSuccess()
                } else {
                    // Any result that is neither an error nor records throws here, so a new
                    // FormResult subtype fails at render time instead of showing no icon.
                    throw kotlin.NoWhenBranchMatchedException()
                }
            }
        } else {
            // Any other format, including a null one, gets the error icon.
            formError()
        }
    }
    return
}
