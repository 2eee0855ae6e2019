package app.conversation

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import app.database.ConversationEntrySender
import app.database.DatabaseConversationEntry
import app.database.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import query.SortDirection
import java.util.UUID

/** The chat history's paging against the service: which stored entry is the cursor, and when paging ends. */
@OptIn(ExperimentalPagingApi::class)
class ConversationEntryPagingSourceTest {
    private val conversationId = UUID.randomUUID()
    private val config = PagingConfig(pageSize = 10, initialLoadSize = 30)

    private fun stored(timestamp: Long, isDirty: Boolean) = DatabaseConversationEntryWithRelated(
        DatabaseConversationEntry("Agent", conversationId, "id-$timestamp", ConversationEntryType.Message, timestamp, timestamp, isDirty = isDirty),
        ConversationEntrySender("agent", false, null, null, null, "Agent"),
        null, null, null, null, null, null, null, null, null,
    )

    private fun state(vararg pages: List<DatabaseConversationEntryWithRelated>) =
        PagingState(pages.map { PagingSource.LoadResult.Page<Int, DatabaseConversationEntryWithRelated>(it, null, null) }, null, config, 0)

    private fun fetched(timestamp: Long): ConversationEntry = CoreConversationEntry(
        "Agent", conversationId, CoreParticipant("agent", false, roleType = ParticipantRoleType.Agent),
        EntryPayload.UnknownEntryPayload("e-$timestamp"), ConversationEntryType.Message, "e-$timestamp", timestamp, timestamp,
        ConversationEntryStatus.Delivered,
    )

    private class Calls {
        val queries = mutableListOf<Triple<Int, Long?, SortDirection>>()
        val saved = mutableListOf<List<ConversationEntry>>()
    }

    private fun mediator(calls: Calls, answer: Result<List<ConversationEntry>>) = ConversationEntryPagingSource(
        conversationId,
        { _, limit, timestamp, direction -> calls.queries += Triple(limit, timestamp, direction); answer },
        { calls.saved += it },
    )

    @Test
    fun pagesAskTheServiceFromTheLastCleanEntryAndStoreWhatComes() = runBlocking {
        val calls = Calls()
        val batch = listOf(fetched(5), fetched(4))
        val mediator = mediator(calls, Result.Success(batch))
        val pages = state(listOf(stored(300, isDirty = true), stored(200, isDirty = false)), listOf(stored(100, isDirty = false), stored(50, isDirty = true)))

        val append = mediator.load(LoadType.APPEND, pages)
        mediator.load(LoadType.PREPEND, pages)
        mediator.load(LoadType.REFRESH, pages)

        assertEquals(false, (append as MediatorResult.Success).endOfPaginationReached)
        assertEquals(
            listOf(Triple(10, 100L, SortDirection.Descending), Triple(10, 200L, SortDirection.Ascending), Triple(30, null, SortDirection.Descending)),
            calls.queries,
        )
        assertEquals(listOf(batch, batch, batch), calls.saved)
    }

    @Test
    fun emptyAnswerEndsPagingAndAnErrorIsReported() = runBlocking {
        val pages = state(listOf(stored(100, isDirty = false)))
        val empty = mediator(Calls(), Result.Empty).load(LoadType.APPEND, pages)
        val calls = Calls()
        val failed = mediator(calls, Result.Error(IllegalStateException("offline"))).load(LoadType.APPEND, pages)

        assertTrue((empty as MediatorResult.Success).endOfPaginationReached)
        assertEquals("offline", (failed as MediatorResult.Error).throwable.message)
        assertEquals(emptyList<List<ConversationEntry>>(), calls.saved)
    }
}
