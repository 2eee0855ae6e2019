package app.conversation

import android.content.Context
import client.Client
import client.ConversationRepository
import client.EntryRepository

/**
 * Default implementation of the [Client] interface.
 *
 * @param appContext The application context.
 * @param organizationId The organization ID.
 * @param developerName The developer name.
 */
public class ConversationClient(
  appContext: Context,
  organizationId: String,
  developerName: String
) : Client {

  private val conversationRepository: ConversationRepository =
    SmiConversationRepository.create(
      context = appContext,
      organizationId = organizationId,
      developerName = developerName
    )

  /**
   * This relies on declaration order: conversationRepository is initialized above, so
   * conversationRepository() already returns the created instance here.
   */
  private val entryRepository: EntryRepository =
    ConversationEntryRepository.Factory.create(appContext, conversationRepository())

  override fun entryRepository(): EntryRepository {
    return entryRepository
  }

  override fun conversationRepository(): ConversationRepository = conversationRepository
}
