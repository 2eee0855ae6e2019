package app.chat.entries

import app.resources2.EntryUiModel

/**
 * Gives the screens an entry of the feed by its id and takes the answer to a form entry.
 */
interface ConversationEntryStatesHolder {
    fun getEntry(entryId: String): EntryUiModel.SystemEntryUiModel?

    /** Sends the form an entry carries; false when the entry carries no form. */
    fun handleFormMessage(entry: EntryUiModel): Boolean
}
