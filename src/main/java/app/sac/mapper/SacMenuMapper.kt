package app.sac.mapper

import app.sac.UISACItemOption
import app.sac.chatOfflineItems
import app.sac.chatOnlineItems

/**
 * The help home's entries: the chat entry (online or offline) followed by the help entry.
 */
class SacMenuMapper {
    fun getOptions(isChatOn: Boolean): List<UISACItemOption> =
        if (isChatOn) chatOnlineItems else chatOfflineItems
}
