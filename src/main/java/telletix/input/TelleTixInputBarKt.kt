/*
 * Renders the chat input bar in one of three forms chosen from ChatState: a closed-conversation
 * label, a mid-session pre-chat button, or the active row with attach, text and send controls.
 * TelleTixInputBar picks the form inside InputBarContainer, which keeps the row together as one
 * accessibility group. ActiveChatInputBar keeps the typed text and menu visibility itself and
 * shares one attachment list with MessageInputArea and BottomSheetMenu, which remove from and add
 * to it. Sending hands the text and non-null attachment URIs to onSend and then clears both.
 * TelleTixInputBarPlaceholder shows the same active row disabled, with callbacks that do nothing.
 */
package telletix.input

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import app.chat.alert.ActionButton
import app.chat.alert.LocalTextRenderer
import app.chat.bubble.Attachment
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import chat.feed.TelleTixStateManager.ChatState
import com.norsania.norsania.extensions.empty
import smi.ui.theme.SmiDimens
import theme.Dimensions
import ui.R

@Composable
internal fun TelleTixInputBar(
    chatState: ChatState,
    attachmentConfiguration: AttachmentConfiguration,
    onSend: (message: String, attachments: List<Uri>) -> Unit,
    onMidSessionStart: () -> Unit,
    showAttachmentMenu: Boolean = false,
    sendTypingEvent: () -> Unit,
    onAttachmentError: (String) -> Unit = {},
    attachments: List<Attachment?> = emptyList(),
) {
    // remember has no key, so the attachments argument is copied only on first composition and
    // later values of that parameter are ignored here. A snapshot state list is used so that the
    // add, remove and clear calls in ActiveChatInputBar trigger recomposition.
    val attachmentsMutableState = remember { attachments.toMutableStateList() }

    // MidSessionDorveNoRequired and MidSessionDorveNoSubmitted both route to the pre-chat button;
    // only Submitted disables it.
    val isMidSessionDorveNoRequired = chatState == ChatState.MidSessionDorveNoRequired
    val isMidSessionDorveNoSubmitted = chatState == ChatState.MidSessionDorveNoSubmitted
    // Both pre-chat states share one branch, so after submission the button stays on screen,
    // disabled, instead of giving way to the text input.
    val dorveNoMidSession = isMidSessionDorveNoRequired || isMidSessionDorveNoSubmitted

    InputBarContainer {
        when {
            chatState == ChatState.Closed -> {
                // conversation has ended. Only show a label
                CloseConversationMessage()
            }
            dorveNoMidSession -> {
                // Mid-session pre-chat is required or submitted, render the Pre-Chat button
                DorveNoRequiredButton(
                    isMidSessionDorveNoSubmitted = isMidSessionDorveNoSubmitted,
                    onMidSessionStart = onMidSessionStart
                )
            }
            else -> {
                // No mid-session pre-chat pending - show input bar
                ActiveChatInputBar(
                    showAttachmentMenu = showAttachmentMenu,
                    attachmentConfiguration = attachmentConfiguration,
                    onSend = onSend,
                    sendTypingEvent = sendTypingEvent,
                    attachments = attachmentsMutableState,
                    onAttachmentError = onAttachmentError,
                )
            }
        }
    }
}

/**
 * enabled = false turns off the attach and send buttons, and their icons use the outlineVariant
 * colour. The attachment list is a new plain list on every composition, so nothing in it persists
 * or triggers recomposition.
 */
@Composable
internal fun TelleTixInputBarPlaceholder(
    attachmentConfiguration: AttachmentConfiguration
) {
    InputBarContainer {
        ActiveChatInputBar(
            enabled = false,
            showAttachmentMenu = false,
            attachmentConfiguration = attachmentConfiguration,
            onSend = { _, _ -> },
            sendTypingEvent = {},
            attachments = mutableListOf(),
        )
    }
}

@Composable
private fun InputBarContainer(
    inputbar: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            // Keeps the input bar together during accessibility traversal
            .semantics {
                isTraversalGroup = true
                // Within the parent traversal group, siblings with a lower index are read first,
                // and the default is 0, so index 1 places this bar after default-indexed siblings.
                traversalIndex = 1f
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        inputbar()
    }
}

@Composable
private fun DorveNoRequiredButton(isMidSessionDorveNoSubmitted: Boolean, onMidSessionStart: () -> Unit) {
    // Local latch: once the state has reported a submitted pre-chat, the button stays disabled
    // even if chatState later drops back to MidSessionDorveNoRequired.
    var dorveNoSubmitted by remember { mutableStateOf(false) }
    // Once submitted, the button stays disabled
    dorveNoSubmitted = dorveNoSubmitted || isMidSessionDorveNoSubmitted

    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(Dimensions.Padding.large)
    ) {
        // Enabled colours come from the theme's primary and onPrimary, while disabled colours come
        // from the Material button defaults. The button cannot be clicked once the latch above is
        // set.
        ActionButton(
            text = stringResource(R.string.pre_chat_button),
            enabled = !dorveNoSubmitted,
            colors = ButtonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary,
                disabledContainerColor = ButtonDefaults.buttonColors().disabledContainerColor,
                disabledContentColor = ButtonDefaults.buttonColors().disabledContentColor,
            ),
            textStyle = MaterialTheme.typography.labelLarge,
            onClick = onMidSessionStart,
        )
    }
}

@Composable
private fun CloseConversationMessage() {
    val closedMessage = stringResource(R.string.conversation_closed_message)
    // The resolved string goes to the composition-local renderer together with a content lambda
    // that shows it as plain Text.
    LocalTextRenderer.current.Render(closedMessage) {
        Text(text = closedMessage)
    }
}

@Composable
private fun ActiveChatInputBar(
    enabled: Boolean = true,
    showAttachmentMenu: Boolean,
    attachmentConfiguration: AttachmentConfiguration,
    onSend: (message: String, attachments: List<Uri>) -> Unit,
    sendTypingEvent: () -> Unit,
    attachments: MutableList<Attachment?>,
    onAttachmentError: (String) -> Unit = {},
) {
    // Without a key, showAttachmentMenu only sets the starting visibility. After that the menu
    // opens from the attach button and closes through BottomSheetMenu's dismiss callback.
    var isAttachmentMenuVisible by remember { mutableStateOf(showAttachmentMenu) }
    // Held with remember, so the draft is lost whenever this composable leaves composition, for
    // example when chatState switches to the closed or pre-chat branch.
    var inputText by remember { mutableStateOf(String.empty()) }

    // When attachments from the end user are not allowed, the attach button is omitted and the
    // text area gets medium start padding instead of small.
    val enablePendingMsgInput =
        attachmentConfiguration.endUserToAgent

    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(vertical = Dimensions.Padding.medium),
        horizontalArrangement = Arrangement.spacedBy(SmiDimens.Padding.small, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Bottom
    ) {
        if (enablePendingMsgInput) {
            IconButton(
                onClick = { isAttachmentMenuVisible = true },
                modifier = Modifier.padding(vertical = SmiDimens.Padding.small),
                enabled = enabled,
            ) {
                val iconBackground =
                    if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant
                Icon(
                    imageVector = Icons.Filled.AttachFile,
                    tint = MaterialTheme.colorScheme.onPrimary,
                    contentDescription = stringResource(R.string.attachment_button_description),
                    modifier = Modifier
                        .size(SmiDimens.Size.small)
                        .background(iconBackground, CircleShape)
                        .padding(SmiDimens.Padding.small),
                )
            }
        }

        // weight(1f) lets the text area take all width left over by the buttons. Removal is by
        // index into the shared list, so MessageInputArea must report positions from the same list
        // it was given.
        MessageInputArea(
            Modifier
                .weight(1f)
                .padding(start = if (enablePendingMsgInput) SmiDimens.Padding.small else Dimensions.Padding.medium),
            enabled,
            inputText,
            attachments,
            {
                // Every text change from the field sends a typing event. Clearing after a send
                // assigns inputText directly, so a send produces no typing event.
                inputText = it
                sendTypingEvent()
            },
            { attachments.removeAt(it) },
        )

        // A typed message or any attachment enables send. For example, empty text with one
        // attachment gives true. A list holding only null entries also counts as non-empty.
        val sendEnabled = enabled && (inputText.isNotEmpty() || attachments.isNotEmpty())
        // The text is sent exactly as typed, and attachments are reduced to their non-null URIs:
        // [a, null] becomes [a.uri]. The text and list are cleared only after onSend returns.
        IconButton(
            onClick = {
                // Send the message
                onSend(inputText, attachments.mapNotNull { it?.uri }.toList())

                // Clear the input text
                inputText = String.empty()

                // Clear the attachments
                attachments.clear()
            },
            modifier = Modifier.padding(vertical = SmiDimens.Padding.small),
            enabled = sendEnabled,
        ) {
            val tint =
                if (sendEnabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant
            Icon(
                imageVector = Icons.AutoMirrored.Filled.Send,
                tint = tint,
                contentDescription = stringResource(R.string.send_button_description),
                modifier = Modifier.size(SmiDimens.Size.small),
            )
        }

        // The menu gets its visibility, the current attachment count, a dismiss callback that
        // hides it, and a callback that appends picked items to the shared list. Appended items
        // show up in MessageInputArea and enable send.
        BottomSheetMenu(
            isAttachmentMenuVisible,
            attachments.size,
            { isAttachmentMenuVisible = false },
            { attachments.addAll(it) },
            onAttachmentError,
            attachmentConfiguration,
        )
    }
}
