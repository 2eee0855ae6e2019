package app.conversation

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import app.database.DatabaseConversationEntryWithRelated
import query.SortDirection
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Remote mediator that gets the entries from the Conversation API calls and saves them for the consuming view.
 *
 * @param conversationId Identifies the conversation and is used to fetch entries.
 * @param getConversationEntries Callback that fetches a batch of conversation entries.
 * @param saveConversationEntries Callback that saves a batch of conversation entries.
 */
@OptIn(ExperimentalPagingApi::class)
internal class ConversationEntryPagingSource(
    private val conversationId: UUID,
    private val getConversationEntries: suspend (conversationId: UUID, limit: Int, timestamp: Long?, direction: SortDirection) -> Result<List<ConversationEntry>>,
    private val saveConversationEntries: suspend (conversationEntries: List<ConversationEntry>) -> Unit
) : RemoteMediator<Int, DatabaseConversationEntryWithRelated>() {

    companion object {
        private val logTag = ConversationEntryPagingSource::class.java.name
    }

    private val logger = Logger.getLogger(logTag)

    /**
     * Returning SKIP_INITIAL_REFRESH means Paging issues no REFRESH when it starts. Stored entries
     * are shown first, and the remote fetch runs only on an explicit refresh or when an edge is
     * reached.
     */
    override suspend fun initialize(): InitializeAction = InitializeAction.SKIP_INITIAL_REFRESH

    override suspend fun load(loadType: LoadType, state: PagingState<Int, DatabaseConversationEntryWithRelated>): MediatorResult {
        val pagesLoaded = state.pages.size
        logger.log(Level.INFO, "Load type: $loadType Pages loaded: $pagesLoaded")

        // With a null entry the query carries no timestamp, so it starts at the top of the list as
        // REFRESH does. PREPEND or APPEND falls back to this when no clean entry is loaded.
        val lastEntry: DatabaseConversationEntryWithRelated? = when(loadType) {
            LoadType.REFRESH -> {
                // REFRESH always start at top of list
                null
            }
            LoadType.PREPEND -> {
                findFirstPageEntry(state.pages)
            }
            LoadType.APPEND -> {
                findLastPageEntry(state.pages)
            }
        }

        // use lastEntry to get the last known entry or null and give that to API.
        val lastTimestamp = lastEntry?.conversationEntry?.timestamp

        // use loadType to get the limit to pass in (initial load size on refresh, page size otherwise)
        return queryEntries(lastTimestamp, when (loadType) {
            // The first request uses initialLoadSize so that it fills more than a single page.
            LoadType.REFRESH -> state.config.initialLoadSize
            else -> state.config.pageSize
        }, loadType)
    }

    /**
     * This returns the first entry, in page order, whose dirty flag is false. Dirty entries are
     * skipped so their timestamp is never used as the cursor. The return inside the inline map
     * exits the whole function.
     */
    private fun findFirstPageEntry(pages: List<PagingSource.LoadResult.Page<Int, DatabaseConversationEntryWithRelated>>): DatabaseConversationEntryWithRelated? {
        pages.map { page ->
            page.data.map { item ->
                if(!item.conversationEntry.isDirty) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * This mirrors findFirstPageEntry, walking the pages and their items backwards to find the
     * last non-dirty entry.
     */
    private fun findLastPageEntry(pages: List<PagingSource.LoadResult.Page<Int, DatabaseConversationEntryWithRelated>>): DatabaseConversationEntryWithRelated? {
        pages.asReversed().map { page ->
            page.data.asReversed().map { item ->
                if(!item.conversationEntry.isDirty) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * Only PREPEND reads ascending from the cursor. REFRESH and APPEND both read descending.
     */
    private fun toDirection(loadType: LoadType) = when(loadType) {
        LoadType.REFRESH -> SortDirection.Descending
        LoadType.APPEND -> SortDirection.Descending
        LoadType.PREPEND -> SortDirection.Ascending
    }

    /**
     * Query entries
     * @param timestamp timestamp of the last known entry, or null to start at the top of the list
     * @param limit number of entries to retrieve
     * @param loadType describing which page to be loaded
     * @return the [MediatorResult] of the query
     */
    private suspend fun queryEntries(timestamp: Long?, limit: Int, loadType: LoadType): MediatorResult {

        // Any exception from fetching, logging or saving becomes MediatorResult.Error instead of
        // propagating out of load.
        return try {
            val direction = toDirection(loadType)
            logger.log(Level.INFO, "Querying entries - conversationId: $conversationId | timestamp: $timestamp | direction $direction")

            val result = getConversationEntries(conversationId, limit, timestamp, direction)
            when(result) {
                is Result.Success -> {
                    val entries = result.data
                    logger.log(Level.INFO, "Query Success response: entries found - ${entries.size} | start: ${entries.first().timestamp} | end: ${entries.last().timestamp}")

                    // Remember to store entry changes
                    saveConversationEntries(entries)

                    // A short batch does not end pagination. Only Result.Empty does, so one more
                    // request follows the last data.
                    MediatorResult.Success(endOfPaginationReached = false)
                }
                Result.Empty -> {
                    // Nothing more to load, end of pagination reached
                    logger.log(Level.INFO, "Query Empty response")
                    MediatorResult.Success(endOfPaginationReached = true)
                }
                is Result.Error -> {
                    logger.log(Level.WARNING, "Query Error response: ${result.exception.message}")
                    MediatorResult.Error(result.exception)
                }
                else -> {
                    val error = MediatorResult.Error(Exception("Query unknown response"))
                    logger.log(Level.WARNING, error.throwable.message)
                    error
                }
            }

        } catch (e: Exception) {
            logger.log(Level.WARNING, "MediatorError: ${e.message}")
             MediatorResult.Error(e)
        }
    }
}
