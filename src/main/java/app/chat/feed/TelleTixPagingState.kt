package app.chat.feed

import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import app.resources2.EntryUiModel
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import ui.globalstate.GlobalState

data class TelleTixPagingState(
    val refreshState: LoadState = LoadState.NotLoading(false),
    val prependState: LoadState = LoadState.NotLoading(false),
    val itemSnapshotList: ItemSnapshotList<EntryUiModel>? = null
) {
    /**
     * Placeholders and non-Item entries are skipped; the first Item with a matching id wins, and
     * null is returned when none match.
     */
    fun findEntryById(entryId: String): EntryUiModel.SystemEntryUiModel? {
        return itemSnapshotList?.firstOrNull {
            it is EntryUiModel.SystemEntryUiModel && it.entryId == entryId
        } as EntryUiModel.SystemEntryUiModel?
    }

    // Returns the failed item only when the first one in the list carries an expectation-failed error.
    fun getFailedItem(): GlobalState.Failed? {
        if (itemSnapshotList == null) {
            return null
        }

        val firstLoadingIndex = itemSnapshotList.indexOfFirst {
            it is GlobalState.Failed && it.isLoading()
        }
        if (firstLoadingIndex == -1) {
            return null
        }

        val indexOfErrorExpectationFailed = itemSnapshotList.indexOfFirst {
            it is GlobalState.Failed && it.isLoading() && it.error is NetworkError.ExpectationFailedError
        }

        // A match after the first loading failure means another error blocks the queue, so nothing
        // is returned.
        return if (indexOfErrorExpectationFailed != firstLoadingIndex) {
            null
        } else {
            itemSnapshotList.getOrNull(indexOfErrorExpectationFailed) as GlobalState.Failed?
        }
    }

    fun hasFailedItem(): Boolean {
        return getFailedItem() != null
    }

    /** Whether the feed holds no entry yet (a conversation that the pre-chat form starts). */
    fun isOnly(): Boolean = itemSnapshotList?.items.isNullOrEmpty()

    /** The newest pre-chat form that the other side asked for in the feed, if any. */
    val dorveNoEntry: EntryUiModel.SystemEntryUiModel?
        get() = itemSnapshotList?.items?.filterIsInstance<EntryUiModel.SystemEntryUiModel>()
            ?.lastOrNull { !it.sender.isLocal && it.message is Message.FormMessage }
}
