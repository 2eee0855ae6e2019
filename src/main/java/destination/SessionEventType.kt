/*
 * Resolves an event type by exact name; null or unknown names become SubmissionReceipt.
 */
package destination

enum class SessionEventType {
    ConversationStart,
    SessionStart,
    SubmissionReceipt;

    companion object {

        fun fromName(str: String?): SessionEventType {
            return entries.find { it.name == str } ?: SubmissionReceipt
        }
    }
}
