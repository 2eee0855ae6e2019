package repository

/**
 * The session context of a conversation; ConversationSessionController takes it but calls nothing on it.
 */
interface SessionContextRepository
