package dorveno

/**
 * How the pre-chat form is shown: filled in before a conversation or a session starts, or read back
 * as the receipt of what was submitted. The names match destination.SessionEventType's, which
 * DorveNoRoute maps by name.
 */
enum class DorveNoViewMode {
    ConversationStart,
    SessionStart,
    SubmissionReceipt,
}
