package chat.session

/**
 * Opens the help chat from the app's screens (help, account, refunds); ChatSessionManager is the
 * implementation. startChat() without a group starts a conversation under a new id.
 */
interface ChatBotDelegate {
    fun startChat(groupId: String = "")

    fun openChat()

    /** Called when the member signs out; the chat keeps no member session of its own to clear. */
    fun logout() {}

    /** Called when the account is deleted; the chat keeps no member data of its own to clear. */
    fun reset() {}
}
