/*
 * Streams a paged view of one conversation's entries to a collector. Pages are read from the local
 * database, and a remote mediator fetches more entries and saves them through the repository. Each
 * page is merged with the conversation store's latest and recent entries and emitted as a success
 * result.
 */
package app.conversation

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal class SyncEntriesRoutine(
  private val repository: ConversationEntryRepository,
  private val conversationId: UUID,
  private val pageSize: Int,
  private val fetchEntries: suspend (UUID, Int, Long?, Long?) -> Unit
) {

  private fun loadConversation(repository: ConversationEntryRepository, conversationId: UUID) =
    repository.database.conversationEntryDao().readPagedList(conversationId)

  suspend fun runSync(collector: FlowCollector<Result<PagingData<ConversationEntry>>>) {
    // The pager is cached in a scope built from the caller's coroutine context, so the cache is
    // cancelled along with the collecting coroutine.
    val scope = CoroutineScope(coroutineContext)

    // For a page size of 20, the first load reads 60 items, and a further load starts within 40
    // items of the loaded edge.
    @OptIn(ExperimentalPagingApi::class)
    val pager =
      Pager(
          remoteMediator =
            ConversationEntryPagingSource(conversationId, fetchEntries) { entries ->
              entries.map { entry -> repository.saveEntry(entry, fromUser = false) }
            },
          initialKey = null,
          pagingSourceFactory = { loadConversation(repository, conversationId) },
          config =
            PagingConfig(
              pageSize = pageSize,
              prefetchDistance = pageSize * 2,
              enablePlaceholders = true,
              initialLoadSize = pageSize * 3
            )
        )
        .flow
        .cachedIn(scope)

    val conversationStore = repository.conversationStore
    // The combine step re-emits whenever any of the three flows emits, so a change in either store
    // flow remaps the current page through toEntryOf.
    val fullEntries =
      combine(
          pager,
          conversationStore.observeLatestEntries(conversationId = conversationId),
          conversationStore.observeEntries(conversationId = conversationId)
        ) { pagingData, recentLatest, recentEntries ->
          Result.Success(
            pagingData.map { entry ->
              repository.toEntryOf(entry, recentLatest, recentEntries)
            }
          )
        }
        // A failure is emitted as an error result, after which the flow ends.
        .catch<Result<PagingData<ConversationEntry>>> { error -> emit(Result.Error(Exception(error.message, error))) }

    collector.emitAll(fullEntries)
  }
}
