/*
 * Holds the state for a conversation's option menu and its message search. Conversation updates
 * are narrowed to successful results and then mapped to the menu option items of the active
 * participants. A text query is matched against the loaded message entries. Recent searches are
 * read from, and written to, the ChatViewModel returned by getOrCreate. Each exposed StateFlow
 * starts eagerly in viewModelScope, holding an empty list or string until its sources emit.
 */
package app.chat.options

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.feed.TelleTixPagingState
import app.chat.feed.ChatViewModel
import app.filehelpers.emptyString
import app.filehelpers.getTextContent
import app.resources2.EntryUiModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class ConversationSearchViewModel(
    conversation: Flow<Any?>,
    pagedItems: Flow<TelleTixPagingState>,
    private val sendReply: (OptionItem) -> Unit,
    private val recentSearchHistoryRepository: ChatViewModel = ChatViewModel.getOrCreate(Unit),
) : ViewModel() {

    val recentSearches = recentSearchHistoryRepository.flow
        .stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    /**
     * ConversationFlow drops every non-success value before OptionItemsFlow maps what remains, so
     * a failed conversation result leaves the last emitted option list in place.
     */
    val optionItems = OptionItemsFlow(ConversationFlow(conversation))
        .stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    private val queryInput = MutableStateFlow(String.emptyString())
    val query = queryInput.asStateFlow()

    /**
     * This is recomputed whenever the query or the paging state changes. It keeps system entries
     * that are messages from a participant whose role is not System and whose text contains the
     * query, ignoring case. An empty query matches every entry that has text, and a null snapshot
     * list yields an empty list.
     */
    val searchResults = combine(query, pagedItems) { query, pagedItems ->
        pagedItems.itemSnapshotList?.items
            ?.filterIsInstance<EntryUiModel.SystemEntryUiModel>()
            ?.filter { it.entryType == ConversationEntryType.Message && it.sender.roleType != ParticipantRoleType.System }
            ?.filter { it.getTextContent()?.contains(query, ignoreCase = true) ?: false }
            ?: listOf()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    fun deleteRecentSearch(i: Int) {
        recentSearchHistoryRepository.removeQuery(i)
    }

    fun onOptionSelected(optionItem: OptionItem) {
        sendReply(optionItem)
    }

    /**
     * This saves query.value, so the text must already have been set through setQuery to be
     * recorded.
     */
    fun submitSearch(entry: EntryUiModel.SystemEntryUiModel) {
        recentSearchHistoryRepository.addQuery(query.value)
    }

    fun setQuery(query: String) {
        queryInput.value = query
    }

    /**
     * Passes on only the successful results of the conversation flow.
     */
    private class ConversationFlow(val flow: Flow<Any?>): Flow<Result.Success<*>> {
        private class SuccessCollector(val collector: FlowCollector<Result.Success<*>>): FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Any other value, including a non-success result, is skipped without emitting.
                if (value is Result.Success<*>) {
                    collector.emit(value)
                }
            }
        }
        override suspend fun collect(collector: FlowCollector<Result.Success<*>>) {
            flow.collect(SuccessCollector(collector))
        }
    }

    /**
     * Map a flow of successful conversation results to a flow of all option items of the active participants.
     */
    private class OptionItemsFlow(val flow: Flow<Result.Success<*>>): Flow<List<OptionItem>> {
        private class OptionItemsCollector(val collector: FlowCollector<List<OptionItem>>): FlowCollector<Result.Success<*>> {
            override suspend fun emit(value: Result.Success<*>) {
                // The success data must be a Conversation for this cast to hold. A participant
                // with no client menu adds nothing, so participants with 2 options and no menu
                // give a 2-item list.
                val optionItems = (value.data as Conversation).activeParticipants.flatMap { it.clientMenu?.optionItems ?: emptyList() }
                collector.emit(optionItems)
            }
        }
        override suspend fun collect(collector: FlowCollector<List<OptionItem>>) {
            flow.collect(OptionItemsCollector(collector))
        }
    }

    companion object

}
