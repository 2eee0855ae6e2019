/*
 * Turns the conversation client's event streams into flows of chat sessions. distinctSessions
 * pairs each entry event with the latest successful conversation result, passes a session through
 * SessionMapper when its queue position is at most zero or an agent or chatbot is present, and
 * then collapses repeats. sessionUpdates merges recent typing events with sessions fed back from
 * timers. The sessions and jobs maps, keyed by sender subject, are shared mutable state between
 * those timers and the mapping step.
 */
package app.chat.feed

import app.client.ConversationClient
import app.client.events.ClientEvent
import app.filehelpers.SessionMapper
import app.resources2.ChatState
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.launch

class ConversationEntryFlows(
  conversationClient: ConversationClient
) {
  companion object {
    private const val FIVE_SECONDS = 5000L
    private const val TWO_MINUTES = 120000L
  }

  /**
   * Latest active session per sender subject; its values form the list attached to each
   * sessionUpdates emission.
   */
  private val sessions = mutableMapOf<String, ChatState.Session>()
  /**
   * Holds at most one pending timer per subject.
   */
  private val jobs = HashMap<String, Job>()
  /**
   * Timers emit here, and this flow is merged back into sessionUpdates.
   */
  private val entries = MutableSharedFlow<ChatState.Session>()
  private val conversations = conversationClient
    .a()
    .filter { it is Result.Success }
    .map { (it as Result.Success).data }
  val distinctSessions: Flow<ChatState.Session> = combine(
    conversationClient
      .b()
      .filterIsInstance<ClientEvent.ConversationEvent.EntryEvent>()
      .map { entryEvent: ClientEvent.ConversationEvent.EntryEvent ->
        when (val payload = entryEvent.entry.payload) {
          is EntryPayload.QueuePositionPayload -> {
            // A position of 0 or below is mapped through SessionMapper; a position such as 3
            // passes through unchanged.
            if (payload.position <= 0) {
              SessionMapper.toSession(ChatState.Session(entryEvent.entry))
            } else {
              ChatState.Session(entryEvent.entry)
            }
          }

          else -> {
            SessionMapper.toSession(ChatState.Session(entryEvent.entry))
          }
        }
      },
    conversations
  ) { session, conversation ->
    val activeParticipants = conversation.activeParticipants.filter { participant ->
      participant.roleType == ParticipantRoleType.Agent || participant.roleType == ParticipantRoleType.Chatbot
    }

    // combine emits nothing until both the entry flow and the conversation flow have emitted at
    // least once.
    if (activeParticipants.isEmpty()) {
      session
    } else {
      SessionMapper.toSession(session)
    }
  }.runningReduce { previous, new ->
    if (new.timestamp == previous.timestamp && !previous.isActive) {
      // The previous session is kept only for a same-timestamp repeat after an inactive one;
      // otherwise the new one wins.
      previous
    } else {
      new
    }
  }

  private fun cancelJob(subject: String) {
    jobs[subject]?.cancel()
    jobs.remove(subject)
  }

  private suspend fun launchSessionJob(entry: ChatState.Session) {
    val subject = entry.sender.subject
    // Cancelling first means repeated activity restarts the countdown instead of stacking timers.
    cancelJob(subject)

    // Built from the caller's context, so cancelling the collecting coroutine also cancels this
    // timer.
    jobs[subject] = CoroutineScope(currentCoroutineContext()).launch {
      val delayMs = if (entry.isUrgent) FIVE_SECONDS else TWO_MINUTES
      delay(delayMs)
      // The mapped session passes through the sessionUpdates map step again.
      entries.emit(SessionMapper.toSession(entry))
    }
  }

  /**
   * Used to stream in typingStartedIndicator entries.
   */
  val sessionUpdates = merge(
    conversationClient
      .b()
      .filterIsInstance<ClientEvent.ConversationEvent.TypingEvent>()
      .map { typingEvent ->
        val entries =
          if (typingEvent.entry.entryType != ConversationEntryType.TypingStoppedIndicator) {
            listOf(typingEvent.entry)
          } else {
            // A stop indicator yields an empty entry list.
            emptyList()
          }
        ChatState.Session(typingEvent.entry, entries)
      }
      .filter {
        // Typing events that are not recent are dropped.
        ChatTimeFormatter.isRecent(it.timestamp)
      },
    entries
  ).map { entry ->
    val subject = entry.sender.subject
    if (entry.isActive) {
      // Schedules a delayed re-emission, then records the session under its subject.
      launchSessionJob(entry)
      sessions[subject] = entry
    } else {
      // Inactive sessions stop their timer and leave the tracked set.
      cancelJob(subject)
      sessions.remove(subject)
    }
    // Each emission carries every session tracked so far.
    ChatState.Session(entry, sessions.toList().map { it.second })
  }
}
