/*
 * Exposes a conversation as a state flow of Result and its options as a paging state flow; refresh
 * suspends and reports a Result, and selectOption takes the chosen item.
 */
package app.chat.options

import app.chat.feed.TelleTixPagingState
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import kotlinx.coroutines.flow.StateFlow

interface SharedConversationViewModel {

    val optionsFlow: StateFlow<TelleTixPagingState>

    val conversationFlow: StateFlow<Result<Conversation>>

    suspend fun refresh(): Result<Unit>

    fun selectOption(optionItem: OptionItem)
}
