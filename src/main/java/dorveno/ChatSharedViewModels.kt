package dorveno

import app.chat.conversation.ConversationStateProvider
import app.chat.options.SharedConversationViewModel
import dorveno.DorveNoSubmissionHandler.SubmissionState

/**
 * The chat feed's view model as the pre-chat form reads it: the deployment's remote configuration,
 * the conversation, and the form's submission (recorded as the feed's pre-chat submission).
 */
internal fun <T> T.asChatSharedViewModel(): ChatSharedViewModel
    where T : ConversationStateProvider, T : SharedConversationViewModel, T : DorveNoSubmissionHandler =
    object : ChatSharedViewModel {
        override val dorveNoFlow = remoteConfiguration
        override val conversation = conversationFlow

        override fun setStatus(status: ChatSharedViewModel.SubmissionStatus) =
            setSubmissionState(SubmissionState.valueOf(status.name))
    }
