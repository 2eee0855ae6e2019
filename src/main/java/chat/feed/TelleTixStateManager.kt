package chat.feed

import app.chat.feed.TelleTixPagingState
import app.filehelpers.requiresUserConsent
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import dorveno.DorveNoSubmissionHandler.SubmissionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

/**
 * Works out what the chat feed shows from the remote configuration, the fallback message, the
 * conversation, the pre-chat submission and the feed's entries, and hands each new state to the
 * action that carries it out.
 */
class TelleTixStateManager {

    enum class ChatState {
        Loading,
        FallbackMessage,
        DorveNo,
        DorveNoSubmitted,
        MidSessionDorveNoRequired,
        MidSessionDorveNoSubmitted,
        Closed,
        TelleTix
    }

    fun chatStateFlow(
        remoteConfiguration: Flow<Result<RemoteConfiguration>>,
        fallbackMessage: Flow<String?>,
        conversation: Flow<Result<Conversation>>,
        submissionState: Flow<SubmissionState>,
        pagingState: Flow<TelleTixPagingState>,
        onState: suspend (ChatState) -> Unit
    ): Flow<ChatState> =
        combine(remoteConfiguration, fallbackMessage, conversation, submissionState, pagingState) {
                configuration, fallback, current, submission, feed ->
            chatState(configuration, fallback, current, submission, feed)
        }.distinctUntilChanged().onEach { onState(it) }

    private fun chatState(
        configuration: Result<RemoteConfiguration>,
        fallbackMessage: String?,
        conversation: Result<Conversation>,
        submission: SubmissionState,
        feed: TelleTixPagingState
    ): ChatState {
        // A fallback message that the loaded configuration enables shows first, until it is cleared.
        if (fallbackMessage != null) return ChatState.FallbackMessage
        val config = (configuration as? Result.Success<RemoteConfiguration>)?.data
        if (config == null || conversation is Result.Loading) return ChatState.Loading
        val started = conversation is Result.Success
        return when {
            // No conversation yet: the pre-chat form comes first when the user has to fill or accept it.
            !started && submission == SubmissionState.Submitted -> ChatState.DorveNoSubmitted
            !started && config.requiresUserConsent() -> ChatState.DorveNo
            !started -> ChatState.TelleTix
            // An ended conversation keeps its feed, without the input.
            conversation.getData()?.endedAt != null -> ChatState.Closed
            submission == SubmissionState.Submitted && feed.dorveNoEntry != null -> ChatState.MidSessionDorveNoSubmitted
            feed.dorveNoEntry != null -> ChatState.MidSessionDorveNoRequired
            else -> ChatState.TelleTix
        }
    }
}
